package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.data.greendao.AppDaoSession;

import com.selrarex.todomanager.data.local.AppWidgetDao;
import com.selrarex.todomanager.data.local.CategoryDao;
import com.selrarex.todomanager.data.local.TodoDao;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Each get() builds a new session and opens "money-db" through its own helper.
 */
public final class DaoSessionProvider implements f.a.a {
  public final AppModule module;
  public final f.a.a<Context> contextProvider;

  public DaoSessionProvider(AppModule module, f.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    AppModule instance = this.module;
    Context context = this.contextProvider.get();
    Objects.requireNonNull(instance);
    Log.d("RepositoryModule", "provideDaoSession");
    // Opening the writable database runs schema creation or upgrade before any DAO config is
    // built.
    AppDbHelper openHelper = new AppDbHelper(context, "money-db");
    SQLiteDatabase db = openHelper.getWritableDatabase();
    l.b.b.f.f_2 database = new l.b.b.f.f_2(db);
    // AppDaoSession reads a config for each of these three DAO classes, so every one needs an
    // entry.
    Map<Class<? extends l.b.b.a<?, ?>>, l.b.b.h.a> daoConfigMap = new HashMap<>();
    daoConfigMap.put(AppWidgetDao.class, new l.b.b.h.a(database, AppWidgetDao.class));
    daoConfigMap.put(CategoryDao.class, new l.b.b.h.a(database, CategoryDao.class));
    daoConfigMap.put(TodoDao.class, new l.b.b.h.a(database, TodoDao.class));
    l.b.b.b provided = new AppDaoSession(database, l.b.b.g.d_2.Session, daoConfigMap);

    return provided;
  }
}
