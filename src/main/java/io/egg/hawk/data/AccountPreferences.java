package io.egg.hawk.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

import com.d.a.a.d_2;
import com.d.a.a.e_2;
import com.squareup.moshi.Moshi;

import io.egg.hawk.common.util.PrefixResolver;
import io.egg.hawk.data.db.DatabaseHelper;
import io.egg.hawk.data.model.Phone;
import io.egg.hawk.data.model.Place;
import io.egg.hawk.data.preference.MoshiPreferenceAdapter;

/**
 * Per-account storage. The preferences file and the database both take their names from prefsName,
 * so each account keeps its own state.
 */
public class AccountPreferences {

    private int accountId;
    private String prefsName;

    public AccountPreferences(int accountId) {
        this.accountId = accountId;

        // An id of zero or below falls back to "private". Positive ids get a name from
        // PrefixResolver.
        if (accountId > 0) {
            prefsName = PrefixResolver.resolve(accountId);
        } else {
            prefsName = "private";
        }
    }

    @NonNull
    SharedPreferences providePrefs(Application app) {
        // For example, prefsName "private" gives the file "private_prefs".
        return app.getSharedPreferences(String.format("%s_prefs", prefsName),
                Context.MODE_PRIVATE);
    }

    @NonNull
    SQLiteOpenHelper provideDatabaseHelper(Context context) {
        // The database uses the same prefsName, so it switches accounts together with the
        // preferences file.
        return new DatabaseHelper(context, prefsName);
    }

    @NonNull
    d_2<String> provideDeviceIdTokenPref(e_2 prefs) {
        return prefs.a("device_id_token_pref");
    }

    @NonNull
    d_2<Phone> providePhonePref(e_2 prefs, Moshi moshi) {
        return prefs.a("phone_pref", new MoshiPreferenceAdapter(moshi, Phone.class));
    }

    @NonNull
    e_2 provideRxPreferences(SharedPreferences prefs) {
        return e_2.a(prefs);
    }

    @NonNull
    public Integer getAccountId() {
        return accountId;
    }

    @NonNull
    d_2<String> provideAuthTokenPref(e_2 prefs) {
        return prefs.a("auth_token_pref");
    }

    @NonNull
    d_2<Place> providePlacePref(e_2 prefs, Moshi moshi) {
        return prefs.a("place_pref", new MoshiPreferenceAdapter(moshi, Place.class));
    }

    @NonNull
    d_2<String> provideChatTokenPref(e_2 prefs) {
        return prefs.a("chat_token_pref");
    }

    @NonNull
    d_2<Boolean> provideScannablePref(e_2 prefs) {
        return prefs.a("scannable_pref", true);
    }

    @NonNull
    d_2<Boolean> provideNotifiablePref(e_2 prefs) {
        return prefs.a("notifiable_pref", true);
    }

    @NonNull
    d_2<Boolean> provideFeatureTokenPref(e_2 prefs) {
        return prefs.a("feature_token_pref", false);
    }

    @NonNull
    d_2<Boolean> provideNewlyArrivalPref(e_2 prefs) {
        return prefs.a("newly_arrival_pref", false);
    }

    @NonNull
    d_2<Boolean> provideCapturePromptTokenPref(e_2 prefs) {
        return prefs.a("capture_prompt_token_pref", false);
    }

    @NonNull
    d_2<Boolean> provideScenePromptTokenPref(e_2 prefs) {
        return prefs.a("scene_prompt_token_pref", false);
    }

}
