package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.data.local.AppWidget;
import com.selrarex.todomanager.data.local.Todo;

import app.sort.TodoComparator;
import app.widget.WidgetItem;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's small static helpers.
 */
public final class AppUtil {

    /** Id of the channel entry in the APK signing block. */
    public static final int CHANNEL_BLOCK_ID = 0x71777777;

    private AppUtil() {
    }

    /** Transparent, edge-to-edge system bars with light icons, for dark screens. */
    public static void applyDarkWindowStyle(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /** Focuses the view and shows the soft keyboard for it. */
    public static void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Whether a category background holds an animation: stored as "a#" and the asset file. */
    public static boolean isAnimationBg(String bg) {
        return bg != null && bg.startsWith("a#") && bg.length() > 2;
    }

    /** The animation's asset file in a category background. */
    public static String getAnimationFile(String bg) {
        return bg.substring(2);
    }

    /** The widget's rows: the open todos of its category in the app's order; none without a record. */
    public static List<WidgetItem> loadWidgetItems(int appWidgetId) {
        List<WidgetItem> items = new ArrayList<>();
        AppWidget widget = App.instance.repository.findAppWidget(appWidgetId);
        if (widget == null) {
            return items;
        }
        List<Todo> todos = new ArrayList<>(App.instance.repository.loadTodosByCategory(widget.getUuid()).toBlocking().single());
        TodoComparator comparator = new TodoComparator(null);
        Collections.sort(todos, comparator::call);
        for (Todo todo : todos) {
            WidgetItem item = new WidgetItem();
            item.uuid = todo.getUuid();
            item.title = todo.getContent();
            items.add(item);
        }
        return items;
    }

    /**
     * The device name sent as "d": the capitalised model, led by the device name unless the model
     * already starts with it.
     */
    public static String getDeviceName(String device, String model, String capitalizedModel) {
        if (model == null || device == null || model.toLowerCase().startsWith(device.toLowerCase())) {
            return capitalizedModel;
        }
        return device + " " + capitalizedModel;
    }

    /** The device name as it is sent: Base64 of its UTF-8 bytes, on one line. */
    public static String encodeDeviceInfo(String deviceInfo) {
        return deviceInfo == null ? "" : Base64.encodeToString(deviceInfo.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The channel JSON that the APK carries in its signing block (before the zip's central
     * directory), or null when the file has none.
     */
    public static String readApkChannel(File apk) {
        if (!apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            // the end of central directory record: 22 bytes, then a comment of at most 65535
            for (long eocd = length - 22; eocd >= Math.max(0, length - 22 - 0xFFFF); eocd--) {
                if (readLe(file, eocd, 4).getInt() != 0x06054b50) {
                    continue;
                }
                long centralDir = readLe(file, eocd + 16, 4).getInt() & 0xFFFFFFFFL;
                if (centralDir < 24) {
                    return null;
                }
                ByteBuffer footer = readLe(file, centralDir - 24, 24);
                long blockSize = footer.getLong();
                byte[] magic = new byte[16];
                footer.get(magic);
                if (!"APK Sig Block 42".equals(new String(magic, StandardCharsets.US_ASCII))
                        || blockSize < 24 || blockSize > centralDir - 8) {
                    return null;
                }
                // the id-value pairs between the two size fields
                ByteBuffer pairs = readLe(file, centralDir - blockSize, (int) (blockSize - 24));
                while (pairs.remaining() >= 12) {
                    long pairLength = pairs.getLong();
                    int id = pairs.getInt();
                    if (pairLength < 4 || pairLength - 4 > pairs.remaining()) {
                        return null;
                    }
                    byte[] value = new byte[(int) (pairLength - 4)];
                    pairs.get(value);
                    if (id == CHANNEL_BLOCK_ID) {
                        return new String(value, StandardCharsets.UTF_8);
                    }
                }
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static ByteBuffer readLe(RandomAccessFile file, long position, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(position);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
