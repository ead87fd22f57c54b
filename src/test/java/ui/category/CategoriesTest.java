package ui.category;

import static app.category.CategoryPageTest.category;
import static app.category.CategoryPageTest.page;
import static app.category.CategoryPageTest.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.MainActivity;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.Ui;
import com.selrarex.todomanager.category.CategoryActivity;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.CategoryDao;
import com.selrarex.todomanager.done.DoneActivity;
import com.selrarex.todomanager.feedback.FeedbackActivity;
import com.selrarex.todomanager.setting.SettingActivity;

import app.ui.adapter.ItemViewHolder;
import app.view.InputView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    static CategoryListFragment grid(CategoryActivity activity, int count) {
        CategoryListFragment fragment = (CategoryListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        Ui.waitFor(() -> fragment.adapter.getItemCount() == count);
        Ui.idle();
        return fragment;
    }

    static View card(CategoryListFragment grid, int position) {
        return ((ItemViewHolder) grid.binding.recyclerView.findViewHolderForAdapterPosition(position)).holder.itemView;
    }

    static Category stored(String name) {
        return App.instance.repository.session.categoryDao.queryBuilder().where(CategoryDao.Properties.Name.eq(name)).unique();
    }

    static void typeAndConfirm(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        InputView input = (InputView) dialog.findViewById(R.id.input_edit).getParent().getParent();
        input.getEditText().setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
    }

    static void longPressChoose(View card, int itemId) {
        card.findViewById(R.id.co).performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        Ui.idle();
    }

    @Test
    public void gridShowsEachCategoryWithItsCountAndBackground() {
        Category work = category("work", "Work");
        work.setBg("a#sheep.json");
        App.instance.repository.saveCategory(work);
        seed("default", "a", 0, 1);
        seed("default", "b", 0, 2);
        CategoryListFragment grid = grid(Ui.start(CategoryActivity.class, new Intent()), 3);
        CategoryItem first = (CategoryItem) ((ItemViewHolder) grid.binding.recyclerView.findViewHolderForAdapterPosition(0)).holder;
        assertEquals("Default", first.binding.titleView.getText().toString());
        assertEquals("2", first.binding.textView.getText().toString());
        assertEquals(View.GONE, first.binding.animationView.getVisibility());
        CategoryItem second = (CategoryItem) ((ItemViewHolder) grid.binding.recyclerView.findViewHolderForAdapterPosition(1)).holder;
        assertEquals("Work", second.binding.titleView.getText().toString());
        assertEquals(View.VISIBLE, second.binding.animationView.getVisibility());
        assertEquals(AddCategoryItem.class, grid.adapter.items.get(2).holderClass);
    }

    @Test
    public void addACategory() {
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        CategoryListFragment grid = grid(Ui.start(CategoryActivity.class, new Intent()), 2);
        card(grid, 1).findViewById(R.id.co).performClick();
        typeAndConfirm(" ");
        assertEquals("Name cannot be empty", ShadowToast.getTextOfLatestToast());
        assertEquals(1, App.instance.repository.session.categoryDao.count());

        card(grid, 1).findViewById(R.id.co).performClick();
        typeAndConfirm("Home");
        Category home = stored("Home");
        assertTrue(home.getUuid().length() > 10);
        assertTrue(home.getCreateTime() > 0);
        Ui.waitFor(() -> grid.adapter.getItemCount() == 3);
        Ui.waitFor(() -> main.pagerAdapter.getCount() == 2);
        assertEquals(View.VISIBLE, main.binding.tabLayout.getVisibility());
    }

    @Test
    public void renameACategory() {
        category("work", "Work");
        CategoryListFragment grid = grid(Ui.start(CategoryActivity.class, new Intent()), 3);
        longPressChoose(card(grid, 1), 99);
        typeAndConfirm("");
        assertEquals("Name cannot be empty", ShadowToast.getTextOfLatestToast());
        longPressChoose(card(grid, 1), 99);
        typeAndConfirm("Office");
        assertEquals("work", stored("Office").getUuid());
        longPressChoose(card(grid, 0), 99);
        typeAndConfirm("Inbox");
        assertEquals("default", stored("Inbox").getUuid());
    }

    @Test
    public void deleteACategory() {
        category("work", "Work");
        seed("work", "w", 0, 1);
        seed("default", "d", 0, 2);
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        Ui.waitFor(() -> main.pagerAdapter != null && main.pagerAdapter.getCount() == 2);
        CategoryListFragment grid = grid(Ui.start(CategoryActivity.class, new Intent()), 3);
        card(grid, 0).findViewById(R.id.co).performLongClick();
        assertNull(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(102));
        longPressChoose(card(grid, 1), 102);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> "Deleted".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(stored("Work"));
        assertEquals(1, App.instance.repository.session.todoDao.count());
        Ui.waitFor(() -> main.pagerAdapter.getCount() == 1);
        assertEquals(View.GONE, main.binding.tabLayout.getVisibility());
    }

    @Test
    public void tapACardToSwitchPage() {
        category("work", "Work");
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        Ui.waitFor(() -> main.pagerAdapter != null && main.pagerAdapter.getCount() == 2);
        main.binding.tabLayout.performClick();
        CategoryActivity categories = Ui.next(CategoryActivity.class);
        CategoryListFragment grid = grid(categories, 3);
        card(grid, 1).findViewById(R.id.co).performClick();
        assertTrue(categories.isFinishing());
        assertEquals(1, main.binding.viewPager.getCurrentItem());
    }

    /** Runs the drawer's slide to its end, a frame at a time (nothing draws here). */
    static void frames(View view) {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.computeScroll();
        }
    }

    @Test
    public void mainScreenNavigation() {
        category("work", "Work");
        MainActivity main = Ui.start(MainActivity.class, new Intent().putExtra("category_uuid", "work"));
        Ui.waitFor(() -> main.pagerAdapter != null);
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        assertEquals("Default", main.pagerAdapter.getPageTitle(0).toString());
        page(main, "work");
        main.onNewIntent(new Intent().putExtra("category_uuid", "default"));
        assertEquals(0, main.binding.viewPager.getCurrentItem());

        main.onSupportNavigateUp();
        frames(main.binding.drawerLayout);
        assertTrue(main.binding.drawerLayout.isDrawerOpen(Gravity.START));
        main.onBackPressed();
        frames(main.binding.drawerLayout);
        assertFalse(main.binding.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());

        // the done list opens whole: no category
        int[] items = {R.id.nav_category, R.id.nav_done, R.id.nav_setting, R.id.nav_feedback};
        Class<?>[] screens = {CategoryActivity.class, DoneActivity.class, SettingActivity.class, FeedbackActivity.class};
        for (int i = 0; i < items.length; i++) {
            main.binding.navigationView.getMenu().performIdentifierAction(items[i], 0);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertNull(intent.getSerializableExtra("CATEGORY"));
        }
    }
}
