/*
 * Robolectric tests of a category page's popup menu on the main screen: setting the default
 * category, picking or clearing a background, opening the sort screen and exporting the page as an
 * image. menu opens the popup from imageButton, calls its listener with the item of the given id,
 * then idles so the action's background work finishes. stored reads a category back fresh from the
 * database. Pages come from CategoryPageTest.page, so each test starts MainActivity first.
 */
package app.category;

import static app.category.CategoryPageTest.category;
import static app.category.CategoryPageTest.page;
import static app.category.CategoryPageTest.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.MainActivity;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.Ui;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.export.ExportImageActivity;
import com.selrarex.todomanager.sort.SortActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PageMenuTest {

    static void menu(CategoryFragment page, int id) {
        page.binding.imageButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the menu item found by id, rather than by clicking
        // a view in the popup.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        Ui.idle();
    }

    static Category stored(String uuid) {
        // detachAll clears the DAO's cache of loaded entities, so the query builds a new Category
        // from the row and sees a bg written through another object.
        App.instance.repository.session.categoryDao.detachAll();
        return App.instance.repository.session.categoryDao.queryBuilder()
                .where(com.selrarex.todomanager.data.local.CategoryDao.Properties.Uuid.eq(uuid)).unique();
    }

    @Test
    public void setAsDefault() {
        category("work", "Work");
        MainActivity main = Ui.start(MainActivity.class, new Intent().putExtra("category_uuid", "work"));
        // Item 99 writes work to the default_category preference and shows the Saved toast; a new
        // main screen started with no extra then opens on work.
        menu(page(main, "work"), 99);
        assertEquals("work", App.instance.prefs.getString("default_category", ""));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        MainActivity again = Ui.start(MainActivity.class, new Intent());
        Ui.waitFor(() -> again.pagerAdapter != null);
        assertEquals("work", again.pagerAdapter.categories.get(again.binding.viewPager.getCurrentItem()).getUuid());
    }

    @Test
    public void background() {
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        CategoryFragment page = page(main, "default");
        menu(page, 102);
        assertTrue(page.dialog.isShowing());
        RecyclerView grid = page.dialog.findViewById(R.id.hs);
        // The background grid has 21 entries.
        assertEquals(21, grid.getAdapter().getItemCount());
        // A RecyclerView creates view holders only once it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 720, 1280);
        // Picking entry 1 closes the dialog, shows the animation view and stores that entry's name
        // as the category's bg.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.i1).performClick();
        assertFalse(page.dialog.isShowing());
        assertEquals(View.VISIBLE, page.binding.animationView.getVisibility());
        assertEquals("a#sombra-the-dog.json", stored("default").getBg());

        menu(page, 102);
        // bg_clear stores an empty bg and hides the animation, while bg_close below only dismisses
        // the dialog.
        page.dialog.findViewById(R.id.bg_clear).performClick();
        assertFalse(page.dialog.isShowing());
        assertEquals(View.GONE, page.binding.animationView.getVisibility());
        assertEquals("", stored("default").getBg());

        menu(page, 102);
        page.dialog.findViewById(R.id.bg_close).performClick();
        assertFalse(page.dialog.isShowing());
    }

    @Test
    public void sort() {
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        menu(page(main, "default"), 100);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SortActivity.class.getName(), intent.getComponent().getClassName());
        // Item 100 starts the sort screen with the page's category in the CATEGORY extra.
        assertEquals("default", ((Category) intent.getSerializableExtra("CATEGORY")).getUuid());
    }

    /**
     * Native graphics mode makes drawing produce real pixels, so the saved JPEG has the frame's
     * real size.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void exportAsImage() throws Exception {
        seed("default", "buy milk", 0, 1);
        MainActivity main = Ui.start(MainActivity.class, new Intent());
        menu(page(main, "default"), 101);
        ExportImageActivity export = Ui.next(ExportImageActivity.class);
        assertEquals(1, export.binding.linearLayout.getChildCount());
        assertEquals(String.valueOf(new org.joda.time.LocalDate().toString("dd")), export.binding.titleView.getText().toString());
        shadowOf(export).clickMenuItem(R.id.b7);
        Intent[] chooser = new Intent[1];
        // The chooser is started only after the image is written, so the test polls for it and
        // stores the intent through the array.
        Ui.waitFor(() -> (chooser[0] = shadowOf(export).getNextStartedActivity()) != null);
        // The chooser wraps the share intent, whose stream is a content Uri from the app's file
        // provider.
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.selrarex.todomanager.fileProvider", uri.getAuthority());
        File[] files = export.getExternalCacheDir().listFiles();
        assertEquals(1, files.length);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the width and height into size without building a bitmap;
        // both must equal the frame layout's size.
        size.inJustDecodeBounds = true;
        byte[] jpeg = java.nio.file.Files.readAllBytes(files[0].toPath());
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, size);
        assertEquals(export.binding.frameLayout.getWidth(), size.outWidth);
        assertEquals(export.binding.frameLayout.getHeight(), size.outHeight);
        assertTrue(size.outWidth > 0);

        // Writing fails, as the cache folder is a plain file: the error is shown and the dialog goes.
        File cache = export.getExternalCacheDir();
        // The file is deleted first, since File.delete does not remove a directory that still has
        // files in it.
        files[0].delete();
        cache.delete();
        cache.createNewFile();
        shadowOf(export).clickMenuItem(R.id.b7);
        // The latest dialog is the progress dialog shown while the image is written.
        Dialog progress = ShadowDialog.getLatestDialog();
        Ui.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(progress.isShowing());
    }
}
