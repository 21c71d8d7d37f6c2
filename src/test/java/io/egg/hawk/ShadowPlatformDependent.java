/*
 * A Robolectric shadow registered by class name, because the RxJava class is not in the Android
 * SDK; its one static method reports the SDK level of the configuration under test.
 */
package io.egg.hawk;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava reads android.os.Build through the system class loader, where Robolectric's host finds
 * only the uninstrumented android-all; this answers from the sandbox's Build instead.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowPlatformDependent {
  @Implementation
  protected static int resolveAndroidApiVersion() {
    return Build.VERSION.SDK_INT;
  }
}
