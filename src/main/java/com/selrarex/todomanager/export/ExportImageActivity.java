package com.selrarex.todomanager.export;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.list.TodoItemView;

import app.shared.ui.util.DrawableUtils;

import app.databinding.LinearFrameToolbarBinding;
import app.export.BitmapSaver;
import app.export.ExportShareSubscriber;
import app.util.DensityUtil;
import app.util.LogUtil;
import ui.lock.LockScreenActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import rx.Emitter;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;

public class ExportImageActivity extends LockScreenActivity {
    /**
     * The empty initial list is replaced in onCreate by the list from the intent.
     */
    public List<Todo> undoList = new ArrayList<>();
    public LinearFrameToolbarBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a5);
        setSupportActionBar(binding.toolbar);
        final ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(this, R.drawable.ex, R.color.bu));
        actionBar.setTitle("");
        binding.titleView.setTypeface(DrawableUtils.getTypeface());
        binding.textView.setTypeface(DrawableUtils.getTypeface());
        // The key here is lowercase "category", and a category extra is required because its name
        // is read without a null check.
        Category category = (Category) getIntent().getSerializableExtra("category");
        //判断是否默认分类
        if (StringUtils.isBlank(category.getName())) {
            LocalDate now = new LocalDate(System.currentTimeMillis(), ISOChronology.getInstance());
            binding.titleView.setText(now.toString("dd"));
            binding.textView.setText(now.toString("yyyy - MM"));
        }else{
            binding.titleView.setText(category.getName());
            binding.textView.setText("");
        }
        undoList = (List<Todo>) getIntent().getSerializableExtra("undo_list");
        //重置界面
        binding.linearLayout.removeAllViews();
        for (Todo todo : undoList) {
            TodoItemView itemView = new TodoItemView(this);
            itemView.setData(todo);
            // Disabling each view makes the list display-only.
            itemView.setEnabled(false);
            binding.linearLayout.addView(itemView);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.d, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.b7) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Loading");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            View viewPanel = binding.frameLayout;
            viewPanel.setDrawingCacheEnabled(true);
            // These are the laid-out size, so the panel must have been measured. createBitmap
            // throws for a zero width or height.
            int childWidth = viewPanel.getWidth();
            int childHeight = viewPanel.getHeight();
            Bitmap bmp = Bitmap.createBitmap(childWidth, childHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            viewPanel.draw(canvas);

            // With a 0 dp offset, the destination has the same size as the snapshot and the
            // snapshot lands at its left edge.
            final Bitmap destBmp = Bitmap.createBitmap((int) (childWidth + DensityUtil.dpToPx(this, 0.0F)), childHeight, Bitmap.Config.ARGB_8888);
            Canvas destCanvas = new Canvas(destBmp);
            // The solid fill is painted under any transparent parts of the panel before the image
            // is saved as JPEG.
            destCanvas.drawColor(this.getColor(R.color.c5));
            destCanvas.drawBitmap(bmp, DensityUtil.dpToPx(this, 0.0F), 0.0F, null);
            viewPanel.setDrawingCacheEnabled(false);
            viewPanel.destroyDrawingCache();

            LogUtil.info("EIActivity", "create exportFile");
            // The millisecond timestamp gives each export its own file name in the external cache
            // directory.
            final File exportFile = new File(getExternalCacheDir(), "image" + System.currentTimeMillis() + ".jpg");

            // The DROP mode discards emissions the subscriber can't keep up with. debounce
            // forwards a value only after a second with no newer one, so the subscriber gets just
            // the last result.
            Observable.create(new BitmapSaver(this, destBmp, exportFile), Emitter.BackpressureMode.DROP).
                            debounce(1000, TimeUnit.MILLISECONDS).
                            subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribe(new ExportShareSubscriber(this, dialog, exportFile));

        }
        // The selection is passed to super even after the export has started.
        return super.onOptionsItemSelected(item);
    }
}
