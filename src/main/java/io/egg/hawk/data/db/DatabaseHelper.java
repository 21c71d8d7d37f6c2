/*
 * Creates the local SQLite schema at version 1, with no cursor factory: a users table and three
 * relation tables of identical shape. Each relation table is keyed by rl_user_id, so it holds at
 * most one row per user, and DbService joins it to users on rl_user_id = u_id.
 */
package io.egg.hawk.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

public class DatabaseHelper extends SQLiteOpenHelper {

    private Context context;

    public DatabaseHelper(@NonNull Context context, String name) {
        super(context, name, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // u_id is the primary key, so an insert with conflict replace overwrites that user's
        // earlier row; both timestamps default to 0 when not given.
        db.execSQL("CREATE TABLE users (\n" +
                "u_id INTEGER NOT NULL PRIMARY KEY, " +
                "u_nickname TEXT NOT NULL, " +
                "u_gender TEXT NOT NULL, " +
                "u_avatar_url TEXT NOT NULL, " +
                "u_updated_at INTEGER NOT NULL DEFAULT 0, " +
                "u_created_at INTEGER NOT NULL DEFAULT 0" + ")");

        // rl_newly_arrival is stored as an integer flag: DbService counts the rows where it equals
        // 1 and clears it for a whole table at once.
        db.execSQL("CREATE TABLE blocks_friends(" +
                "rl_user_id INTEGER NOT NULL PRIMARY KEY, " +
                "rl_created_at INTEGER NOT NULL, " +
                "rl_newly_arrival INTEGER NOT NULL" +
                ");");

        db.execSQL("CREATE TABLE added_friends(" +
                "rl_user_id INTEGER NOT NULL PRIMARY KEY, " +
                "rl_created_at INTEGER NOT NULL, " +
                "rl_newly_arrival INTEGER NOT NULL" +
                ");");

        db.execSQL("CREATE TABLE reverse_friends(" +
                "rl_user_id INTEGER NOT NULL PRIMARY KEY, " +
                "rl_created_at INTEGER NOT NULL, " +
                "rl_newly_arrival INTEGER NOT NULL" +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
