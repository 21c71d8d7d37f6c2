package io.egg.hawk.modules.main;

import dagger.MembersInjector;

import io.egg.hawk.common.ToolbarManager;
import io.egg.hawk.common.base2.BaseActivity;

import javax.inject.Provider;

/**
 * Fills MainActivity's injected fields: the base class members first, then four fields, each from
 * its own provider.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ToolbarManager> appConfigProvider;
  private final Provider<ConversationListPresenter> mainPresenterProvider;
  private final Provider<FaceCapturePresenter> faceCapturePresenterProvider;
  private final Provider<MainPresenter> mainNavigatorProvider;

  public MainActivityMembersInjector(
        MembersInjector<BaseActivity> baseInjector,
        Provider<ToolbarManager> appConfigProvider,
        Provider<ConversationListPresenter> mainPresenterProvider,
        Provider<FaceCapturePresenter> faceCapturePresenterProvider,
        Provider<MainPresenter> mainNavigatorProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later in
    // injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
    assert faceCapturePresenterProvider != null;
    this.faceCapturePresenterProvider = faceCapturePresenterProvider;
    assert mainNavigatorProvider != null;
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  public static MembersInjector<MainActivity> create(
        MembersInjector<BaseActivity> baseInjector,
        Provider<ToolbarManager> appConfigProvider,
        Provider<ConversationListPresenter> mainPresenterProvider,
        Provider<FaceCapturePresenter> faceCapturePresenterProvider,
        Provider<MainPresenter> mainNavigatorProvider) {
    return new MainActivityMembersInjector(
          baseInjector,
          appConfigProvider,
          mainPresenterProvider,
          faceCapturePresenterProvider,
          mainNavigatorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected before the subclass fields. Each provider's get() is called on
    // every injection.
    baseInjector.injectMembers(instance);
    // Fills toolbarManager from appConfigProvider.
    instance.toolbarManager = appConfigProvider.get();
    instance.conversationsPresenter = mainPresenterProvider.get();
    instance.capturePresenter = faceCapturePresenterProvider.get();
    instance.mainPresenter = mainNavigatorProvider.get();
  }
}
