/*
 * Binds a layout holding one EditText to InputViewBinding: mapBindings fills a two-slot array,
 * R.id.input_edit in slot 1 becomes the EditText and slot 0 the root FrameLayout. The constructor
 * sets the dirty flag to 1 and calls requestRebind; executeBindings resets it to 0, so
 * hasPendingBindings is true only until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selrarex.todomanager.R;

public class ViewEdittextBinding extends InputViewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.input_edit, 1);
    }
    public final FrameLayout rootLayout;

    public ViewEdittextBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root plus R.id.input_edit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ViewEdittextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.cw, this);
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        // Queues the pass that runs executeBindings and clears the flag.
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
