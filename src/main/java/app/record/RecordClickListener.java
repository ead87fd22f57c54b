/*
 * Click handler that loads all categories synchronously, lists their names in a Material dialog
 * and, when one is picked, stores that Category on the activity and shows its name.
 */
package app.record;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.selrarex.todomanager.App;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.record.RecordActivity;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Lets the user pick the todo's category from the stored ones; saving uses the pick.
 */
public class RecordClickListener implements View.OnClickListener {
  public final RecordActivity activity;

  public RecordClickListener(RecordActivity recordActivity) {
    activity = recordActivity;
  }

  @Override
  public void onClick(View view) {
    // toBlocking().single() waits on the calling thread for exactly one emitted list, and fails if
    // the observable emits none or more than one.
    List<Category> categories = App.instance.repository.loadCategories().toBlocking().single();
    CharSequence[] names = new CharSequence[categories.size()];
    for (int i = 0; i < names.length; i++) {
      String name = categories.get(i).getName();
      // Blank names show a fallback string resource so the dialog has no empty rows.
      names[i] = StringUtils.isBlank(name) ? activity.getString(R.string.ad) : name;
    }
    new MaterialAlertDialogBuilder(activity).setItems(names, (dialog, which) -> {
      // which indexes both categories and names, since both arrays share the same order.
      activity.category = categories.get(which);
      activity.binding.categoryText.setText(names[which]);
    }).show();
  }
}
