/*
 * Wraps the app's SQLite helper in a SqlBrite database and offers the user and relation reads and
 * writes built on it. The query methods return Observables that run again when their watched
 * tables change, while getUser reads once and closes its cursor. Writes use conflict replace keyed
 * by user id, and each saved user is also pushed into the RongIM user info cache. Cursor rows
 * become models through User.MAPPER, Relation.MAPPER and this package's mapper singletons.
 */
package io.egg.hawk.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import io.egg.hawk.data.model.Relation;
import io.egg.hawk.data.model.RelationWithUser;
import io.egg.hawk.data.model.User;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class DbService {
    @SuppressWarnings("all")
    private static final Iterable<String> emptySet = new HashSet<>();

    private Context context;

    private static final String TAG = DbService.class.getCanonicalName();

    protected BriteDatabase database;
    private SQLiteOpenHelper helper;

    //
    // MARK: - Initializers
    //

    @Inject
    public DbService(Context context, SQLiteOpenHelper helper) {
        // Queries run on the io scheduler, and each SQL statement SqlBrite logs is passed to log
        // through QueryLogger.
        database = SqlBrite.create(QueryLogger.getInstance())
                .wrapDatabaseHelper(helper, Schedulers.io());
        this.helper = helper;
        this.context = context;
    }

    //
    // MARK: - Private Methods
    //

    static void log(String message) {
        // Writes verbose Timber output tagged with the class's canonical name.
        timber.log.Timber.tag(TAG).v(message);
    }

    static RelationWithUser toRelationWithUser(Cursor c) {
        // Both mappers read the same row, so the cursor must carry user and relation columns
        // together, as the join in queryRelationsWithUser gives.
        return RelationWithUser.builder()
                .user(User.MAPPER.call(c))
                .relation(Relation.MAPPER.call(c))
                .build();
    }

    static Integer toCount(Cursor c) {
        // Reads the column aliased "count" by countNewlyArrived; getColumnIndexOrThrow throws
        // IllegalArgumentException if the cursor lacks it.
        return c.getInt(c.getColumnIndexOrThrow("count"));
    }


    //
    // MARK: - Public Methods
    //

    public Observable<User> queryUser(int id) {
        String sql = String.format("SELECT * FROM %s WHERE %s = ?",
                "users",
                "u_id"
                );

        // Emits null when no row has this id; u_id is the primary key, so at most one row matches.
        // Emits again whenever users changes through this database.
        return database.createQuery("users", sql, String.valueOf(id))
                .mapToOneOrDefault(User.MAPPER, null);
    }

    public Observable<List<RelationWithUser>> queryRelationsWithUser(Relation.Type type) {
        // Inner join: relation rows whose user is absent from users are left out of the list.
        String sql = String.format("SELECT * FROM %s as T1 JOIN %s as T2 ON T2.%s = T1.%s",
                type.tableName(),
                "users",
                "u_id",
                "rl_user_id");

        // Both tables are watched, so changing either a relation or a user emits a fresh list.
        List<String> tables = Arrays.asList(type.tableName(), "users");

        return database.createQuery(tables, sql).mapToList(RelationWithUserMapper.getInstance());
    }

    public Observable<Integer> countNewlyArrived(Relation.Type type) {
        // Counts the rows whose flag is 1; COUNT yields one row even for an empty table, giving 0.
        String sql = String.format("SELECT COUNT(1) as %s FROM %s WHERE %s = %s ",
                "count",
                type.tableName(),
                "rl_newly_arrival",
                "1");

        return database.createQuery(type.tableName(), sql).mapToOneOrDefault(CountMapper.getInstance(), 0);
    }

    public void deleteDatabase() {
        // Removes the file named by the helper; recreate closes the connection before calling
        // this.
        context.deleteDatabase(helper.getDatabaseName());
    }

    public void deleteRelation(Relation.Type relType, int userId) {
        database.delete(
                relType.tableName(),
                "rl_user_id = ?",
                String.valueOf(userId)
        );
    }

    public void saveRelation(Relation.Type relType, @NonNull Relation relation) {
        ContentValues cv = new Relation.Marshal(relation).asContentValues();

        // rl_user_id is the primary key, so saving a relation for a user already in this table
        // replaces that row.
        database.insert(
                relType.tableName(),
                cv,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void saveRelationWithUser(Relation.Type relType, @NonNull RelationWithUser relationWithUser) {
        saveRelation(relType, relationWithUser.getRelation());
        // With a null user only the relation is stored, and the join in queryRelationsWithUser
        // leaves it out until that user is saved.
        if (relationWithUser.getUser() != null) {
            saveUser(relationWithUser.getUser());
        }
    }

    public void saveRelations(Relation.Type relType, @NonNull Collection<RelationWithUser> relationsWithUser) {
        // Each item is written on its own; wrap the call in runInTransaction to make the batch
        // all-or-nothing.
        for (RelationWithUser relationWithUser : relationsWithUser) {
            saveRelationWithUser(relType, relationWithUser);
        }
    }

    public void saveUser(@NonNull User u) {
        // Also updates RongIM's cached name and avatar for this user, keyed by the id as a decimal
        // string.
        RongIM.getInstance().refreshUserInfoCache(
                new UserInfo(String.valueOf(u.getId()), u.getNickname(), Uri.parse(u.getAvatarUrl()))
        );

        ContentValues cv = new User.Marshal(u).asContentValues();

        // Replaces any earlier row with the same u_id.
        database.insert(
                "users",
                cv,
                SQLiteDatabase.CONFLICT_REPLACE
        );
    }

    public void runInTransaction(Action0 runner) {
        BriteDatabase.Transaction trans = database.newTransaction();
        // The finally block runs whether or not runner throws; trans.markSuccessful() is reached only when
        // runner returns normally.
        try {
            runner.call();
            trans.markSuccessful();
        } finally {
            trans.end();
        }
    }

    public User getUser(int id) {
        String sql = String.format("SELECT * FROM %s WHERE %s = ?",
                "users",
                "u_id"
        );
        Cursor cursor = null;
        try {
            // Reads once with no change watching; the finally block closes the cursor on every
            // path, including when mapping throws.
            cursor = database.query(sql, String.valueOf(id));
            // Returns null when no row has this id; otherwise maps the first and only row.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                return User.MAPPER.call(cursor);
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void close() {
        helper.close();
    }

    /**
     * Starts the account's database afresh: the file is deleted and created again, empty, so no
     * rows of an earlier session are left.
     */
    public void recreate() {
        // The connection is closed before the file is deleted, and getWritableDatabase then finds
        // no file, so SQLiteOpenHelper runs onCreate to build the tables.
        database.close();
        deleteDatabase();
        helper.getWritableDatabase();
    }

    public void resetNewlyArrival(Relation.Type type) {
        ContentValues cv = new Relation.Marshal()
                .newlyArrival(false)
                .asContentValues();

        // A null where clause updates every row of the table, so the flag is cleared for all users
        // and countNewlyArrived then reports 0.
        database.update(type.tableName(), cv, null);
    }
}
