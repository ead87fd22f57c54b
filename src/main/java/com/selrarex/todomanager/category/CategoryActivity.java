/*
 * Builds its content through data binding and installs the layout's toolbar as the action bar,
 * with a tinted up arrow and an empty title. It hosts CategoryListFragment in container co, and Up
 * navigation is routed to the normal back press.
 */
package com.selrarex.todomanager.category;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.selrarex.todomanager.R;

import app.databinding.FrameToolbarBinding;
import app.shared.ui.util.DrawableUtils;
import ui.category.CategoryListFragment;
import ui.lock.LockScreenActivity;

/**
 * The category grid: CategoryListFragment under a toolbar. Picking a card closes this screen.
 */
public class CategoryActivity extends LockScreenActivity {
    /**
     * Kept as a field so the bound views stay reachable after onCreate returns.
     */
    public FrameToolbarBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a3);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(this, R.drawable.ex, R.color.bu));
        actionBar.setTitle("");
        // The fragment is added only on a first launch. After recreation the fragment manager
        // restores the existing fragment, and replacing it again would throw away that restored
        // state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.co, new CategoryListFragment()).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Reusing the back press makes Up behave exactly like Back; returning true marks the event
        // as handled.
        onBackPressed();
        return true;
    }
}
