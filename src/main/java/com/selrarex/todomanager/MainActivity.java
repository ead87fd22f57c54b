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

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.selrarex.todomanager.data.local.Category;

import ui.main.MainCategoryClickListener;
import ui.main.NavigationItemListener;
import ui.main.NoOpCheckedChangeListener;
import ui.lock.LockScreenActivity;

import app.category.CategoryFragment;
import app.databinding.ActivityMainBinding;
import app.shared.ui.util.DrawableUtils;
import app.event.CategoryChangeEvent;
import app.event.CategoryRefreshEvent;
import app.network.ApiHelper;
import app.network.IntegerResultHandler;
import app.network.ServerSubscriber;
import app.network.StateApi;
import app.util.LogUtil;
import app.util.TodoDatabaseReset;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.base.BaseDateTime;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MainActivity extends LockScreenActivity {

    public static final int defaultFlag = 0;
    public ActivityMainBinding binding;
    public List<Category> categories = new ArrayList<>();
    public CategoryPagerAdapter pagerAdapter;
    /**
     * Holds the very list passed in, not a copy, so the page count follows whatever list the
     * activity hands over on each load.
     */
    public static class CategoryPagerAdapter extends FragmentStatePagerAdapter {

        public List<Category> categories = new ArrayList<>();

        public CategoryPagerAdapter(FragmentManager supportFragmentManager, List<Category> categories) {
            super(supportFragmentManager);
            this.categories = categories;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        /** A page for the category, handed to it as its "category" argument. */
        @Override
        public Fragment getItem(int position) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("category", categories.get(position));
            Fragment fragment = new CategoryFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        /** The tab title: the name, or "Default" for the unnamed default category. */
        @Override
        public CharSequence getPageTitle(int position) {
            Category category = categories.get(position);
            if (StringUtils.equals(category.getUuid(), "default") && StringUtils.isBlank(category.getName())) {
                return App.instance.getString(R.string.ad);
            }
            return category.getName();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        binding.drawerLayout.openDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = binding.drawerLayout;
        // Back closes an open start drawer first; the default back handling runs only when the
        // drawer is closed.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a8);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(this, R.drawable.g0, R.color.bu));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");
        NavigationView navigationView = binding.navigationView;

        final ViewGroup navigationMenuView = (NavigationMenuView) navigationView.getChildAt(0);
        // Hides the scroll bar of the drawer's menu list when that first child is present.
        if (navigationMenuView != null) {
            navigationMenuView.setVerticalScrollBarEnabled(false);
        }
        View headerView = binding.navigationView.getHeaderView(0);
        TextView text = headerView.findViewById(R.id.lc);
        text.setTypeface(DrawableUtils.getTypeface());
        SwitchCompat nightSwitch = (SwitchCompat) binding.navigationView.getMenu().findItem(R.id.b5).getActionView();
        // The switch starts from the "is_night" preference, which is false when unset.
        nightSwitch.setChecked(App.instance.prefs.getBoolean("is_night", false));
        nightSwitch.setOnCheckedChangeListener(new NoOpCheckedChangeListener(this));
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
        loadCategories();
        // Registered after the first load starts and unregistered in onDestroy; the two calls must
        // stay paired.
        EventBus.getDefault().register(this);
    }

    public final void loadCategories() {
        App.instance.repository.loadCategories()
                .doOnNext(dailyStateCheck)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Category>>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log(Level.SEVERE, "MainActivity", "fetch error", e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<Category> loaded) {
                        categories = loaded;
                        // Tabs are hidden when there is at most one category. A new adapter is
                        // built on each load, and a page is chosen only after it is attached.
                        binding.tabLayout.setVisibility(loaded.size() > 1 ? View.VISIBLE : View.GONE);
                        pagerAdapter = new CategoryPagerAdapter(MainActivity.this.getSupportFragmentManager(), MainActivity.this.categories);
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
        if (StringUtils.isBlank(uuid)) {
            uuid = App.instance.prefs.getString("default_category", "");
        }
        for (int i = 0; i < categories.size(); i++) {
            if (StringUtils.equals(categories.get(i).getUuid(), uuid)) {
                binding.viewPager.setCurrentItem(i, false);
                break;
            }
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryRefreshEvent(CategoryRefreshEvent event) {
        loadCategories();
    }

    public Action1<List<Category>> dailyStateCheck = new Action1<List<Category>>() {

        @Override
        public void call(List<Category> categories) {
            SharedPreferences prefs = App.instance.prefs;
            // Also mirrors the stored time into App.lastSyncTime, where 0 means no sync was ever
            // recorded.
            long lastTime = App.lastSyncTime = prefs.getLong("la", 0L);
            BaseDateTime lastDate = new DateTime(lastTime);
            BaseDateTime nowDate = new DateTime();
            // Whole days between the last sync and now
            // Counts whole days: a last sync 30 hours ago gives 1 and one 20 hours ago gives 0.
            // The state request therefore runs on first use or after at least one full day.
            int interval = Days.daysBetween(lastDate, nowDate).getDays();
            if (App.lastSyncTime == 0L || interval > 0) {
                // The new time is saved before the request is sent, so a failed request is not
                // retried until a later check finds a full day has passed.
                prefs.edit().putLong("la", System.currentTimeMillis()).apply();
                ApiHelper apiHelper = App.instance.apiHelper;
                apiHelper.retrofit.create(StateApi.class).saveState()
                        .doOnNext(apiHelper.resultCallback)
                        .map(new IntegerResultHandler(apiHelper))
                        .doOnNext(TodoDatabaseReset.deleteListener)
                        .subscribe(new ServerSubscriber<>());
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the lookup below reads the new category_uuid extra.
        setIntent(intent);
        selectCategoryFromIntent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToCategoryEvent(CategoryChangeEvent event) {
        // indexOf relies on Category equality; a category not in the current list is ignored.
        int i = pagerAdapter.categories.indexOf(event.category);
        if (i >= 0) {
            binding.viewPager.setCurrentItem(i);
        }
    }

}
