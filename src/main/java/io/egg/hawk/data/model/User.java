/*
 * A user value that Moshi reads from JSON and that maps to and from a database row. MAPPER reads a
 * row by the u_-prefixed names in Columns, Marshal writes those same columns back, and Part
 * gathers only the changed fields into a map for a partial update. All fields are final, so a
 * changed user means a new instance.
 */
package io.egg.hawk.data.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.squareup.moshi.Json;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.functions.Func1;

/**
 * A user as the server sends it and as the users table stores it.
 */
public final class User {

    // Builds a User from the current row of a cursor, plain or joined with a relation table.
    public static final Func1<Cursor, User> MAPPER = new Func1<Cursor, User>() {
        @Override public User call(Cursor cursor) {
            // Each column is looked up by name, so extra columns from a join do no harm. A missing
            // column gives index -1, and the get call then fails. A gender text that is not an
            // exact constant name makes valueOf throw.
            return new User(cursor.getInt(cursor.getColumnIndex(Columns.ID)),
                    cursor.getString(cursor.getColumnIndex(Columns.NICKNAME)),
                    Gender.valueOf(cursor.getString(cursor.getColumnIndex(Columns.GENDER))),
                    cursor.getString(cursor.getColumnIndex(Columns.AVATAR_URL)),
                    cursor.getLong(cursor.getColumnIndex(Columns.CREATED_AT)),
                    cursor.getLong(cursor.getColumnIndex(Columns.UPDATED_AT)));
        }
    };

    private final int id;
    private final String nickname;
    private final Gender gender;
    /**
     * These keys map the JSON's snake_case names onto the fields. id, nickname and gender are read
     * under their field names.
     */
    @Json(name = "avatar_url") private final String avatarUrl;
    @Json(name = "created_at") private final long createdAt;
    @Json(name = "updated_at") private final long updatedAt;

    public User(int id, String nickname, Gender gender, String avatarUrl, long createdAt, long updatedAt) {
        this.id = id;
        this.nickname = nickname;
        this.gender = gender;
        this.avatarUrl = avatarUrl;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public Gender getGender() {
        return gender;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Compares all six fields. A null nickname or avatarUrl matches only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof User)) {
            return false;
        }
        User other = (User) o;
        return id == other.id && createdAt == other.createdAt && updatedAt == other.updatedAt
                && (nickname == null ? other.nickname == null : nickname.equals(other.nickname))
                && gender == other.gender
                && (avatarUrl == null ? other.avatarUrl == null : avatarUrl.equals(other.avatarUrl));
    }

    @Override
    public int hashCode() {
        // Uses every field that equals compares except createdAt, so equal users still hash alike.
        // Each null adds 43. For example, id 7 with null nickname, gender and avatarUrl and
        // updatedAt 0 gives 456, then 26947, then 1589916, then 93805044. Larger values overflow
        // and wrap silently.
        int result = id;
        result = result * 59 + (nickname == null ? 43 : nickname.hashCode());
        result = result * 59 + (gender == null ? 43 : gender.hashCode());
        result = result * 59 + (avatarUrl == null ? 43 : avatarUrl.hashCode());
        // Folds the long into an int by XORing its high half with its low half, the same way
        // Long.hashCode does.
        result = result * 59 + (int) (updatedAt ^ (updatedAt >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // avatarUrl and both timestamps are left out of the text.
        return "User(id=" + id + ", nickname=" + nickname + ", gender=" + gender + ")";
    }

    /**
     * MAPPER and Marshal both use these names, so renaming one column changes both reading and
     * writing.
     */
    public interface Columns {
        String ID = "u_id";
        String NICKNAME = "u_nickname";
        String GENDER = "u_gender";
        String AVATAR_URL = "u_avatar_url";
        String UPDATED_AT = "u_updated_at";
        String CREATED_AT = "u_created_at";
    }

    /**
     * Builds the ContentValues of a users row.
     */
    public static class Marshal {
        /**
         * Filled once in the constructor. asContentValues returns this same object every time, so
         * a caller's changes to it show up in later calls.
         */
        private final ContentValues contentValues = new ContentValues();

        public Marshal(User user) {
            contentValues.put(Columns.ID, user.id);
            contentValues.put(Columns.NICKNAME, user.nickname);
            // Stores the constant's name, which MAPPER turns back into a Gender with valueOf. A
            // null gender becomes a null column.
            contentValues.put(Columns.GENDER, user.gender == null ? null : user.gender.name());
            contentValues.put(Columns.AVATAR_URL, user.avatarUrl);
            contentValues.put(Columns.UPDATED_AT, user.updatedAt);
            contentValues.put(Columns.CREATED_AT, user.createdAt);
        }

        public final ContentValues asContentValues() {
            return contentValues;
        }
    }

    /**
     * A partial profile update holding only the keys that were set, as Settings.Part does.
     */
    public static class Part {
        /**
         * LinkedHashMap keeps keys in the order they were first set. Setting the same key again
         * keeps its place but replaces the value.
         */
        Map<String, Object> fields = new LinkedHashMap<>(2);

        public Part nickname(String nickname) {
            fields.put("nickname", nickname);
            return this;
        }

        public Part gender(Gender gender) {
            // The Gender object itself goes into the map, not its name. Turning it into a wire
            // value is left to whatever serializes the map.
            fields.put("gender", gender);
            return this;
        }

        public Map<String, Object> build() {
            // Returns the live map, not a copy, so setting a field after build changes a map that
            // was already handed out.
            return fields;
        }
    }
}
