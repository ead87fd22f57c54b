package app.category;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.data.local.Todo;

import org.joda.time.DateTime;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final CategoryFragment fragment;
    public final DateTime time;
    public final Todo todo;
    public final View view;

    public DateSetListener(CategoryFragment fragment, DateTime time, Todo todo, View view) {
        this.fragment = fragment;
        this.time = time;
        this.todo = todo;
        this.view = view;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is 0-based and Joda's is 1-based, so picker month 0 becomes 1,
        // January. Seconds are dropped.
        DateTime dateTime = new DateTime(year, month + 1, dayOfMonth, time.getHourOfDay(), time.getMinuteOfHour());
        long doneTime = dateTime.getMillis();
        todo.setState(1);
        todo.setUpdateTime(System.currentTimeMillis());
        todo.setDoneTime(doneTime);
        App.instance.repository.session.todoDao.update(todo);
        fragment.binding.container.removeView(this.view);
        fragment.refreshCount();
    }
}
