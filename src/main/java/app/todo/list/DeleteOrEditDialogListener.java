package app.todo.list;

import android.content.DialogInterface;
import android.view.View;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.data.local.Todo;

import app.event.RefreshEvent;
import org.greenrobot.eventbus.EventBus;

public class DeleteOrEditDialogListener implements DialogInterface.OnClickListener {
    public final TodoListHolder owner;
    public final View view;
    public final Todo todo;

    public DeleteOrEditDialogListener(TodoListHolder holder, View view, Todo todo) {
        owner = holder;
        this.view = view;
        this.todo = todo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                try {
                    // If cloning fails, the stack trace is printed and no picker appears.
                    TodoListHolder.showDatePicker(owner, view, todo.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                owner.binding.recyclerView.removeView(view);
                App.instance.repository.session.todoDao.delete(todo);
                owner.item.content.remove(todo);
                EventBus.getDefault().post(new RefreshEvent());
                break;
        }
    }
}
