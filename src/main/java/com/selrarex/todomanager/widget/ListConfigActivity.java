/*
 * Configures a home-screen list widget: it reads the widget id from the launching intent, sets up
 * the toolbar with a tinted up arrow and a title, and shows a WidgetConfigFragment in the
 * container view. The fragment is first looked up by its class-name tag so that an existing
 * instance is reused. It is then added under that same tag.
 */
package com.selrarex.todomanager.widget;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.selrarex.todomanager.R;
import app.databinding.AbstractToolbarBinding;
import app.shared.ui.util.DrawableUtils;
import ui.lock.LockScreenActivity;
import app.widget.WidgetConfigFragment;

import org.apache.commons.lang3.ObjectUtils;

public class ListConfigActivity extends LockScreenActivity {
    public AbstractToolbarBinding binding;
    public int widgetId;
    public WidgetConfigFragment listFragment;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class runs its
        // own onCreate.
        lockEnabled = false;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ac);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Falls back to INVALID_APPWIDGET_ID when the extra is absent; with no extras at all,
            // widgetId keeps its default of 0.
            widgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
            Log.d("ListMemoryConfig", "appWidgetId: " + widgetId);
        }

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(this, R.drawable.ex, R.color.bu));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.dt);
        if (listFragment == null) {
            Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(
                    WidgetConfigFragment.class.getName());
            Bundle arguments = new Bundle();
            Fragment newFragment = new WidgetConfigFragment();
            newFragment.setArguments(arguments);
            // A fragment found by tag wins; otherwise the new one with an empty argument bundle is
            // used.
            listFragment = (WidgetConfigFragment) ObjectUtils.firstNonNull(existingFragment, newFragment);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.co, listFragment,
                WidgetConfigFragment.class.getName()).commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
