/*
 * Creates one DAO per entity over a shared database and registers each one under its entity class.
 * Each DAO gets its own copy of the config from the map, with an identity scope set on that copy.
 * The order is fixed: configs first, then DAOs built from them, then registration.
 */
package app.data.greendao;

import com.selrarex.todomanager.data.local.AppWidget;
import com.selrarex.todomanager.data.local.AppWidgetDao;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.CategoryDao;
import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.data.local.TodoDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO (schema version 1001): knows all DAOs.
 */
public class AppDaoSession extends AbstractDaoSession {

  public final DaoConfig appWidgetDaoConfig;
  public final DaoConfig categoryDaoConfig;
  public final DaoConfig todoDaoConfig;

  public final AppWidgetDao   appWidgetDao;
  public final CategoryDao    categoryDao;
  public final TodoDao        todoDao;

  public AppDaoSession(Database db, IdentityScopeType scope, Map<Class<? extends AbstractDao<?, ?>>,
      DaoConfig> daoConfigMap) {
    super(db);

    // Cloning leaves the caller's configs without an identity scope; a missing map entry fails
    // here with a NullPointerException.
    appWidgetDaoConfig = daoConfigMap.get(AppWidgetDao.class).clone();
    appWidgetDaoConfig.initIdentityScope(scope);

    categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
    categoryDaoConfig.initIdentityScope(scope);

    todoDaoConfig = daoConfigMap.get(TodoDao.class).clone();
    todoDaoConfig.initIdentityScope(scope);

    appWidgetDao = new AppWidgetDao(appWidgetDaoConfig, this);
    categoryDao = new CategoryDao(categoryDaoConfig, this);
    todoDao = new TodoDao(todoDaoConfig, this);

    // Registration lets the base session's generic entity methods find the DAO by entity class.
    registerDao(AppWidget.class, appWidgetDao);
    registerDao(Category.class, categoryDao);
    registerDao(Todo.class, todoDao);
  }

}
