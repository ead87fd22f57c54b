package app.data.greendao;

import com.selrarex.todomanager.data.local.AppWidget;
import com.selrarex.todomanager.data.local.AppWidgetDao;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.CategoryDao;
import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.data.local.TodoDao;

import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;

public class AppRepository {

  public final AppDaoSession session;

  public AppWidget findAppWidget(int appWidgetId) {
    AppWidgetDao appWidgetDao = session.appWidgetDao;
    Objects.requireNonNull(appWidgetDao);
    QueryBuilder queryBuilder = appWidgetDao.queryBuilder();
    queryBuilder.where(AppWidgetDao.Properties.AppWidgetId.eq(appWidgetId));
    queryBuilder.limit(1);
    // The query is limited to one row, and unique returns null when no widget has that id.
    return (AppWidget) queryBuilder.build().unique();
  }

  public Observable<List<Category>> loadCategories() {
    CategoryDao categoryDao = session.categoryDao;
    Objects.requireNonNull(categoryDao);
    // Returns every category with no filter and no explicit order.
    return categoryDao.queryBuilder().rx().list();
  }

  // open todos of one category, by creation time
  public Observable<List<Todo>> loadTodosByCategory(String categoryUuid) {
    TodoDao todoDao = session.todoDao;
    Objects.requireNonNull(todoDao);
    QueryBuilder queryBuilder = todoDao.queryBuilder();
    // Both where clauses must hold, so only state-0 rows with the given category UUID match.
    queryBuilder.where(TodoDao.Properties.State.eq(0));
    queryBuilder.where(TodoDao.Properties.Category.eq(categoryUuid));
    queryBuilder.orderAsc(TodoDao.Properties.CreateTime);
    return queryBuilder.rx().list();
  }

  /**
   * Runs synchronously across all categories; an empty table yields an empty list.
   */
  public List<Todo> loadPendingTodos() {
    TodoDao todoDao = session.todoDao;
    Objects.requireNonNull(todoDao);
    QueryBuilder queryBuilder = todoDao.queryBuilder();
    queryBuilder.where(TodoDao.Properties.State.eq(0));
    queryBuilder.orderAsc(TodoDao.Properties.CreateTime);
    return queryBuilder.build().list();
  }

  public void saveCategory(Category category) {
    // Updates the row matched by the entity's key and never inserts a new one.
    session.categoryDao.update(category);
  }

  public AppRepository(AppDaoSession daoSession) {
    this.session = daoSession;
  }
}
