/*
 * Rx subscriber that casts each emitted item to Category and shows its name in the record
 * activity's category text; errors and completion are ignored.
 */
package app.record;

import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.record.RecordActivity;

import rx.Subscriber;

public class CategoryObserver extends Subscriber {
  public final RecordActivity activity;

  public CategoryObserver(RecordActivity recordActivity) {
    activity = recordActivity;
  }

  @Override
  public void onNext(Object item) {
    Category category = (Category) item;
    activity.binding.categoryText.setText(category.getName());
  }

  @Override
  public void onError(Throwable error) {
  }

  @Override
  public void onCompleted() {
  }
}
