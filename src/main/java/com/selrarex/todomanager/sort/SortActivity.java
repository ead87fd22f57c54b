package com.selrarex.todomanager.sort;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.q.b.q;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.Todo;

import ui.lock.LockScreenActivity;
import app.todo.core.databinding.ActivitySortBinding;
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

import l.a.a.a.c_2;

import n.q.a.i_2;
import n.q.a.u;

public class SortActivity extends LockScreenActivity {

    public ActivitySortBinding binding;
    public Category category;
    public ItemAdapter adapter;

    public q touchHelper;
    /**
     * Drag-only callback. The dragged item's original elevation is kept in its R.id.f6 tag while
     * it is raised, then restored in a.
     */
    public q.d_2 dragCallback = new q.g_2(3, 0) {
        public boolean elevated;

        @Override
        public void f(Canvas c, RecyclerView recyclerView, RecyclerView.a0 viewHolder,
                      float dX, float dY, int actionState, boolean isCurrentlyActive) {
            final View view = viewHolder.a_3;

            // A missing tag marks the first active frame of a drag, so the original elevation is
            // captured once and never overwritten by the raised value.
            if (isCurrentlyActive && view.getTag(R.id.f6) == null) {
                final float originElevation = view.getElevation();
                float maxElevation = 0.0f;
                for (int i = 0, childCount = recyclerView.getChildCount(); i < childCount; i++) {
                    final View child = recyclerView.getChildAt(i);
                    if (child != view) {
                        final float alp = child.getElevation();
                        if (alp > maxElevation) {
                            maxElevation = alp;
                        }
                    }
                }
                // Lift the dragged item 1 above the highest sibling so it draws over every other
                // row, e.g. siblings at 2 and 4 put it at 5.
                view.setElevation(maxElevation + 1.0f);
                view.setTag(R.id.f6, originElevation);
            }

            view.setTranslationX(dX);
            view.setTranslationY(dY);

            // The extra 10 is added once per drag; the flag is cleared in a, otherwise every frame
            // would raise it further.
            if (isCurrentlyActive && !elevated) {
                view.setElevation(view.getElevation() + 10.0f);
                elevated = true;
            }
        }

        @Override
        public void a(RecyclerView recyclerView, RecyclerView.a0 viewHolder) {
            final View view = viewHolder.a_3;
            final Object originElevation = view.getTag(R.id.f6);

            // The tag is absent if the item was never actively dragged; only a stored Float is
            // restored.
            if (originElevation != null && originElevation instanceof Float) {
                view.setElevation((Float) originElevation);
            }
            view.setTag(R.id.f6, null);

            // Reset the offsets so the recycled view does not keep its drag position.
            view.setTranslationX(0.0f);
            view.setTranslationY(0.0f);
            elevated = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivitySortBinding) c.j.d_2.d(this, R.layout.aa);
        v(binding.toolbar);
        c.b.c.a actionBar = q();
        actionBar.m(true);
        actionBar.n(d.d.a.b.a.I0(this, R.drawable.ex, R.color.bu));
        actionBar.p(R.string.dk);

        // The caller must pass a "CATEGORY" extra; without it category is null and the load at the
        // end of this method throws.
        category = (Category) getIntent().getSerializableExtra("CATEGORY");
        ViewTypeRegistry registry = new ViewTypeRegistry();
        registry.register(TodoItemHolder.class);
        adapter = new ItemAdapter(registry);
        adapter.loadMore = false;
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerView.setItemAnimator(new c.q.b.m_2());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        touchHelper = new q(dragCallback);

        // Attach the drag helper to the list, detaching it from any previous one
        RecyclerView recyclerView = binding.recyclerView;
        RecyclerView previous = touchHelper.r;
        if (previous != recyclerView) {
            if (previous != null) {
                previous.f0(touchHelper);
                RecyclerView oldView = touchHelper.r;
                RecyclerView.p touchListener = touchHelper.A;
                oldView.q_2.remove(touchListener);
                if (oldView.r == touchListener) {
                    oldView.r = null;
                }
                List<RecyclerView.n_2> attachListeners = touchHelper.r.D;
                if (attachListeners != null) {
                    attachListeners.remove(touchHelper);
                }
                for (int i = touchHelper.p.size() - 1; i >= 0; i--) {
                    q.f_2 recoverAnimation = touchHelper.p.get(0);
                    touchHelper.m.a(touchHelper.r, recoverAnimation.e);
                }
                touchHelper.p.clear();
                touchHelper.w = null;
                touchHelper.x = -1;
                VelocityTracker velocityTracker = touchHelper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    touchHelper.t = null;
                }
                q.e_2 gestureListener = touchHelper.z;
                if (gestureListener != null) {
                    gestureListener.a = false;
                    touchHelper.z = null;
                }
                if (touchHelper.y != null) {
                    touchHelper.y = null;
                }
            }
            touchHelper.r = recyclerView;
            if (recyclerView != null) {
                Resources resources = recyclerView.getResources();
                touchHelper.f = resources.getDimension(R.dimen.dd);
                touchHelper.g = resources.getDimension(R.dimen.dc);
                touchHelper.q_2 = ViewConfiguration.get(touchHelper.r.getContext()).getScaledTouchSlop();
                touchHelper.r.g(touchHelper);
                RecyclerView attachedView = touchHelper.r;
                RecyclerView.p itemTouchListener = touchHelper.A;
                attachedView.q_2.add(itemTouchListener);
                RecyclerView targetView = touchHelper.r;
                // The list on the view is created on first use, so it may still be null here.
                if (targetView.D == null) {
                    targetView.D = new ArrayList<>();
                }
                targetView.D.add(touchHelper);
                touchHelper.z = touchHelper.new e_2();
                Context context = touchHelper.r.getContext();
                q.e_2 listener = touchHelper.z;
                touchHelper.y = new c.g.j.d_2(context, listener);
            }
        }

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so repeated taps cannot start several saves of the same order.
                binding.saveButton.setEnabled(false);
                List<ItemData> datas = adapter.items;
                List<Todo> list = new ArrayList<>(datas.size());
                for (int i = 0, l = datas.size(); i < l; i++) {
                    Todo todo = (Todo) datas.get(i).content;
                    // Items whose uuid passes c_2.b are skipped but still use up their index, so
                    // saved orders can have gaps, e.g. 0, 2, 3.
                    if (c_2.b(todo.getUuid())) {
                        continue;
                    }
                    // The order is the item's current position in the adapter after dragging, and
                    // each saved item also gets a fresh update time.
                    todo.setOrder(i);
                    todo.setUpdateTime(System.currentTimeMillis());
                    list.add(todo);
                }
                // Lazily create the dao's rx wrapper, then save the new order
                l.b.b.a todoDao = App.instance.daoSession.session.todoDao;
                // The wrapper is built once and cached on the dao, so later saves reuse it.
                if (todoDao.h_4 == null) {
                    todoDao.h_4 = new l.b.b.j.c_2<>(todoDao, n.t.a.b());
                }
                l.b.b.j.c_2 rxDao = todoDao.h_4;
                rxDao.a(new l.b.b.j.b(rxDao, list)).e(n.n.b.a.a()).g(new SortSaveSubscriber(SortActivity.this));
            }
        });

        // Load the category's todos and collect them into one list
        n.f_2 observable = App.instance.daoSession.getTodosByCategory(category.getUuid())
                .c(new TodoListToObservable(SortActivity.this))
                .f(new TodoComparator(SortActivity.this));
        u toListOperator = u.a.a;
        n.f_2.a onSubscribe = observable.a_3;
        n.f_2.i(new i_2<>(onSubscribe, toListOperator))
                .d(new SortItemMapper(SortActivity.this))
                .g(new SortLoadSubscriber(SortActivity.this));
    }

    @Override
    public boolean u() {
        onBackPressed();
        return true;
    }
}
