/*
 * Abstract holder of the main screen's views: a drawer layout, toolbar, navigation view, tab
 * layout and pager. All are final and assigned once by the constructor after ViewDataBinding is
 * set up, and ActivityMainBindingImpl supplies them from its mapped array.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.navigation.NavigationView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final DrawerLayout drawerLayout;

  public final Toolbar toolbar;

  public final NavigationView navigationView;

  public final SmartTabLayout tabLayout;

  public final ViewPager viewPager;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, Toolbar toolbar, NavigationView navigationView, SmartTabLayout tabLayout, ViewPager viewPager) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks; the Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.toolbar = toolbar;
    this.navigationView = navigationView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
