/*
 * Builds a greenDAO session over the "money-db" database for the three local entity types. Each
 * get call opens a helper, takes a writable database, and builds one config per DAO class on that
 * same database. The configs then go to AppDaoSession, which copies them and creates the DAOs.
 * Nothing is cached here, so each call yields a separate helper and session.
 */
package app.data;

import android.content.Context;
import android.util.Log;

import app.data.greendao.AppDaoSession;

import com.selrarex.todomanager.data.local.AppWidgetDao;
import com.selrarex.todomanager.data.local.CategoryDao;
import com.selrarex.todomanager.data.local.TodoDao;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public final class DaoSessionProvider implements Provider {
  public final AppModule module;
  public final Provider<Context> contextProvider;

  public DaoSessionProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    AppModule instance = this.module;
    Context context = this.contextProvider.get();
    // Throws NullPointerException when the provider was built without a module.
    Objects.requireNonNull(instance);
    Log.d("RepositoryModule", "provideDaoSession");
    // Opening the writable database runs the helper's create or upgrade callbacks for schema 1001.
    AppDbHelper openHelper = new AppDbHelper(context, "money-db");
    Database database = openHelper.getWritableDb();
    Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap = new HashMap<>();
    daoConfigMap.put(AppWidgetDao.class, new DaoConfig(database, AppWidgetDao.class));
    daoConfigMap.put(CategoryDao.class, new DaoConfig(database, CategoryDao.class));
    daoConfigMap.put(TodoDao.class, new DaoConfig(database, TodoDao.class));
    // All three DAO classes must be in the map, since the session constructor looks up each one by
    // class.
    return new AppDaoSession(database, IdentityScopeType.Session, daoConfigMap);
  }
}
