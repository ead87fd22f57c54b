package app.category;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.data.local.Todo;
import com.selrarex.todomanager.list.TodoItemView;

public class RefreshRunnable implements Runnable {
    public final CategoryFragment fragment;

    public RefreshRunnable(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The view removals are posted to the UI thread through the fragment's activity.
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (TodoItemView itemView : fragment.itemViews) {
                    fragment.binding.container.removeView(itemView);
                    try {
                        Todo item = itemView.getTodo().clone();
                        item.setState(1);
                        long currentTimeMillis = System.currentTimeMillis();
                        item.setUpdateTime(currentTimeMillis);
                        item.setDoneTime(currentTimeMillis);
                        App.instance.repository.session.todoDao.update(item);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                // Cleared after the loop so the next batch starts empty.
                fragment.itemViews.clear();
                fragment.refreshCount();
            }
        });
    }
}
