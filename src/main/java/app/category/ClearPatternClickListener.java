/*
 * Clicking stops and hides the fragment's animation view, dismisses its dialog, then sets the
 * category's background to an empty string and saves the category through the app repository.
 */
package app.category;

import android.view.View;

import com.selrarex.todomanager.App;

public class ClearPatternClickListener implements View.OnClickListener {
  public final CategoryFragment fragment;

  public ClearPatternClickListener(CategoryFragment categoryFragment) {
    this.fragment = categoryFragment;
  }

  @Override
  public void onClick(View view) {
    fragment.binding.animationView.clearAnimation();
    fragment.binding.animationView.setVisibility(View.GONE);
    fragment.dialog.dismiss();
    fragment.category.setBg("");
    App.instance.repository.saveCategory(fragment.category);
  }
}
