package app.category;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.selrarex.todomanager.App;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Category;
import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.data.local.TodoDao;
import com.selrarex.todomanager.done.DoneActivity;
import com.selrarex.todomanager.list.TodoItemView;

import app.databinding.LottieFabBinding;
import app.event.RefreshEvent;
import app.event.SaveSuccessEvent;
import app.ui.adapter.ItemAdapter;
import app.ui.adapter.ItemData;
import app.util.DelayedTask;
import app.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import app.shared.ui.util.DrawableUtils;
import app.util.AppUtil;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.joda.time.LocalDate;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;

public class CategoryFragment extends Fragment {

    public static final int REQUEST_NONE = 0;
    /**
     * Rows whose checkbox is checked and not yet committed; RefreshRunnable marks them done and
     * empties this list.
     */
    public final List<TodoItemView> itemViews = new ArrayList<>();
    public LottieFabBinding binding;
    /**
     * Restarted on every check change; its runnable is the RefreshRunnable that commits itemViews.
     */
    public DelayedTask throttler;
    public Category category;
    /**
     * Latest sorted list from loadTodos, replaced on each reload; MenuClickListener copies it for
     * the export screen.
     */
    public List<Todo> todos = new ArrayList<>();
    public Todo pendingTodo;
    /**
     * Set by MenuClickListener when the background picker opens, and dismissed by the callback
     * below or by DismissListener.
     */
    public BottomSheetDialog dialog;
    /**
     * Created by MenuClickListener for the picker grid; loadAnimations fills it, so it must exist
     * before that call.
     */
    public ItemAdapter adapter;
    /**
     * Applies the picked animation, closes the picker and saves the choice as the category
     * background in the form "a#" plus the file name, for example "a#sheep.json".
     * onActivityCreated passes that stored value to AppUtil.isAnimationBg and getAnimationFile.
     */
    public AnimationHolder.Callback callback = new AnimationHolder.Callback() {
        @Override
        public void onSelect(String file) {
            binding.animationView.setVisibility(View.VISIBLE);
            binding.animationView.setAnimation(file);
            binding.animationView.playAnimation();
            dialog.dismiss();

            category.setBg("a#" + file);
            App.instance.repository.saveCategory(category);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.av, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment needs a Serializable Category under the "category" argument; every later
        // step reads this field.
        category = (Category) getArguments().getSerializable("category");
        binding.titleView.setTypeface(DrawableUtils.getTypeface());
        binding.subtitle.setTypeface(DrawableUtils.getTypeface());
        binding.detailText.setTypeface(DrawableUtils.getTypeface());
        // A category with a blank name gets a date header instead: the day of month as the title
        // and the year and month, formatted "yyyy - MM", as the subtitle.
        if (StringUtils.isBlank(category.getName())) {
            LocalDate date = new LocalDate();
            binding.titleView.setText(date.toString("dd"));
            binding.subtitle.setText(date.toString("yyyy - MM"));
        } else {
            binding.titleView.setText(category.getName());
            binding.subtitle.setText("");
        }
        // The animation view is shown only when the stored background is an animation value;
        // otherwise it is hidden.
        if (AppUtil.isAnimationBg(category.getBg())) {
            binding.animationView.setAnimation(AppUtil.getAnimationFile(category.getBg()));
            binding.animationView.setVisibility(View.VISIBLE);
        } else {
            binding.animationView.clearAnimation();
            binding.animationView.setVisibility(View.GONE);
        }

        binding.fab.setOnClickListener(new OpenRecordListener(this));
        binding.imageButton.setOnClickListener(new MenuClickListener(this));
        throttler = new DelayedTask(new RefreshRunnable(this), 1000L);
        binding.detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getActivity();
                Intent intent = new Intent(context, DoneActivity.class);
                intent.putExtra("CATEGORY", category);
                context.startActivity(intent);
            }
        });
        // Registered once the views exist and unregistered in onDestroyView, because both event
        // handlers touch binding.
        EventBus.getDefault().register(this);
        loadTodos();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingTodo != null) {
            TodoItemView itemView = addTodoView(pendingTodo, 0);
            ObjectAnimator animator = ObjectAnimator.ofFloat(itemView, "translationX", DensityUtil.dpToPx(getActivity(), 100.0F), 0);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(600);
            animator.start();
            refreshCount();
            pendingTodo = null;
        }
    }

    public final void loadTodos() {
        App.instance.repository.loadTodosByCategory(category.getUuid())
                .flatMap(new Func1<List<Todo>, Observable<Todo>>() {
                    @Override
                    public Observable<Todo> call(List<Todo> data) {
                        return Observable.from(data);
                    }
                })
                .sorted(new Func2<Todo, Todo, Integer>() {
                    @Override
                    public Integer call(Todo o1, Todo o2) {
                        if (o1.getOrder() == 0 && o2.getOrder() == 0) {
                            return o1.getCreateTime() < o2.getCreateTime() ? 1 : -1;
                        }
                        return o1.getOrder() - o2.getOrder();
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        List<Todo> data = (List<Todo>) o;
                        todos = data;
                        // Rows are cleared before re-adding so that a reload does not duplicate
                        // them; index -1 appends, which keeps the sorted order.
                        binding.container.removeAllViews();
                        for (Todo todo : data) {
                            addTodoView(todo, -1);
                        }
                        refreshCount();
                    }
                });
    }

    /**
     * Fills the picker adapter with a fixed list of 21 animation files. Each item carries the
     * shared callback and is bound by AnimationHolder.
     */
    public final void loadAnimations() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("cow-eating-grass.json");
        strings.add("sombra-the-dog.json");
        strings.add("levitate-meditate-peace-and-love.json");
        strings.add("upgas-o-novo-aplicativo-de-pedir-gas.json");
        strings.add("valentines-day.json");
        strings.add("trackuni.json");
        strings.add("sheep.json");
        strings.add("scooter-with-side-car.json");
        strings.add("rain-and-windy.json");
        strings.add("plant-moving.json");
        strings.add("mexican-fella.json");
        strings.add("girl-with-flowers.json");
        strings.add("fashionable-girl-in-red-dress.json");
        strings.add("payment-from-illustration-animation.json");
        strings.add("capacit8-test.json");
        strings.add("bee-lieve.json");
        strings.add("cat-tail-wag.json");
        strings.add("christmas-gift-01.json");
        strings.add("claping-animation.json");
        strings.add("man-chilling-on-electric-scooter.json");
        strings.add("loading-51-monoplane.json");
        ArrayList<ItemData> items = new ArrayList<>();
        for (String s : strings) {
            ItemData itemData = new ItemData(s);
            itemData.putAttr("callback", callback);
            itemData.holderClass = AnimationHolder.class;
            items.add(itemData);
        }
        // The previous item list is replaced, not extended, each time the picker opens.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    public final void refreshCount() {
        TodoDao todoDao = App.instance.repository.session.todoDao;
        QueryBuilder<Todo> queryBuilder = todoDao.queryBuilder();
        queryBuilder.where(TodoDao.Properties.Category.eq(category.getUuid()));
        queryBuilder.rx().list()
                .map(new Func1<List<Todo>, Pair<Integer, Integer>>() {
                    @Override
                    public Pair<Integer, Integer> call(List<Todo> todos) {
                        int todo = 0, done = 0;
                        for (Todo t : todos) {
                            if (t.getState() == 0) {
                                todo++;
                            } else {
                                done++;
                            }
                        }
                        return new Pair<>(todo, done);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Pair<Integer, Integer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Pair<Integer, Integer> data) {
                        if (data.first == 0 && data.second == 0) {
                            binding.detailText.setText("");
                        } else {
                            binding.detailText.setText(getResources().getString(R.string.aj, data.first, data.second));
                        }

                        if (data.first == 0) {
                            binding.imageView.setVisibility(View.VISIBLE);
                            binding.animationView.setVisibility(View.GONE);
                        } else {
                            binding.imageView.setVisibility(View.GONE);
                            binding.animationView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Any RefreshEvent triggers a full reload of the rows.
        loadTodos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveSuccessEvent(SaveSuccessEvent event) {
        // Saves for other categories are ignored by this fragment.
        if (!StringUtils.equals(event.todo.getCategory(), category.getUuid())) {
            return;
        }

        // A save flagged done reloads the list now; any other save waits in pendingTodo for
        // onResume to insert it with the slide-in.
        if (event.done) {
            loadTodos();
        } else {
            pendingTodo = event.todo;
        }
    }

    public final TodoItemView addTodoView(Todo todo, int index) {
        final TodoItemView itemView = new TodoItemView(getActivity());
        itemView.setData(todo);
        itemView.setCallback(new TodoItemView.ItemCallback() {
            @Override
            public void onItemLongPressed(Todo todo) {
                // The order of these texts decides the indexes 0, 1 and 2 that
                // ActionDialogListener switches on.
                final CharSequence[] actionTexts = {getString(R.string.db), getString(R.string.dk), getString(R.string.ae)};
                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(getActivity());
                builder.setItems(actionTexts, new ActionDialogListener(CategoryFragment.this, itemView, todo));
                builder.show();
            }

            @Override
            public void onItemCheckChanged(boolean checked, Todo todo) {
                // Every toggle, checked or unchecked, restarts the throttler.
                throttler.restart();
                if (checked) {
                    itemViews.add(itemView);
                } else {
                    // Unchecking before the commit takes the row off the queue, so it stays open.
                    itemViews.remove(itemView);
                }
            }
        });
        binding.container.addView(itemView, index);
        return itemView;
    }
}
