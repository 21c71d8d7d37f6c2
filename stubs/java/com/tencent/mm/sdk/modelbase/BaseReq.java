// Stand-in for the WeChat SDK's base request type: a plain value class, not the vendor's code.
package com.tencent.mm.sdk.modelbase;

/**
 * A request the app sends to WeChat through IWXAPI.sendReq.
 */
public abstract class BaseReq {
}
