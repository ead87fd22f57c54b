/*
 * Abstract data-binding base that exposes a layout's RecyclerView; the subclass constructor
 * supplies the view, which is stored once alongside ViewDataBinding's own setup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public AbstractRecyclerBinding(Object _bindingComponent, View _root, int localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
