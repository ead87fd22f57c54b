/*
 * Starts the launcher screen in Robolectric and follows any screens that finish at once to the one
 * they started. It then lets queued work run, writes a PNG of the final window and lists the
 * window's visible texts. launch drives the flow, writePng renders the decor view and counts its
 * colours, and dumpTexts walks the same view tree. Both need the view to be laid out, which setup
 * and the idle rounds provide.
 */
package com.selrarex.todomanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * Not a test (its name matches none of surefire's patterns): starts the app in Robolectric.
 * Launches the manifest's MAIN/LAUNCHER activity, lets it settle, writes a PNG of its window
 * and prints the texts on screen. Output file: -Dlaunch.png=PATH (default target/screenshots/launch.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a common phone: 720x1280 px
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The intent is resolved from the manifest, so the starting screen is whatever the app
        // declares.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (intent == null) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the window is laid out
        // before drawing.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        // a screen that finishes at once (the splash) hands on to the one it started
        Intent next;
        // The loop stops at the first screen that stays open, or when a finishing screen started
        // nothing; cls follows along, so the printout names the last screen.
        while (c.get().isFinishing()
                && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            c = Robolectric.buildActivity(cls, next).setup();
        }
        try {
            // Forty rounds of idle plus a 25 ms sleep give background threads about one second to
            // post results.
            for (int i = 0; i < 40; i++) { // let posted work (async loads, animations) settle
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            shadowOf(Looper.getMainLooper()).idle();
            View root = c.get().getWindow().getDecorView();
            File out = new File(System.getProperty("launch.png", "target/screenshots/launch.png"));
            int colours = writePng(root, out);
            System.out.println("Launched " + cls.getName() + " (" + root.getWidth() + "x" + root.getHeight() + ", "
                    + colours + " colours) -> " + out.getAbsolutePath());
            dumpTexts(root, "  ");
        } finally {
            // close tears the activity down even when writing the PNG fails.
            c.close();
        }
    }

    private static void dumpTexts(View v, String indent) {
        // An invisible or gone view hides its whole subtree, so none of it is printed; the indent
        // is passed on unchanged, so the listing is flat.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dumpTexts(g.getChildAt(i), indent);
            }
        }
    }

    private static int writePng(View view, File file) throws IOException {
        int w = view.getWidth(), h = view.getHeight();
        if (w == 0 || h == 0) {
            throw new IllegalStateException("view not laid out: " + w + "x" + h);
        }
        // A 720x1280 window makes a 720x1280 bitmap, which gives 921,600 pixels to scan below.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        // FileOutputStream does not create folders, so the parent path is made first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("PNG compress failed");
            }
        }
        // Counting distinct ARGB values shows whether anything was drawn: a window of one flat
        // colour gives 1.
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        Set<Integer> colours = new HashSet<>();
        for (int p : px) {
            colours.add(p);
        }
        return colours.size();
    }
}
