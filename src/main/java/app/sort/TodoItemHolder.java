package app.sort;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TodoItemBinding;
import app.ui.adapter.ItemData;
import app.ui.adapter.ItemHolder;

import c.q.b.q;

import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.local.Todo;

import java.util.Map;

public class TodoItemHolder extends ItemHolder<Todo> {

    public TodoItemBinding binding;

    @Override public int getLayoutId() {
        return R.layout.cz;
    }

    @Override public void bindViews() {
        // Must run before bind(), which uses this binding; the layout matches getLayoutId().
        binding = (TodoItemBinding) ViewDataBinding.a(null, itemView, R.layout.cz);
        binding.dragHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN starts a drag; every other event passes straight through.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    Map<String, Object> attrs = item.attrs;
                    // This is the helper SortItemMapper stored under the same key.
                    q touchHelper = (q) (attrs == null ? null : attrs.get("itemTouchHelper"));
                    RecyclerView.ViewHolder viewHolder = holder;
                    String message;
                    // start dragging this item with the touch helper
                    if((touchHelper.m.d(touchHelper.r, viewHolder) & 0xff0000) == 0) {
                        message = "Start drag has been called but dragging is not enabled";
                    } else {
                        // The holder's view must be a direct child of the view the helper checks;
                        // otherwise the second message is logged.
                        if(viewHolder.itemView.getParent() == touchHelper.r) {
                            // Any earlier tracker is recycled before a new one is obtained, so at
                            // most one is held.
                            VelocityTracker tracker = touchHelper.t;
                            if(tracker != null) {
                                tracker.recycle();
                            }
                            touchHelper.t = VelocityTracker.obtain();
                            touchHelper.i = 0.0F;
                            touchHelper.h = 0.0F;
                            touchHelper.r(viewHolder, 2);
                            // Returns false even after the drag starts, so the touch is not
                            // consumed and other handling still sees it.
                            return false;
                        }
                        message = "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.";
                    }
                    Log.e("ItemTouchHelper", message);
                }
                return false;
            }
        });
    }

    @Override public void bind(ItemData<Todo> item) {
        binding.todoView.setData(item.content);
    }
}
