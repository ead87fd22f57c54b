package com.selrarex.todomanager.done;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.data.local.TodoDao;

import app.shared.ui.util.DrawableUtils;

import app.databinding.RecyclerToolbarBinding;
import app.category.EmptyStateBinder;
import app.data.greendao.AppRepository;
import app.event.SaveSuccessEvent;
import app.event.RefreshDoneEvent;
import app.todo.list.DateHeaderHolder;
import app.todo.list.TodoListHolder;
import app.ui.adapter.ItemAdapter;
import app.ui.adapter.ItemData;
import app.ui.adapter.ViewTypeRegistry;
import ui.lock.LockScreenActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;

public class DoneActivity extends LockScreenActivity {
	/**
	 * Holds only the diff from the most recent load; each onNext overwrites it.
	 */
	public DiffUtil.DiffResult diffResult;
	public ItemAdapter adapter;
	public RecyclerToolbarBinding binding;
	public Category category;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a4);
		setSupportActionBar(binding.toolbar);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(this, R.drawable.ex, R.color.bu));
        actionBar.setTitle(R.string.ai);

        //设置adapter
        ViewTypeRegistry registry = new ViewTypeRegistry();
        // Both holder types are registered because the rows built in loadTodos use only these two
        // classes.
        registry.register(TodoListHolder.class);
        registry.register(DateHeaderHolder.class);
        adapter = new ItemAdapter(registry);
        adapter.loadMore = false;

        // A missing extra yields null here, which selects the unfiltered query below.
        category = (Category) getIntent().getSerializableExtra("CATEGORY");

        RecyclerView recyclerView = binding.recyclerView;
        // A span count of 1 makes the grid a single column of full-width rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Must run after the adapter is attached, because the rows are diffed against
        // adapter.items.
        loadTodos();

        //注册 event
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the rows on the query's thread, then diffs them against the rows shown and swaps them
     * into the adapter on the main thread.
     */
    public final void loadTodos() {
        Observable<List<Todo>> observable;
        // The two branches differ only in the extra Category filter, and both order by DoneTime
        // descending, which the day grouping relies on.
        if (category == null) {
            TodoDao todoDao = App.instance.repository.session.todoDao;
            //默认分类
            QueryBuilder<Todo> queryBuilder = todoDao.queryBuilder();
            queryBuilder.where(TodoDao.Properties.State.eq(1));
            queryBuilder.orderDesc(TodoDao.Properties.DoneTime);
            observable = queryBuilder.rx().list();
        }else{
            String categoryId = category.getUuid();
            AppRepository repository = App.instance.repository;

            TodoDao todoDao = repository.session.todoDao;
            QueryBuilder<Todo> queryBuilder = todoDao.queryBuilder();
            queryBuilder.where(TodoDao.Properties.State.eq(1));
            queryBuilder.where(TodoDao.Properties.Category.eq(categoryId));
            queryBuilder.orderDesc(TodoDao.Properties.DoneTime);
            observable = queryBuilder.rx().list();
        }

        observable.map(new Func1<List<Todo>, List<ItemData>>() {
            @Override
            public List<ItemData> call(List<Todo> todos) {
                List<ItemData> newDataList = new ArrayList<>();
                LocalDate groupDate = null;
                List<Todo> dayTodos = new ArrayList<>();

                // 按天迭代
                for (Todo todo : todos) {
                    LocalDate date = new LocalDate(todo.getDoneTime(), ISOChronology.getInstance());
                    //不是同一天则新建日期头和分组
                    if (groupDate == null || groupDate.compareTo(date) != 0) {
                        ItemData itemData = new ItemData(date);
                        itemData.holderClass = DateHeaderHolder.class;
                        newDataList.add(itemData);

                        // The new list is wrapped in the row before it is filled, so later adds in
                        // this loop go into the row already placed in newDataList.
                        dayTodos = new ArrayList<>();
                        ItemData itemDataTodoListHolder = new ItemData(dayTodos);
                        itemDataTodoListHolder.holderClass = TodoListHolder.class;
                        newDataList.add(itemDataTodoListHolder);

                        groupDate = date;
                    }
                    dayTodos.add(todo);
                }
                // An empty query result gives an empty list, which onNext handles with a full
                // refresh.
                return newDataList;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<ItemData>>() {
            @Override
            public void onCompleted() {/*NO OP*/}
            // A failed query is ignored, so the rows already shown stay unchanged.
            @Override
            public void onError(Throwable e) {/*NO OP*/}
            @Override
            public void onNext(List<ItemData> itemData) {
                // The diff is taken here against the rows currently shown, so a load that overlaps
                // another applies its own diff. Move detection is off.
                DiffCallback diffCallback = new DiffCallback(adapter.items, itemData);
                diffResult = DiffUtil.calculateDiff(diffCallback, false);
                // Items are swapped before dispatching so the adapter reads the new rows while it
                // handles the change callbacks.
                adapter.items = itemData;
                // An empty new list skips the diff dispatch and clears the list with a full
                // refresh instead.
                if (itemData.size()> 0) {
                    diffResult.dispatchUpdatesTo(adapter);
                }else{
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar Up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so every reload starts from there,
     * as it does from onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDoneEvent(RefreshDoneEvent event) {
        loadTodos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveSuccessEvent(SaveSuccessEvent event) {
        loadTodos();
    }

    public static class DiffCallback extends DiffUtil.Callback {

        public List<ItemData> oldList;
        public List<ItemData> newList;

        public DiffCallback(List<ItemData> oldList, List<ItemData> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            if (oldList.get(oldItemPosition).holderClass.equals(EmptyStateBinder.class) && newList.get(newItemPosition).holderClass.equals(EmptyStateBinder.class) ||
                    oldList.get(oldItemPosition).holderClass.equals(DateHeaderHolder.class) && newList.get(newItemPosition).holderClass.equals(DateHeaderHolder.class)) {
                // Row identity for these two types is left to ItemData.equals.
                return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
            }else{
                return false;
            }
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            if (oldList.get(oldItemPosition).holderClass.equals(EmptyStateBinder.class) && newList.get(newItemPosition).holderClass.equals(EmptyStateBinder.class)){
                return oldList.get(oldItemPosition).content.equals(newList.get(newItemPosition).content);
            }else if (oldList.get(oldItemPosition).holderClass.equals(DateHeaderHolder.class) && newList.get(newItemPosition).holderClass.equals(DateHeaderHolder.class)){
                // For headers the content is the day's LocalDate, so a header for the same day
                // counts as unchanged.
                return oldList.get(oldItemPosition).content.equals(newList.get(newItemPosition).content);
            }else{
                return false;
            }
        }
    }
}
