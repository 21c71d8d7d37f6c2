/*
 * Holds one relation record (a user id, a creation time and a newly-arrival flag) and moves it
 * between a database cursor, ContentValues, an Android Parcel and JSON field names. MAPPER reads a
 * row by the names in Columns, and Marshal writes those same columns, so both sides of storage
 * share one set of names. Instances are immutable, and changed copies come from RelationBuilder or
 * toBuilder. Type picks one of three table names for a relation kind. The Parcel constructor must
 * read fields in the same order that writeToParcel writes them: int, long, int.
 */
package io.egg.hawk.data.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import rx.functions.Func1;

public final class Relation implements Parcelable {

    /**
     * The three table names that Type.tableName returns, one for each relation kind.
     */
    public static final String ADDED_TABLE_NAME = "added_friends";
    public static final String BLOCKED_TABLE_NAME = "blocks_friends";
    public static final String REVERSE_TABLE_NAME = "reverse_friends";
    // Builds a Relation from the current row of a cursor.
    public static final Func1<Cursor, Relation> MAPPER = new Func1<Cursor, Relation>() {
        @Override public Relation call(Cursor cursor) {
            // The cursor must hold all three rl_ columns, because each is looked up by name. The
            // flag is true only when the stored int is exactly 1, so 0 or 2 both read as false.
            return Relation.builder()
                    .userId(cursor.getInt(cursor.getColumnIndex(Columns.USER_ID)))
                    .createAt(cursor.getLong(cursor.getColumnIndex(Columns.CREATED_AT)))
                    .newlyArrival(cursor.getInt(cursor.getColumnIndex(Columns.NEWLY_ARRIVAL)) == 1)
                    .build();
        }
    };
    public static final Parcelable.Creator<Relation> CREATOR = new Parcelable.Creator<Relation>() {
        @Override
        public Relation createFromParcel(Parcel parcel) {
            return new Relation(parcel);
        }

        @Override
        public Relation[] newArray(int size) {
            return new Relation[size];
        }
    };

    @Json(name = "user_id") private final int userId;

    @Json(name = "created_at") private final long createAt;

    @Json(name = "newly_arrival") private final boolean newlyArrival;

    /**
     * Package-private, so code in other packages builds instances through builder().
     */
    Relation(int userId, long createAt, boolean newlyArrival) {
        this.userId = userId;
        this.createAt = createAt;
        this.newlyArrival = newlyArrival;
    }

    /**
     * Reads in the same order writeToParcel writes; if either order changes, the int and long
     * slots misalign and the values come back corrupted.
     */
    protected Relation(Parcel parcel) {
        userId = parcel.readInt();
        createAt = parcel.readLong();
        // The boolean travels as an int, with 1 meaning true.
        newlyArrival = parcel.readInt() == 1;
    }

    public static RelationBuilder builder() {
        return new RelationBuilder();
    }

    public int getUserId() {
        return userId;
    }

    public long getCreateAt() {
        return createAt;
    }

    public boolean isNewlyArrival() {
        return newlyArrival;
    }

    /**
     * Copies all three fields, so relation.toBuilder().newlyArrival(false).build() gives a new
     * Relation that differs only in the flag.
     */
    public RelationBuilder toBuilder() {
        return new RelationBuilder().userId(userId).createAt(createAt).newlyArrival(newlyArrival);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(userId);
        parcel.writeLong(createAt);
        parcel.writeInt(newlyArrival ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Relation)) {
            return false;
        }
        Relation other = (Relation) o;
        // Compares all three fields, matching the fields mixed into hashCode, so equal relations
        // hash alike.
        return getUserId() == other.getUserId()
                && getCreateAt() == other.getCreateAt()
                && isNewlyArrival() == other.isNewlyArrival();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Worked example for userId 5, createAt 0 and newlyArrival true: 1*59+5 = 64, then 64*59+0
        // = 3776, then 3776*59+79 = 222863.
        result = result * 59 + getUserId();
        long time = getCreateAt();
        // Folds the 64-bit time into an int by XOR-ing its high and low halves, so both halves
        // affect the hash.
        result = result * 59 + (int) (time ^ (time >>> 32));
        result = result * 59 + (isNewlyArrival() ? 79 : 97);
        return result;
    }

    @Override
    public String toString() {
        return "Relation(userId=" + getUserId() + ", createAt=" + getCreateAt() + ", newlyArrival=" + isNewlyArrival()
                + ")";
    }

    /**
     * The rl_-prefixed column names that both MAPPER and Marshal use, so a rename here changes
     * reads and writes together.
     */
    public interface Columns {
        String COUNT = "count";
        String USER_ID = "rl_user_id";
        String CREATED_AT = "rl_created_at";
        String NEWLY_ARRIVAL = "rl_newly_arrival";
    }

    public static class Marshal {
        /**
         * Each Marshal owns a single ContentValues that every setter fills. asContentValues
         * returns that same object, so setter calls made later still change it.
         */
        protected ContentValues contentValues = new ContentValues();

        public Marshal() {
        }

        /**
         * Copies all three fields of the relation into the column values.
         */
        public Marshal(Relation relation) {
            userId(relation.getUserId());
            createdAt(relation.getCreateAt());
            newlyArrival(relation.isNewlyArrival());
        }

        public final ContentValues asContentValues() {
            return contentValues;
        }

        public Marshal userId(int id) {
            contentValues.put(Relation.Columns.USER_ID, id);
            return this;
        }

        public Marshal createdAt(long createdAt) {
            contentValues.put(Relation.Columns.CREATED_AT, createdAt);
            return this;
        }

        public Marshal newlyArrival(boolean arrival) {
            // Stored as 1 or 0, which is the form MAPPER reads back as true or false.
            contentValues.put(Relation.Columns.NEWLY_ARRIVAL, arrival ? 1 : 0);
            return this;
        }
    }

    /**
     * Any field left unset builds as 0 or false.
     */
    public static class RelationBuilder {
        private long createAt;
        private boolean newlyArrival;
        private int userId;

        RelationBuilder() {
        }

        public Relation build() {
            return new Relation(userId, createAt, newlyArrival);
        }

        public RelationBuilder userId(int id) {
            this.userId = id;
            return this;
        }

        public RelationBuilder createAt(long createAt) {
            this.createAt = createAt;
            return this;
        }

        public RelationBuilder newlyArrival(boolean flag) {
            this.newlyArrival = flag;
            return this;
        }

        @Override
        public String toString() {
            return "Relation.RelationBuilder(userId=" + userId + ", createAt=" + createAt + ", newlyArrival="
                    + newlyArrival + ")";
        }
    }

    public enum Type {
        ADDED_FRIEND,
        REVERSE_FRIEND,
        BLOCKED_FRIEND;

        public String tableName() {
            switch (this) {
                case ADDED_FRIEND:
                    return ADDED_TABLE_NAME;
                case REVERSE_FRIEND:
                    return REVERSE_TABLE_NAME;
                case BLOCKED_FRIEND:
                    return BLOCKED_TABLE_NAME;
            }
            // Reached only for a constant that has no case above; each of the three current
            // constants returns before this line.
            throw new RuntimeException();
        }
    }
}
