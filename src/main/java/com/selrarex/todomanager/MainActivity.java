package com.selrarex.todomanager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import c.j.d_2;
import c.l.a.r;

import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.selrarex.todomanager.data.local.Category;

import ui.main.MainCategoryClickListener;
import ui.main.NavigationItemListener;
import ui.main.NoOpCheckedChangeListener;
import ui.lock.LockScreenActivity;

import app.databinding.ActivityMainBinding;
import app.event.CategoryChangeEvent;
import app.event.ExportEvent;
import app.network.ApiHelper;
import app.network.IntegerResultHandler;
import app.network.ServerSubscriber;
import app.network.StateApi;
import app.util.LogUtil;
import app.util.TodoDatabaseReset;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import n.l_2;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.DurationFieldType;
import org.joda.time.base.BaseDateTime;
import org.joda.time.chrono.ISOChronology;

public class MainActivity extends LockScreenActivity {

    public static final int defaultFlag = 0;
    public ActivityMainBinding binding;
    public List<Category> categories = new ArrayList<>();
    public CategoryPagerAdapter pagerAdapter;
    /**
     * Holds the very list passed in, not a copy, so the page count follows whatever list the
     * activity hands over on each load.
     */
    public static class CategoryPagerAdapter extends r {

        public List<Category> categories = new ArrayList<>();

        public CategoryPagerAdapter(c.l.a.j_2 supportFragmentManager, List<Category> categories) {
            super(supportFragmentManager);
            this.categories = categories;
        }

        @Override
        public int c() {
            return categories.size();
        }
    }

    @Override
    public boolean u() {
        DrawerLayout drawerLayout = binding.drawerLayout;
        View drawerView = drawerLayout.d(Gravity.START);
        if (drawerView == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(Gravity.START));
        }
        drawerLayout.o(drawerView, true);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = binding.drawerLayout;
        View drawerView = drawerLayout.d(Gravity.START);
        // Back closes an open start drawer first; the default back handling runs only when the
        // drawer is closed.
        if (drawerView != null && drawerLayout.l(drawerView)) {
            DrawerLayout openLayout = binding.drawerLayout;
            View openView = openLayout.d(Gravity.START);
            if (openView == null) {
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(Gravity.START));
            }
            openLayout.b(openView, true);
        } else {
            f.a();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityMainBinding) d_2.d(this, R.layout.a8);
        v(binding.toolbar);
        c.b.c.a actionBar = q();
        actionBar.n(d.d.a.b.a.I0(this, R.drawable.g0, R.color.bu));
        actionBar.m(true);
        actionBar.q("");
        NavigationView navigationView = binding.navigationView;

        final ViewGroup navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
        // Hides the scroll bar of the drawer's menu list when that first child is present.
        if (navigationMenuView != null) {
            navigationMenuView.setVerticalScrollBarEnabled(false);
        }
        View headerView = binding.navigationView.h.c_4.getChildAt(0);
        TextView text = (TextView) headerView.findViewById(R.id.lc);
        text.setTypeface(d.d.a.b.a.e0());
        SwitchCompat categoryItem = (SwitchCompat) binding.navigationView.getMenu().findItem(R.id.b5).getActionView();
        // The switch starts from the "night" preference, which is false when unset.
        categoryItem.setChecked(App.instance.prefs.getBoolean("night", false));
        categoryItem.setOnCheckedChangeListener(new NoOpCheckedChangeListener(this));
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
        loadCategories();
        // Registered after the first load starts and unregistered in onDestroy; the two calls must
        // stay paired.
        l.b.a.c_2.b().j(this);
    }

    public final void loadCategories() {
        App.instance.daoSession.loadCategories()
                .b(categoriesSubscriber)
                .e(n.n.b.a.a())
                .g(new l_2<List<Category>>() {
                    @Override
                    public void a(Throwable e) {
                        LogUtil.log(Level.SEVERE, "MainActivity", "fetch error", e);
                    }

                    @Override
                    public void c() {

                    }

                    @Override
                    public void e(List<Category> todos) {
                        categories = todos;
                        // Tabs are hidden when there is at most one category. A new adapter is
                        // built on each load, and a page is chosen only after it is attached.
                        binding.tabLayout.setVisibility(todos.size() > 1 ? View.VISIBLE : View.GONE);
                        pagerAdapter = new CategoryPagerAdapter(MainActivity.this.l(), MainActivity.this.categories);
                        binding.viewPager.setAdapter(pagerAdapter);
                        binding.tabLayout.setViewPager(binding.viewPager);
                        binding.tabLayout.setOnClickListener(new MainCategoryClickListener(MainActivity.this));
                        selectCategoryFromIntent();
                    }
                });
    }

    public final void selectCategoryFromIntent() {
        String uuid = getIntent().getStringExtra("category_uuid");
        // Falls back to the stored default category. The first uuid match wins, and no match
        // leaves the pager where it is.
        if (l.a.a.a.c_2.b(uuid)) {
            uuid = App.instance.prefs.getString("default_category", "");
        }
        for (int i = 0; i < categories.size(); i++) {
            if (l.a.a.a.c_2.a(categories.get(i).getUuid(), uuid)) {
                binding.viewPager.v(i, false);
                break;
            }
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @l.b.a.m_2(threadMode = ThreadMode.MAIN)
    public void onCategoryRefreshEvent(ExportEvent event) {
        loadCategories();
    }

    public n.p.b<List<Category>> categoriesSubscriber = new n.p.b<List<Category>>() {

        @Override
        public void a(List<Category> categories) {
            SharedPreferences prefs = App.instance.prefs;
            // Also mirrors the stored time into App.lastSyncTime, where 0 means no sync was ever
            // recorded.
            long lastTime = App.lastSyncTime = prefs.getLong("la", 0L);
            BaseDateTime lastDate = new DateTime(lastTime);
            BaseDateTime nowDate = new DateTime();
            // Whole days between the last sync and now
            DurationFieldType daysType = DurationFieldType.h;
            l.c.a.a chronology = lastDate.b();
            // Counts whole days: a last sync 30 hours ago gives 1 and one 20 hours ago gives 0.
            // The state request therefore runs on first use or after at least one full day.
            int interval = Days.g(daysType.a(chronology == null ? ISOChronology.R() : chronology)
                    .f(nowDate.z(), lastDate.z())).f();
            if (App.lastSyncTime == 0L || interval > 0) {
                // The new time is saved before the request is sent, so a failed request is not
                // retried until a later check finds a full day has passed.
                prefs.edit().putLong("la", System.currentTimeMillis()).apply();
                ApiHelper apiHelper = App.instance.syncManager;
                apiHelper.retrofit.b(StateApi.class).state()
                        .b(apiHelper.callBackToObservable)
                        .d(new IntegerResultHandler(apiHelper))
                        .b(TodoDatabaseReset.deleteListener)
                        .g(new ServerSubscriber<>());
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        l.b.a.c_2.b().l(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the lookup below reads the new category_uuid extra.
        setIntent(intent);
        selectCategoryFromIntent();
    }

    @l.b.a.m_2(threadMode = ThreadMode.MAIN)
    public void onToCategoryEvent(CategoryChangeEvent event) {
        // indexOf relies on Category equality; a category not in the current list is ignored.
        int i = pagerAdapter.categories.indexOf(event.category);
        if (i >= 0) {
            binding.viewPager.setCurrentItem(i);
        }
    }

}
