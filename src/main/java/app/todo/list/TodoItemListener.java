package app.todo.list;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.list.TodoItemView;

public class TodoItemListener implements TodoItemView.ItemCallback {
    public final TodoListHolder owner;
    public final TodoItemView view;

    public TodoItemListener(TodoListHolder holder, TodoItemView itemView) {
        owner = holder;
        view = itemView;
    }

    @Override
    public void onItemLongPressed(final Todo todo) {
        CharSequence[] items = new CharSequence[]{
                owner.context.getString(R.string.db),
                owner.context.getString(R.string.ae)
        };
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(owner.context);
        builder.setItems(items, new DeleteOrEditDialogListener(owner, view, todo));
        builder.show();
    }

    @Override
    public void onItemCheckChanged(boolean checked, Todo todo) {
        owner.debouncer.restart();
        if (!checked) {
            // Unchecked rows wait in itemViews for the delayed task to revert them to state 0;
            // checking a row again takes it back out.
            owner.itemViews.add(view);
        } else {
            owner.itemViews.remove(view);
        }
    }
}
