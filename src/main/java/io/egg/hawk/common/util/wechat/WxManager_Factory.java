/*
 * Supplies a new WxManager on each get(), built with the Context the provider returns at that
 * moment.
 */
package io.egg.hawk.common.util.wechat;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WxManager_Factory implements Factory<WxManager> {
  private final Provider<Context> contextProvider;

  public WxManager_Factory(Provider<Context> contextProvider) {
    // The assert only runs with assertions enabled; otherwise a null provider fails at the first
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WxManager get() {
    return new WxManager(contextProvider.get());
  }

  public static Factory<WxManager> create(Provider<Context> contextProvider) {
    return new WxManager_Factory(contextProvider);
  }
}
