/*
 * Single shared SqlBrite logger that forwards each message to DbService.log, which writes it as
 * verbose Timber output.
 */
package io.egg.hawk.data.db;

import com.squareup.sqlbrite.SqlBrite;

final class QueryLogger implements SqlBrite.Logger {
    private static final QueryLogger INSTANCE = new QueryLogger();

    private QueryLogger() {
    }

    public static SqlBrite.Logger getInstance() {
        return INSTANCE;
    }

    @Override
    public void log(String message) {
        DbService.log(message);
    }
}
