/*
 * Subscriber for the image export. When a value arrives it shares the saved file through a
 * FileProvider URI in a chooser. On completion the progress dialog is dismissed; on error it is
 * dismissed too, and the message is shown as a toast and logged.
 */
package app.export;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.selrarex.todomanager.export.ExportImageActivity;

import app.util.LogUtil;

import java.io.File;
import java.util.logging.Level;

import rx.Subscriber;

public class ExportShareSubscriber extends Subscriber {

    public final ProgressDialog dialog;
    public final File file;
    public final ExportImageActivity activity;

    public ExportShareSubscriber(ExportImageActivity context, ProgressDialog dialog, File file) {
        this.activity = context;
        this.dialog = dialog;
        this.file = file;
    }

    @Override
    public void onCompleted() {
        dialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // rx drops the onCompleted that follows an error, so the dialog is dismissed here too.
        dialog.dismiss();
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        LogUtil.log(Level.INFO, "EIActivity", "export error", e);
    }

    @Override
    public void onNext(Object o) {
        // The authority is the package name plus ".fileProvider", so package "x.y" gives
        // "x.y.fileProvider". getUriForFile throws if no FileProvider is declared with that
        // authority.
        Uri shareUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fileProvider", file);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The wildcard image type lets any app that takes images appear in the chooser.
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The file's URI is passed only through EXTRA_STREAM, and the chooser title is "More".
        activity.startActivity(Intent.createChooser(shareIntent, "More"));

        LogUtil.info("EIActivity", "share image success");
    }
}
