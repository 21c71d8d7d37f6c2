package io.egg.hawk.data;

import com.d.a.a.d_2;

import io.egg.hawk.ChatManager;
import io.egg.hawk.domain.interactor.InitialDataInteractor;

/**
 * Exposes the current account's id, its chat and initial-data objects, and its scannable,
 * notifiable and feature-token flags.
 */
public interface PreferenceStore {

    ChatManager chatManager();

    InitialDataInteractor initialDataInteractor();

    Integer accountId();

    d_2<Boolean> scannablePref();

    d_2<Boolean> notifiablePref();

    d_2<Boolean> featureTokenPref();
}
