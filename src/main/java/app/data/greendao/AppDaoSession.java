package app.data.greendao;

import com.selrarex.todomanager.data.local.AppWidget;
import com.selrarex.todomanager.data.local.AppWidgetDao;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.CategoryDao;
import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.data.local.TodoDao;

import java.util.Map;

/**
 * Master of DAO (schema version 1001): knows all DAOs.
 */
public class AppDaoSession extends l.b.b.b {

  public final l.b.b.h.a appWidgetDaoConfig;
  public final l.b.b.h.a categoryDaoConfig;
  public final l.b.b.h.a todoDaoConfig;

  public final AppWidgetDao   appWidgetDao;
  public final CategoryDao    categoryDao;
  public final TodoDao        todoDao;

  public AppDaoSession(l.b.b.f.a db, l.b.b.g.d_2 scope, Map<Class<? extends l.b.b.a<?, ?>>,
      l.b.b.h.a> daoConfigMap) {
    super(db);

    l.b.b.h.a appWidgetDaoConfig_0 = daoConfigMap.get(AppWidgetDao.class);
    appWidgetDaoConfig = new l.b.b.h.a(appWidgetDaoConfig_0);
    appWidgetDaoConfig.b(scope);

    l.b.b.h.a categoryDaoConfig_0 = daoConfigMap.get(CategoryDao.class);
    categoryDaoConfig = new l.b.b.h.a(categoryDaoConfig_0);
    categoryDaoConfig.b(scope);

    l.b.b.h.a todoDaoConfig_0 = daoConfigMap.get(TodoDao.class);
    todoDaoConfig = new l.b.b.h.a(todoDaoConfig_0);
    todoDaoConfig.b(scope);

    appWidgetDao = new AppWidgetDao(appWidgetDaoConfig, this);
    categoryDao = new CategoryDao(categoryDaoConfig, this);
    todoDao = new TodoDao(todoDaoConfig, this);

    // Keyed by entity class; adding an entity needs a config, a DAO and an entry here.
    a.put(AppWidget.class, appWidgetDao);
    a.put(Category.class, categoryDao);
    a.put(Todo.class, todoDao);
  }

}
