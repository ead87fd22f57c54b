package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.selrarex.todomanager.list.TodoItemView;

public abstract class TodoItemBinding extends ViewDataBinding {
  public final ImageView dragHandle;

  public final TodoItemView todoView;

  public TodoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dragHandle, TodoItemView todoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragHandle = dragHandle;
    this.todoView = todoView;
  }
}
