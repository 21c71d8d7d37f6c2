/*
 * Shared stateless mapper that turns one joined cursor row into a RelationWithUser through
 * DbService.toRelationWithUser; queryRelationsWithUser hands it to mapToList, which applies it to
 * each row.
 */
package io.egg.hawk.data.db;

import android.database.Cursor;

import io.egg.hawk.data.model.RelationWithUser;

import rx.functions.Func1;

final class RelationWithUserMapper implements Func1<Cursor, RelationWithUser>  {
    private static final RelationWithUserMapper INSTANCE = new RelationWithUserMapper();

    private RelationWithUserMapper() {
    }

    public static Func1<Cursor, RelationWithUser> getInstance() {
        return INSTANCE;
    }

    @Override
    public RelationWithUser call(Cursor cursor) {
        return DbService.toRelationWithUser(cursor);
    }
}
