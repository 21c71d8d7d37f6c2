// Stand-in for the chat SDK (io.rong.notification): push payload type, not the vendor's code.
package io.rong.notification;

/** The stand-in has no push channel, so nothing creates one; the app only names the type. */
public class PushNotificationMessage {
}
