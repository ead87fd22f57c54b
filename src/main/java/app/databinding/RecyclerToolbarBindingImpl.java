/*
 * Binds a toolbar-and-list layout under a LinearLayout root: mapBindings finds R.id.kq and R.id.hs
 * once, they are cast to Toolbar and RecyclerView and passed to the base class, and the root view
 * is tagged with this binding. No variables exist, so the scheduled rebind just clears the dirty
 * flag the constructor set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrarex.todomanager.R;

public class RecyclerToolbarBindingImpl extends RecyclerToolbarBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.kq, 1);
        sViewsWithIds.put(R.id.hs, 2);
    }
    public final LinearLayout rootLayout;

    public RecyclerToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are three slots: the root at 0, the Toolbar at 1 and the RecyclerView at 2;
        // super() receives them in its own order, list first.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Maps the views once and hands them to the constructor that binds them.
    private RecyclerToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (Toolbar) bindings[1]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.cw, this);
        synchronized(this) {
            // One flag stays set, so hasPendingBindings() reports pending work until executeBindings() clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Sets no view values; clearing the flags is the whole rebind, and after it
     * hasPendingBindings() returns false.
     */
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
