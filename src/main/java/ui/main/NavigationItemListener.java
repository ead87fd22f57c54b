package ui.main;

import com.google.android.material.navigation.NavigationView;
import com.selrarex.todomanager.MainActivity;

public class NavigationItemListener implements NavigationView.a {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }
}
