package app.todo.list;

import android.view.View;

import c.b.c.f_2;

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
        TodoListHolder holder = owner;
        final View view = this.view;

        // The order matters. DeleteOrEditDialogListener treats index 0 as edit and index 1 as
        // delete.
        CharSequence[] items = new CharSequence[]{
                owner.context.getString(R.string.db),
                owner.context.getString(R.string.ae)
        };
        f_2.a builder = new d.d.a.b.n.b(owner.context);
        builder.a_3.l = items;
        builder.a_3.n = new DeleteOrEditDialogListener(holder, view, todo);
        builder.h();
    }

    @Override
    public void onItemCheckChanged(boolean checked, Todo todo) {
        // Every toggle restarts the delay, so the queued items are handled only once toggling
        // stops.
        owner.debouncer.restart();
        // Unchecking queues this row for the delayed pass. Checking it again before the pass
        // removes it, so a quick undo saves nothing.
        if (!checked) {
            owner.itemViews.add(view);
        } else {
            owner.itemViews.remove(view);
        }
    }
}
