/*
 * Binds a date row to TwoTextBinding: mapBindings fills a three-slot array, R.id.date_month and
 * R.id.date_day land in slots 1 and 2 and are passed up as TextViews, and the root LinearLayout
 * sits in slot 0. The constructor sets the dirty flag and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selrarex.todomanager.R;

public class VhDateBinding extends TwoTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.date_month, 1);
        sViewsWithIds.put(R.id.date_day, 2);
    }
    public final LinearLayout rootLayout;

    public VhDateBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two date ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private VhDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.cw, this);
        synchronized(this) {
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

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero only between construction and the first binding pass, since only the
            // constructor in this class sets the flag.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
