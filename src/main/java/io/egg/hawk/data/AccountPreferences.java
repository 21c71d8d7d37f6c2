/*
 * Holds one account's storage name and builds that account's preference objects from it. The
 * constructor derives the name from the account id, and both providePrefs and
 * provideDatabaseHelper use it, so each account gets its own preferences file and database helper.
 * The provide methods chain: providePrefs feeds provideRxPreferences, whose result feeds the
 * per-key methods. Object values are stored as JSON through MoshiPreferenceAdapter, and the
 * boolean flags carry fixed defaults while unset.
 */
package io.egg.hawk.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.squareup.moshi.Moshi;

import io.egg.hawk.common.util.PrefixResolver;
import io.egg.hawk.data.db.DatabaseHelper;
import io.egg.hawk.data.model.Phone;
import io.egg.hawk.data.model.Place;
import io.egg.hawk.data.preference.MoshiPreferenceAdapter;

public class AccountPreferences {

    /**
     * Kept exactly as given, including zero or negative ids, and returned boxed by getAccountId.
     */
    private int accountId;
    private String prefsName;

    public AccountPreferences(int accountId) {
        this.accountId = accountId;

        // Only positive ids get a resolved name. Zero and every negative id share the single
        // "private" name, so their data lands in the same file and database.
        if (accountId > 0) {
            prefsName = PrefixResolver.resolve(accountId);
        } else {
            prefsName = "private";
        }
    }

    @NonNull
    SharedPreferences providePrefs(Application app) {
        // The file name is the account name plus "_prefs", so an id of 0 opens "private_prefs".
        // MODE_PRIVATE keeps the file readable only by this app.
        return app.getSharedPreferences(String.format("%s_prefs", prefsName),
                Context.MODE_PRIVATE);
    }

    @NonNull
    SQLiteOpenHelper provideDatabaseHelper(Context context) {
        // The helper gets the same name as the preferences file, which keeps an account's database
        // beside its preferences.
        return new DatabaseHelper(context, prefsName);
    }

    @NonNull
    Preference<String> provideDeviceIdTokenPref(RxSharedPreferences prefs) {
        return prefs.getString("device_id_token_pref");
    }

    @NonNull
    Preference<Phone> providePhonePref(RxSharedPreferences prefs, Moshi moshi) {
        // Stored as a JSON string under "phone_pref". A stored value that fails to parse reads
        // back as null and is removed.
        return prefs.getObject("phone_pref", new MoshiPreferenceAdapter(moshi, Phone.class));
    }

    @NonNull
    RxSharedPreferences provideRxPreferences(SharedPreferences prefs) {
        return RxSharedPreferences.create(prefs);
    }

    @NonNull
    public Integer getAccountId() {
        return accountId;
    }

    @NonNull
    Preference<String> provideAuthTokenPref(RxSharedPreferences prefs) {
        return prefs.getString("auth_token_pref");
    }

    @NonNull
    Preference<Place> providePlacePref(RxSharedPreferences prefs, Moshi moshi) {
        return prefs.getObject("place_pref", new MoshiPreferenceAdapter(moshi, Place.class));
    }

    @NonNull
    Preference<String> provideChatTokenPref(RxSharedPreferences prefs) {
        return prefs.getString("chat_token_pref");
    }

    @NonNull
    Preference<Boolean> provideScannablePref(RxSharedPreferences prefs) {
        // Defaults to true while unset, like the notifiable flag. The token, arrival and prompt
        // flags below default to false.
        return prefs.getBoolean("scannable_pref", true);
    }

    @NonNull
    Preference<Boolean> provideNotifiablePref(RxSharedPreferences prefs) {
        return prefs.getBoolean("notifiable_pref", true);
    }

    @NonNull
    Preference<Boolean> provideFeatureTokenPref(RxSharedPreferences prefs) {
        return prefs.getBoolean("feature_token_pref", false);
    }

    @NonNull
    Preference<Boolean> provideNewlyArrivalPref(RxSharedPreferences prefs) {
        return prefs.getBoolean("newly_arrival_pref", false);
    }

    @NonNull
    Preference<Boolean> provideCapturePromptTokenPref(RxSharedPreferences prefs) {
        return prefs.getBoolean("capture_prompt_token_pref", false);
    }

    @NonNull
    Preference<Boolean> provideScenePromptTokenPref(RxSharedPreferences prefs) {
        return prefs.getBoolean("scene_prompt_token_pref", false);
    }

}
