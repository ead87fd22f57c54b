package app.data.greendao;

import com.selrarex.todomanager.data.local.AppWidget;
import com.selrarex.todomanager.data.local.AppWidgetDao;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.CategoryDao;
import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.data.local.TodoDao;

import java.util.List;
import java.util.Objects;

import l.b.b.i.g_2;

import n.f_2;

public class AppRepository {

  public final AppDaoSession daoSession;

  /**
   * Looks up only the widget row whose AppWidgetId equals the given id.
   */
  public AppWidget findAppWidget(int appWidgetId) {
    AppWidgetDao appWidgetDao = daoSession.appWidgetDao;
    Objects.requireNonNull(appWidgetDao);
    g_2 queryBuilder = new g_2<>(appWidgetDao);
    queryBuilder.f(AppWidgetDao.Properties.AppWidgetId.a(appWidgetId));
    queryBuilder.c(1);
    return (AppWidget) queryBuilder.b().e();
  }

  public f_2<List<Category>> loadCategories() {
    CategoryDao categoryDao = daoSession.categoryDao;
    Objects.requireNonNull(categoryDao);
    return new g_2<>(categoryDao).e().b();
  }

  // open todos of one category, by creation time
  public f_2<List<Todo>> loadTodosByCategory(String categoryUuid) {
    TodoDao todoDao = daoSession.todoDao;
    Objects.requireNonNull(todoDao);
    g_2 queryBuilder = new g_2<>(todoDao);
    queryBuilder.f(TodoDao.Properties.State.a(0));
    queryBuilder.f(TodoDao.Properties.Category.a(categoryUuid));
    queryBuilder.d(TodoDao.Properties.CreateTime);
    return queryBuilder.e().b();
  }

  /**
   * Same filter and order as loadTodosByCategory but across all categories, returned as a plain
   * list.
   */
  public List<Todo> loadPendingTodos() {
    TodoDao todoDao = daoSession.todoDao;
    Objects.requireNonNull(todoDao);
    g_2 queryBuilder = new g_2<>(todoDao);
    queryBuilder.f(TodoDao.Properties.State.a(0));
    queryBuilder.d(TodoDao.Properties.CreateTime);
    return queryBuilder.b().d();
  }

  public void saveCategory(Category category) {
    daoSession.categoryDao.p(category);
  }

  /**
   * Each method reads its DAO from this session and requires it non-null.
   */
  public AppRepository(AppDaoSession daoSession) {
    this.daoSession = daoSession;
  }
}
