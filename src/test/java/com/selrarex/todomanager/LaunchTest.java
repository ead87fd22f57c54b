/*
 * Starts the splash screen as the launcher would and checks that it finishes and hands over to the
 * main screen. The main screen's pager holds only the default category's page, titled with today's
 * day of month.
 */
package com.selrarex.todomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selrarex.todomanager.splash.SplashActivity;

import app.category.CategoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensTheMainScreenOnTheDefaultCategory() {
        SplashActivity splash = Ui.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertTrue(splash.isFinishing());
        MainActivity main = Ui.next(MainActivity.class);
        Ui.waitFor(() -> main.pagerAdapter != null);
        assertEquals(1, main.pagerAdapter.getCount());
        CategoryFragment page = (CategoryFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertEquals("default", page.category.getUuid());
        // The title may be zero-padded, so a leading 0 is removed: "05" becomes "5", which matches
        // getDayOfMonth.
        assertEquals(String.valueOf(new org.joda.time.LocalDate().getDayOfMonth()), page.binding.titleView.getText().toString().replaceFirst("^0", ""));
    }
}
