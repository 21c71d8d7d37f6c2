/*
 * Contract for reaching account-level services and flags: the chat manager, the initial-data
 * interactor, the account id, and four boolean preferences named like those AccountPreferences
 * provides.
 */
package io.egg.hawk.data;

import com.f2prateek.rx.preferences.Preference;

import io.egg.hawk.ChatManager;
import io.egg.hawk.domain.interactor.InitialDataInteractor;

public interface PreferenceStore {

    ChatManager chatManager();

    InitialDataInteractor initialDataInteractor();

    Integer accountId();

    Preference<Boolean> scannablePref();

    Preference<Boolean> notifiablePref();

    Preference<Boolean> featureTokenPref();

    Preference<Boolean> newlyArrivalPref();
}
