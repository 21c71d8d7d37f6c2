/*
 * Lets an rx Preference store any Moshi-serializable type as a JSON string. set writes the
 * adapter's JSON under the key, and get parses it back. get returns null when the key is missing
 * or the stored text fails to parse.
 */
package io.egg.hawk.data.preference;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.f2prateek.rx.preferences.Preference;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public class MoshiPreferenceAdapter<T> implements Preference.Adapter<T> {

    private JsonAdapter<T> jsonAdapter;

    public MoshiPreferenceAdapter(Moshi moshi, Class<T> type) {
        this.jsonAdapter = moshi.adapter(type);
    }

    @Override
    public void set(@NonNull String key, @NonNull T value, @NonNull SharedPreferences.Editor editor) {
        editor.putString(key, jsonAdapter.toJson(value));
    }

    @Override
    public T get(@NonNull String key, @NonNull SharedPreferences preferences) {
        T result = null;

        // A missing key gives null here, so get returns null without invoking the adapter.
        String json = preferences.getString(key, null);
        if (json != null) {
            try {
                // After a parse failure the key is removed with apply, so later reads find nothing
                // and return null without parsing again.
                result = jsonAdapter.fromJson(json);
            } catch (IOException e) {
                // Unreadable stored value: drop it.
                preferences.edit().remove(key).apply();
            }
        }

        return result;
    }
}
