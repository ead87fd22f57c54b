/*
 * Binds the toolbar-and-text layout under a LinearLayout root: mapBindings finds five views by id
 * and puts them in a six-slot array, the constructor casts each one and passes it to the base
 * class, then tags the root with this binding. No data variables exist, so a rebind only clears
 * the dirty flag set at construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrarex.todomanager.R;

public class ToolbarTextBindingImpl extends ToolbarTextBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.kq, 1);
        sViewsWithIds.put(R.id.l3, 2);
        sViewsWithIds.put(R.id.lf, 3);
        sViewsWithIds.put(R.id.ld, 4);
        // Slot numbers don't follow field order: R.id.l2 in slot 5 becomes titleText, while
        // R.id.l3 in slot 2 becomes subtitleText.
        sViewsWithIds.put(R.id.l2, 5);
    }
    public final LinearLayout rootLayout;

    public ToolbarTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Maps the views once and hands them to the constructor that binds them.
    private ToolbarTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.cw, this);
        synchronized(this) {
            // Leaves one flag set, so hasPendingBindings() reports pending work until executeBindings() clears it.
            this.mDirtyFlags = 1L;
        }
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

    /**
     * Reads the flags under the same lock that executeBindings() uses for its write; any nonzero
     * bit, such as the 1L from the constructor, counts as pending.
     */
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
