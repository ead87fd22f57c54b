package app.category;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.sort.SortActivity;

import org.joda.time.DateTime;

public class ActionDialogListener implements DialogInterface.OnClickListener {
    public final View view;
    public final Todo todo;
    public final CategoryFragment fragment;

    public ActionDialogListener(CategoryFragment fragment, View view, Todo todo) {
        this.fragment = fragment;
        this.view = view;
        this.todo = todo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The indexes follow the order of the three item texts built in
        // CategoryFragment.addTodoView, so reordering that array changes which action each entry
        // runs.
        switch (which) {
            case 2:
                fragment.binding.container.removeView(view);
                App.instance.repository.session.todoDao.delete(todo);
                fragment.refreshCount();
                break;
            case 1: {
                Context context = fragment.getActivity();
                Intent intent = new Intent(context, SortActivity.class);
                intent.putExtra("CATEGORY", fragment.category);
                context.startActivity(intent);
                break;
            }
            case 0: {
                // This one DateTime seeds the picker's starting day and also supplies the hour and
                // minute that DateSetListener keeps.
                DateTime time = new DateTime();
                // Joda months run 1 to 12 while the platform picker uses 0 to 11, so March is 3
                // here and 2 for the picker.
                DatePickerDialog pickerDialog = new DatePickerDialog(fragment.getActivity(),
                        new DateSetListener(fragment, time, todo, view), time.getYear(), time.getMonthOfYear() - 1,
                        time.getDayOfMonth());
                pickerDialog.setTitle("");
                // The picker cannot go past the current moment, so no future day can be chosen as
                // the done date.
                pickerDialog.getDatePicker().setMaxDate(time.getMillis());
                pickerDialog.show();
                break;
            }
        }
    }
}
