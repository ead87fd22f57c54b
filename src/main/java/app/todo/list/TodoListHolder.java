package app.todo.list;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.list.TodoItemView;

import app.data.greendao.AppRepository;
import app.databinding.TodoListBinding;
import app.event.RefreshEvent;
import app.ui.adapter.ItemData;
import app.ui.adapter.ItemHolder;
import app.util.DelayedTask;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.greenrobot.eventbus.EventBus;

/**
 * 待办事项holder  todo list
 */
public class TodoListHolder extends ItemHolder<List<Todo>> {
    public TodoListBinding binding;
    public List<TodoItemView> itemViews = new ArrayList<>();
    public DelayedTask debouncer;

    @Override
    public void bindViews() {
        binding = (TodoListBinding) ViewDataBinding.bind(null, itemView, R.layout.cy);
        // after the delay, unchecked items are removed and saved back as not done
        debouncer = new DelayedTask(new Runnable() {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs inside runOnUiThread because removing views must happen on the UI
                        // thread.
                        for (TodoItemView itemView : itemViews) {
                            binding.recyclerView.removeView(itemView);
                            try {
                                Todo todo = itemView.getTodo().clone();
                                AppRepository repository = App.instance.repository;
                                todo.setState(0);
                                todo.setUpdateTime(System.currentTimeMillis());
                                todo.setDoneTime(0L);
                                repository.session.todoDao.update(todo);
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                        }
                        // The event is posted only when at least one row was pending.
                        if (itemViews.size() > 0) {
                            EventBus.getDefault().post(new RefreshEvent());
                        }
                        itemViews.clear();
                    }
                });
            }
        }, 1000L);
    }

    @Override
    public void bind(ItemData<List<Todo>> data) {
        List<Todo> content = data.content;
        // Clears rows from an earlier bind so that a reused holder does not stack them.
        binding.recyclerView.removeAllViews();
        for (final Todo todo : content) {
            TodoItemView itemView = new TodoItemView(context);
            itemView.setData(todo);
            itemView.setState(1);
            itemView.setCallback(new TodoItemListener(this, itemView));
            binding.recyclerView.addView(itemView);
        }
    }

    /**
     * 用户长按点击编辑后弹出的日期选择框
     */
    public static void showDatePicker(TodoListHolder holder, View view, final Todo todo) {
        DateTime time = new DateTime();
        DatePickerDialog dialog = new DatePickerDialog(
                holder.context,
                new DateSetListener(holder, time, todo),
                time.getYear(), time.getMonthOfYear() - 1, time.getDayOfMonth());
        dialog.setTitle("");
        // The max date is the current moment, so future days cannot be chosen; the hour and minute
        // of this same time go into the saved done time.
        dialog.getDatePicker().setMaxDate(time.getMillis());
        dialog.show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.cy;
    }

}
