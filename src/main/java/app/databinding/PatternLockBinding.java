/*
 * Concrete binding for a pattern-lock layout with no binding expressions. Its constructor gathers
 * the views into a four-slot array and passes slots 3, 1 and 2 (image, PatternLockView, text) to
 * the superclass. It keeps slot 0 as the root, tags the root with this binding and requests one
 * rebind. executeBindings clears the dirty flag that hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrarex.todomanager.R;

public class PatternLockBinding extends PatternLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ha, 1);
        sViewsWithIds.put(R.id.la, 2);
        sViewsWithIds.put(R.id.fa, 3);
    }
    /**
     * Starts with all bits set and is reset to 1 by the constructor, so a rebind stays pending
     * from construction until executeBindings runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout root;

    public PatternLockBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Four slots: the root at index 0 plus the three mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }
    private PatternLockBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.andrognito.patternlockview.PatternLockView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.cw, this);
        // The flag is set under the same lock that executeBindings() and hasPendingBindings() take.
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
