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

import l.a.a.a.c_2;
import l.b.b.i.g_2;
import l.b.b.j.d_2;
import l.b.b.j.e_2;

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
        actionBar.m(true);
        actionBar.n(d.d.a.b.a.I0(this, R.drawable.ex, R.color.bu));
        actionBar.q("");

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
            // The cursor goes to the end of the text; null text puts it at 0.
            binding.contentEdit.setSelection(content == null ? 0 : content.length());
            String desc = todo.getDesc();
            binding.descEdit.setText(desc);
            binding.descEdit.setSelection(desc == null ? 0 : desc.length());
        }
        binding.contentEdit.requestFocus();
        // 显示软键盘
        d.d.a.b.a.E0(binding.contentEdit);
        binding.categoryText.setTypeface(d.d.a.b.a.e0());

        if (category != null) {
            binding.categoryText.setText(category.getName());
        }

        //查找category的名字
        if (isEditing) {
            String categoryUuid = todo.getCategory();
            CategoryDao categoryDao = App.instance.repository.daoSession.categoryDao;
            g_2 queryBuilder = new g_2<>(categoryDao);
            queryBuilder.f(CategoryDao.Properties.Uuid.a(categoryUuid));
            queryBuilder.c(1);
            d_2 query = queryBuilder.e();
            query.a(new e_2(query)).e(n.n.b.a.a()).g(new CategoryObserver(this));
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

        // When c_2.b holds for both fields, the screen closes without saving; otherwise one save
        // runs.
        if (id == R.id.b7) {
            // 保存
            if (!(c_2.b(d.d.a.b.a.h0(binding.contentEdit))
                    && c_2.b(d.d.a.b.a.h0(binding.descEdit)))) {
                // isSaving is never reset, so extra taps before the screen closes do not save
                // twice.
                if (!isSaving) {
                    isSaving = true;

                    if (category != null) {
                        todo.setCategory(category.getUuid());
                    }
                    todo.setContent(d.d.a.b.a.h0(binding.contentEdit));
                    todo.setDesc(d.d.a.b.a.h0(binding.descEdit));
                    if (isEditing) {
                        todo.setUpdateTime(System.currentTimeMillis());
                    } else {
                        todo.setCreateTime(System.currentTimeMillis());
                    }

                    App.instance.repository.daoSession.todoDao.j(todo);
                    l.b.a.c_2.b().f(new SaveSuccessEvent(todo, isEditing));
                    d.d.a.b.a.K0(this);
                    finish();
                }
            } else {
                finish();
            }
        }

        // Every item, save included, still reaches the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back and never saves.
        onBackPressed();
        return true;
    }
}
