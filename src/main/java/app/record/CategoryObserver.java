package app.record;

import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.record.RecordActivity;

import n.l_2;

public class CategoryObserver extends l_2 {
  public final RecordActivity activity;

  public CategoryObserver(RecordActivity recordActivity) {
    activity = recordActivity;
  }

  @Override
  public void e(Object item) {
    // Each item must be a Category, or the cast throws. Errors and completion are ignored.
    Category category = (Category) item;
    activity.binding.categoryText.setText(category.getName());
  }

  @Override
  public void a(Throwable error) {
  }

  @Override
  public void c() {
  }
}
