/*
 * Binds the sort layout to ActivitySortBinding: mapBindings gathers the root and three id'd views
 * into a four-slot array, and the private constructor passes slots 1 to 3 up as the toolbar, the
 * RecyclerView and the save button. The dirty flag is set when the binding is built and cleared in
 * executeBindings, which sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.todo.core.databinding.ActivitySortBinding;
import com.selrarex.todomanager.R;

public class ActivitySortBindingImpl extends ActivitySortBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.kq, 1);
        sViewsWithIds.put(R.id.hs, 2);
        sViewsWithIds.put(R.id.sort_save, 3);
    }
    public final LinearLayout rootLayout;

    public ActivitySortBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivitySortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: this binding tracks no observable variables.
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
                , (RecyclerView) bindings[2]
                , (Button) bindings[3]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.cw, this);
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules a binding pass through ViewDataBinding; that pass calls executeBindings, which
        // clears the flag set just above.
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
