/*
 * Shared stateless mapper that turns the current cursor row into an integer by reading its "count"
 * column through DbService.toCount.
 */
package io.egg.hawk.data.db;

import android.database.Cursor;

import rx.functions.Func1;

final class CountMapper implements Func1<Cursor, Integer> {
    private static final CountMapper INSTANCE = new CountMapper();

    private CountMapper() {
    }

    public static Func1<Cursor, Integer> getInstance() {
        return INSTANCE;
    }

    @Override
    public Integer call(Cursor cursor) {
        return DbService.toCount(cursor);
    }
}
