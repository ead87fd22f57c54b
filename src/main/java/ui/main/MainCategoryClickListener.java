/*
 * Opens CategoryActivity when the view it is attached to is clicked, using the MainActivity as
 * both the context and the launcher.
 */
package ui.main;

import android.content.Intent;
import android.view.View;

import com.selrarex.todomanager.MainActivity;
import com.selrarex.todomanager.category.CategoryActivity;

public class MainCategoryClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, CategoryActivity.class));
    }

    public MainCategoryClickListener( MainActivity activity) {
        this.activity = activity;
    }
}
