/*
 * Fills the three injected fields of NicknameFragment: viewModel, activity and userPref. It first
 * passes the instance to a separate injector for the fields of ErrorHandlingFragment. The
 * constructor or create only stores that injector and the three providers. injectMembers asks each
 * provider once per call, so a second injection may hand out new objects, depending on how each
 * provider is scoped.
 */
package io.egg.hawk.modules.initialization.nickname;

import android.support.v7.app.AppCompatActivity;

import com.f2prateek.rx.preferences.Preference;

import dagger.MembersInjector;

import io.egg.hawk.common.base.ErrorHandlingFragment;
import io.egg.hawk.data.model.User;

import javax.inject.Provider;

public final class NicknameFragment_MembersInjector
    implements MembersInjector<NicknameFragment> {
  private final MembersInjector<ErrorHandlingFragment> supertypeInjector;
  /**
   * Whether each get builds a new NicknameViewModel depends on how this provider is scoped.
   */
  private final Provider<NicknameViewModel> viewModelProvider;
  private final Provider<AppCompatActivity> activityProvider;
  private final Provider<Preference<User>> userPrefProvider;

  public NicknameFragment_MembersInjector(
      MembersInjector<ErrorHandlingFragment> supertypeInjector,
      Provider<NicknameViewModel> viewModelProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<Preference<User>> userPrefProvider) {
    // These checks run only when assertions are enabled; with them off, a null argument is kept
    // and only fails once injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert userPrefProvider != null;
    this.userPrefProvider = userPrefProvider;
  }

  public static MembersInjector<NicknameFragment> create(
      MembersInjector<ErrorHandlingFragment> supertypeInjector,
      Provider<NicknameViewModel> viewModelProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<Preference<User>> userPrefProvider) {
    return new NicknameFragment_MembersInjector(
        supertypeInjector,
        viewModelProvider,
        activityProvider,
        userPrefProvider);
  }

  @Override
  public void injectMembers(NicknameFragment instance) {
    // A null instance is refused with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go first, so whatever ErrorHandlingFragment injects is set before
    // viewModel, activity and userPref.
    supertypeInjector.injectMembers(instance);
    // These names must match the @Inject fields in NicknameFragment.
    instance.viewModel = viewModelProvider.get();
    // onCreateView and loadUserInfo read activity and userPref, so they depend on this injection
    // having already run.
    instance.activity = activityProvider.get();
    instance.userPref = userPrefProvider.get();
  }
}
