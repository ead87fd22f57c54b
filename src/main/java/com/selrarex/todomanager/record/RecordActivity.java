package com.selrarex.todomanager.record;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import ui.lock.LockScreenActivity;
import com.example.todo.databinding.ActivityRecordBinding;
import app.event.SaveSuccessEvent;
import app.record.CategoryObserver;
import app.record.RecordClickListener;
import com.selrarex.todomanager.App;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.CategoryDao;
import com.selrarex.todomanager.data.local.Todo;

import java.util.UUID;

import app.shared.ui.util.DrawableUtils;
import app.util.AppUtil;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import rx.android.schedulers.AndroidSchedulers;

public class RecordActivity extends LockScreenActivity {
    public ActivityRecordBinding binding;

    public boolean isSaving;
    public boolean isEditing;

    public Todo todo;

    public Category category;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a9);
        setSupportActionBar(binding.toolbar);

        // 初始ActionBar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(this, R.drawable.ex, R.color.bu));
        actionBar.setTitle("");

        todo = (Todo) getIntent().getSerializableExtra("TODO");
        category = (Category) getIntent().getSerializableExtra("CATEGORY");
        isEditing = todo != null;
        if (todo == null) {
            // 新Todo
            todo = new Todo();
            todo.setUuid(UUID.randomUUID().toString());
        } else {
            binding.stateIcon.setSelected(todo.getState() == 1);
            String content = todo.getContent();
            binding.contentEdit.setText(content);
            // Places the caret after the existing text; null content puts it at 0.
            binding.contentEdit.setSelection(content == null ? 0 : content.length());
            String desc = todo.getDesc();
            binding.descEdit.setText(desc);
            binding.descEdit.setSelection(desc == null ? 0 : desc.length());
        }
        binding.contentEdit.requestFocus();
        // 显示软键盘
        AppUtil.showSoftInput(binding.contentEdit);
        binding.categoryText.setTypeface(DrawableUtils.getTypeface());

        if (category != null) {
            binding.categoryText.setText(category.getName());
        }

        //查找category的名字
        if (isEditing) {
            String categoryUuid = todo.getCategory();
            // The DAO is reached through the App.instance singleton's repository session.
            CategoryDao categoryDao = App.instance.repository.session.categoryDao;
            QueryBuilder queryBuilder = categoryDao.queryBuilder();
            queryBuilder.where(CategoryDao.Properties.Uuid.eq(categoryUuid));
            queryBuilder.limit(1);
            // limit(1) keeps at most one matching row, and observeOn delivers the result on the
            // main thread.
            queryBuilder.rx().unique().observeOn(AndroidSchedulers.mainThread()).subscribe(new CategoryObserver(this));
        }

        binding.categoryText.setOnClickListener(new RecordClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.d, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // When both fields are blank, the screen closes without saving; otherwise one save
        // runs.
        if (id == R.id.b7) {
            // 保存
            if (!(StringUtils.isBlank(DrawableUtils.getText(binding.contentEdit))
                    && StringUtils.isBlank(DrawableUtils.getText(binding.descEdit)))) {
                // isSaving is set once and never cleared in this class, so a second tap before the
                // screen closes does not save twice.
                if (!isSaving) {
                    isSaving = true;

                    if (category != null) {
                        todo.setCategory(category.getUuid());
                    }
                    todo.setContent(DrawableUtils.getText(binding.contentEdit));
                    todo.setDesc(DrawableUtils.getText(binding.descEdit));
                    if (isEditing) {
                        todo.setUpdateTime(System.currentTimeMillis());
                    } else {
                        todo.setCreateTime(System.currentTimeMillis());
                    }

                    App.instance.repository.session.todoDao.insertOrReplace(todo);
                    EventBus.getDefault().post(new SaveSuccessEvent(todo, isEditing));
                    AppUtil.hideSoftInput(this);
                    finish();
                }
            } else {
                finish();
            }
        }

        // Every item, save included, still goes to the superclass afterwards.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow is routed to onBackPressed, so it acts like the back key.
        onBackPressed();
        return true;
    }
}
