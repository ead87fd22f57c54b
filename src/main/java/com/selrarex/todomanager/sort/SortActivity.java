package com.selrarex.todomanager.sort;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.Todo;

import ui.lock.LockScreenActivity;
import app.todo.core.databinding.ActivitySortBinding;
import app.shared.ui.util.DrawableUtils;
import app.sort.SortItemMapper;
import app.sort.SortLoadSubscriber;
import app.sort.SortSaveSubscriber;
import app.sort.TodoComparator;
import app.sort.TodoItemHolder;
import app.sort.TodoListToObservable;
import app.ui.adapter.ItemAdapter;
import app.ui.adapter.ItemData;
import app.ui.adapter.ViewTypeRegistry;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import rx.android.schedulers.AndroidSchedulers;

public class SortActivity extends LockScreenActivity {

    public ActivitySortBinding binding;
    public Category category;
    public ItemAdapter adapter;

    public ItemTouchHelper touchHelper;
    /**
     * Drag-only callback. The dragged item's original elevation is kept in its R.id.f6 tag while
     * it is raised, then restored in clearView. A move reorders the adapter's items, which saving reads.
     */
    public ItemTouchHelper.Callback dragCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
        // Records whether the current drag has already had its extra 10 of elevation; it lives on
        // the one callback instance, so it must be reset at the end of each drag.
        public boolean elevated;

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            // Remove-then-insert shifts the items between the two positions: with A, B, C, moving
            // 0 to 2 gives B, C, A. notifyItemMoved then animates just that move instead of
            // rebinding the list.
            adapter.items.add(to, adapter.items.remove(from));
            adapter.notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                      float dX, float dY, int actionState, boolean isCurrentlyActive) {
            final View view = viewHolder.itemView;

            // Runs once per drag, because the tag is set at the end of this block and only cleared
            // in clearView. The dragged view goes one above the highest sibling: if the others
            // peak at 4, it becomes 5, and the extra 10 below makes it 15.
            if (isCurrentlyActive && view.getTag(R.id.f6) == null) {
                final float originElevation = view.getElevation();
                float maxElevation = 0.0f;
                for (int i = 0, childCount = recyclerView.getChildCount(); i < childCount; i++) {
                    final View child = recyclerView.getChildAt(i);
                    if (child != view) {
                        final float elevation = child.getElevation();
                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                }
                view.setElevation(maxElevation + 1.0f);
                view.setTag(R.id.f6, originElevation);
            }

            // There is no call to super, so the drag offsets are applied here by hand and reset in
            // clearView.
            view.setTranslationX(dX);
            view.setTranslationY(dY);

            // The extra 10 is added once per drag; the flag is cleared in clearView, otherwise every frame
            // would raise it further.
            if (isCurrentlyActive && !elevated) {
                view.setElevation(view.getElevation() + 10.0f);
                elevated = true;
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            final View view = viewHolder.itemView;
            final Object originElevation = view.getTag(R.id.f6);

            // Restores the pre-drag elevation saved in onChildDraw; without it, a dropped item
            // would keep floating above its neighbours. Clearing the tag afterwards lets the next
            // drag save a fresh value.
            if (originElevation != null && originElevation instanceof Float) {
                view.setElevation((Float) originElevation);
            }
            view.setTag(R.id.f6, null);

            view.setTranslationX(0.0f);
            view.setTranslationY(0.0f);
            elevated = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.aa);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(this, R.drawable.ex, R.color.bu));
        actionBar.setTitle(R.string.dk);

        category = (Category) getIntent().getSerializableExtra("CATEGORY");
        ViewTypeRegistry registry = new ViewTypeRegistry();
        registry.register(TodoItemHolder.class);
        adapter = new ItemAdapter(registry);
        adapter.loadMore = false;
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        touchHelper = new ItemTouchHelper(dragCallback);

        // Attach the drag helper to the list
        touchHelper.attachToRecyclerView(binding.recyclerView);

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first, so further taps cannot start a second save while this one runs.
                binding.saveButton.setEnabled(false);
                List<ItemData> datas = adapter.items;
                List<Todo> list = new ArrayList<>(datas.size());
                for (int i = 0, l = datas.size(); i < l; i++) {
                    Todo todo = (Todo) datas.get(i).content;
                    // Items with a blank uuid are skipped but still use up their index, so
                    // saved orders can have gaps, e.g. 0, 2, 3.
                    if (StringUtils.isBlank(todo.getUuid())) {
                        continue;
                    }
                    // The order is the item's position in the adapter after dragging, so the saved
                    // order follows what is on screen.
                    todo.setOrder(i);
                    todo.setUpdateTime(System.currentTimeMillis());
                    list.add(todo);
                }
                // Save the new order through the dao's rx wrapper (built once and cached on the dao)
                App.instance.repository.session.todoDao.rx().updateInTx(list)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new SortSaveSubscriber(SortActivity.this));
            }
        });

        // Load the category's todos and collect them into one list
        App.instance.repository.loadTodosByCategory(category.getUuid())
                .flatMap(new TodoListToObservable(SortActivity.this))
                .sorted(new TodoComparator(SortActivity.this))
                .toList()
                .map(new SortItemMapper(SortActivity.this))
                .subscribe(new SortLoadSubscriber(SortActivity.this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like the back key.
        onBackPressed();
        return true;
    }
}
