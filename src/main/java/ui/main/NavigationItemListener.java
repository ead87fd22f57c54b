/*
 * Handles drawer menu selections for MainActivity. Four item ids map to the category, done,
 * settings and feedback screens, which it opens after closing the drawer; any other id is left
 * unhandled.
 */
package ui.main;

import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.category.CategoryActivity;
import com.selrarex.todomanager.done.DoneActivity;
import com.selrarex.todomanager.feedback.FeedbackActivity;
import com.selrarex.todomanager.setting.SettingActivity;
import com.selrarex.todomanager.MainActivity;

public class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the screens that no other code starts; the night item keeps its switch.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Class<?> screen;
        int id = item.getItemId();
        if (id == R.id.nav_category) {
            screen = CategoryActivity.class;
        } else if (id == R.id.nav_done) {
            screen = DoneActivity.class;
        } else if (id == R.id.nav_setting) {
            screen = SettingActivity.class;
        } else if (id == R.id.nav_feedback) {
            screen = FeedbackActivity.class;
        } else {
            // Returning false tells NavigationView not to mark the item as selected.
            return false;
        }
        // The drawer closes first, so it is not still open behind the screen when the user comes
        // back.
        activity.binding.drawerLayout.closeDrawer(Gravity.START);
        activity.startActivity(new Intent(activity, screen));
        return true;
    }
}
