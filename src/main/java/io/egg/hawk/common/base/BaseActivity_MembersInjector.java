/*
 * Dagger members injector for BaseActivity: it first lets the AppCompatActivity injector fill
 * inherited members, then sets the component field from its provider.
 */
package io.egg.hawk.common.base;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;

import io.egg.hawk.modules.AppListener;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private final MembersInjector<AppCompatActivity> parentInjector;
    private final Provider<AppListener> componentProvider;

    public BaseActivity_MembersInjector(
            MembersInjector<AppCompatActivity> parentInjector,
            Provider<AppListener> componentProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored and fails later with a NullPointerException in injectMembers.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    public static MembersInjector<BaseActivity> create(
            MembersInjector<AppCompatActivity> parentInjector,
            Provider<AppListener> componentProvider) {
        return new BaseActivity_MembersInjector(parentInjector, componentProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        // Calls get() once per injected instance; whether instances share one AppListener depends
        // on the provider's binding.
        instance.component = componentProvider.get();
    }
}
