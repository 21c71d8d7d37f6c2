/*
 * Sets WXEntryActivity's wxManager after the given superclass injector has filled the BaseActivity
 * part. Each injectMembers call takes a fresh get(), so whether the manager is shared depends on
 * its provider.
 */
package io.egg.hawk.wxapi;

import dagger.MembersInjector;

import io.egg.hawk.common.base2.BaseActivity;
import io.egg.hawk.common.util.wechat.WxManager;

import javax.inject.Provider;

public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final MembersInjector<BaseActivity> superInjector;
  private final Provider<WxManager> wxManagerProvider;

  public WXEntryActivity_MembersInjector(MembersInjector<BaseActivity> superInjector,
      Provider<WxManager> wxManagerProvider) {
    this.superInjector = superInjector;
    this.wxManagerProvider = wxManagerProvider;
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    if (instance == null) {
      // A null target fails at once with a clear message.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.wxManager = wxManagerProvider.get();
  }

  public static MembersInjector<WXEntryActivity> create(MembersInjector<BaseActivity> superInjector,
      Provider<WxManager> wxManagerProvider) {
    // Static form of the constructor with the same arguments.
    return new WXEntryActivity_MembersInjector(superInjector, wxManagerProvider);
  }
}
