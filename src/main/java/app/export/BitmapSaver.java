/*
 * Body of an emitter-based Observable that writes the bitmap to the file as a quality-75 JPEG. On
 * success it emits true and logs the file size; an IOException is passed to onError. onCompleted
 * is then called from the finally block in both cases. The activity argument is not stored.
 */
package app.export;

import android.graphics.Bitmap;
import android.util.Log;

import com.selrarex.todomanager.export.ExportImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Emitter;
import rx.functions.Action1;

public class BitmapSaver implements Action1 {

    public final Bitmap bitmap;
    public final File file;

    public BitmapSaver(ExportImageActivity context, Bitmap bitmap, File file) {
        this.bitmap = bitmap;
        this.file = file;
    }

    @Override
    public void call(Object o) {
        Emitter e = (Emitter) o;
        // try-with-resources closes the output stream whether or not compress succeeds.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
            Log.d("EIActivity", "file size: " + file.length());
            e.onNext(true);
        } catch (IOException e1) {
            e1.printStackTrace();
            e.onError(e1);
        } finally {
            e.onCompleted();
        }
    }
}
