/*
 * Concrete binding for an input layout with no binding expressions. The public constructor
 * collects the root's views into a slot array, hands slots 1 and 2 to the superclass, keeps slot 0
 * as the root and schedules one rebind. executeBindings then only clears the dirty flag that
 * hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrarex.todomanager.R;

public class InputLayoutBinding extends AbstractInputBinding {

    /**
     * Maps each view id to its slot index in the array filled by mapBindings; slot 0 is read as
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dt, 1);
        sViewsWithIds.put(R.id.eu, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout root;

    public InputLayoutBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // A size of 3 covers the root slot plus the two ids mapped above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }
    private InputLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.cw, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
