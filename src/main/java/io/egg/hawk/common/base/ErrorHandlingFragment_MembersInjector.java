/*
 * Performs field injection for ErrorHandlingFragment from a parent injector and a LoadToast
 * provider, both captured once through create or the constructor.
 */
package io.egg.hawk.common.base;

import dagger.MembersInjector;

import io.egg.hawk.common.LoadToast;

import javax.inject.Provider;

/**
 * Dagger members injector: BaseFragment's members are injected before loadToast is assigned.
 */
public final class ErrorHandlingFragment_MembersInjector implements MembersInjector<ErrorHandlingFragment> {
    private final MembersInjector<BaseFragment> parentInjector;
    /**
     * Queried only inside injectMembers, so no LoadToast is obtained until a fragment is actually
     * injected.
     */
    private final Provider<LoadToast> loadToastProvider;

    public ErrorHandlingFragment_MembersInjector(
            MembersInjector<BaseFragment> parentInjector,
            Provider<LoadToast> loadToastProvider) {
        // These asserts run only with assertions enabled; without them a null argument surfaces
        // later as a NullPointerException inside injectMembers.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert loadToastProvider != null;
        this.loadToastProvider = loadToastProvider;
    }

    public static MembersInjector<ErrorHandlingFragment> create(
            MembersInjector<BaseFragment> parentInjector,
            Provider<LoadToast> loadToastProvider) {
        return new ErrorHandlingFragment_MembersInjector(parentInjector, loadToastProvider);
    }

    @Override
    public void injectMembers(ErrorHandlingFragment instance) {
        // The null check comes first, so neither the parent injector nor the provider is touched
        // for a null instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        // This takes one loadToast from the provider per injection call.
        instance.loadToast = loadToastProvider.get();
    }
}
