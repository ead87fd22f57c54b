package app.sort;

import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.TodoItemBinding;
import app.ui.adapter.ItemData;
import app.ui.adapter.ItemHolder;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Todo;

import java.util.Map;

public class TodoItemHolder extends ItemHolder<Todo> {

    public TodoItemBinding binding;

    @Override public int getLayoutId() {
        return R.layout.cz;
    }

    @Override public void bindViews() {
        binding = (TodoItemBinding) ViewDataBinding.bind(null, itemView, R.layout.cz);
        binding.dragHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                // Only the initial press starts the drag; returning false leaves every touch event
                // unconsumed.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    Map<String, Object> attrs = item.attrs;
                    ItemTouchHelper touchHelper = (ItemTouchHelper) (attrs == null ? null : attrs.get("itemTouchHelper"));
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });
    }

    @Override public void bind(ItemData<Todo> item) {
        binding.todoView.setData(item.content);
    }
}
