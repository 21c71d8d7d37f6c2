/*
 * Dagger factory that builds a new DbService on each get call, taking the Context and
 * SQLiteOpenHelper from their providers at that moment.
 */
package io.egg.hawk.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbService_Factory implements Factory<DbService> {
  private final Provider<Context> contextProvider;

  private final Provider<SQLiteOpenHelper> helperProvider;

  public DbService_Factory(Provider<Context> contextProvider,
      Provider<SQLiteOpenHelper> helperProvider) {
    // Null providers are caught here only when assertions are enabled; otherwise the failure
    // surfaces as an exception in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public DbService get() {
    return new DbService(contextProvider.get(), helperProvider.get());
  }

  public static Factory<DbService> create(Provider<Context> contextProvider,
      Provider<SQLiteOpenHelper> helperProvider) {
    return new DbService_Factory(contextProvider, helperProvider);
  }
}
