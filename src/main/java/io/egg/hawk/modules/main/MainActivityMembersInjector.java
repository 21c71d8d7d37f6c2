/*
 * Injects MainActivity's fields. injectMembers first runs the BaseActivity injector, then assigns
 * toolbarManager, conversationsPresenter, capturePresenter and mainPresenter from their providers,
 * with one get per field per call. The providers are passed once through create or the constructor
 * and kept for every later injection.
 */
package io.egg.hawk.modules.main;

import dagger.MembersInjector;

import io.egg.hawk.common.ToolbarManager;
import io.egg.hawk.common.base2.BaseActivity;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ToolbarManager> toolbarManagerProvider;
  private final Provider<ConversationListPresenter> conversationsPresenterProvider;
  private final Provider<FaceCapturePresenter> faceCapturePresenterProvider;
  private final Provider<MainPresenter> mainPresenterProvider;

  public MainActivityMembersInjector(
        MembersInjector<BaseActivity> baseInjector,
        Provider<ToolbarManager> toolbarManagerProvider,
        Provider<ConversationListPresenter> conversationsPresenterProvider,
        Provider<FaceCapturePresenter> faceCapturePresenterProvider,
        Provider<MainPresenter> mainPresenterProvider) {
    // These null checks run only when Java assertions are enabled. With them off, a null provider
    // shows up instead as a NullPointerException during injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert toolbarManagerProvider != null;
    this.toolbarManagerProvider = toolbarManagerProvider;
    assert conversationsPresenterProvider != null;
    this.conversationsPresenterProvider = conversationsPresenterProvider;
    assert faceCapturePresenterProvider != null;
    this.faceCapturePresenterProvider = faceCapturePresenterProvider;
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
        MembersInjector<BaseActivity> baseInjector,
        Provider<ToolbarManager> toolbarManagerProvider,
        Provider<ConversationListPresenter> conversationsPresenterProvider,
        Provider<FaceCapturePresenter> faceCapturePresenterProvider,
        Provider<MainPresenter> mainPresenterProvider) {
    return new MainActivityMembersInjector(
          baseInjector,
          toolbarManagerProvider,
          conversationsPresenterProvider,
          faceCapturePresenterProvider,
          mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Rejects null explicitly, so the error names the cause instead of failing inside
    // baseInjector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled before MainActivity's own, following the class hierarchy.
    baseInjector.injectMembers(instance);
    // Fills toolbarManager from toolbarManagerProvider.
    instance.toolbarManager = toolbarManagerProvider.get();
    instance.conversationsPresenter = conversationsPresenterProvider.get();
    // Whether get returns a new or a shared presenter depends on the provider, not on this class.
    instance.capturePresenter = faceCapturePresenterProvider.get();
    instance.mainPresenter = mainPresenterProvider.get();
  }
}
