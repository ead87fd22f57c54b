package app.todo.list;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.data.local.Todo;

import app.data.greendao.AppRepository;
import app.event.RefreshDoneEvent;

import org.joda.time.DateTime;
import org.greenrobot.eventbus.EventBus;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DateTime time;
    public final Todo todo;

    public DateSetListener(TodoListHolder holder, DateTime time, Todo todo) {
        this.time = time;
        this.todo = todo;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0 while Joda's start at 1, so a picked month of 0 becomes
        // month 1.
        DateTime dateTime = new DateTime(year, (month + 1), dayOfMonth, time.getHourOfDay(), time.getMinuteOfHour());
        AppRepository repository = App.instance.repository;
        long doneTime = dateTime.getMillis();
        // State 1 is saved with the chosen day as done time. A RefreshDoneEvent follows instead of
        // a RefreshEvent.
        todo.setState(1);
        todo.setUpdateTime(System.currentTimeMillis());
        todo.setDoneTime(doneTime);
        repository.session.todoDao.update(todo);
        EventBus.getDefault().post(new RefreshDoneEvent());
    }
}
