/*
 * Supplies a SQLiteOpenHelper by passing the Context from its provider to the module's
 * provideDatabaseHelper method. get() repeats that call each time it is invoked. Whether callers
 * share one helper therefore depends on the module or on any scoping around this factory, not on
 * this class.
 */
package io.egg.hawk.data;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserModule_ProvideSQLiteOpenHelperFactory
    implements Factory<SQLiteOpenHelper> {
  private final AccountPreferences module;
  private final Provider<Context> contextProvider;

  public UserModule_ProvideSQLiteOpenHelperFactory(AccountPreferences module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SQLiteOpenHelper get() {  
    SQLiteOpenHelper provided = module.provideDatabaseHelper(contextProvider.get());
    // Checking here makes a null helper fail at the point of injection rather than wherever it is
    // first used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SQLiteOpenHelper> create(AccountPreferences module, Provider<Context> contextProvider) {  
    return new UserModule_ProvideSQLiteOpenHelperFactory(module, contextProvider);
  }
}
