/*
 * Binds the record layout to ActivityRecordBinding: mapBindings fills a six-slot array, slots 1 to
 * 5 go to the base class in that order as a Toolbar, an ImageView, two EditTexts and a TextView,
 * and slot 0 stays here as the root LinearLayout. The order of the casts must follow the slot
 * numbers in sViewsWithIds, since each cast reads a fixed index.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.todo.databinding.ActivityRecordBinding;
import com.selrarex.todomanager.R;

public class ActivityRecordBindingImpl extends ActivityRecordBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id's value is its index in the bindings array; for example R.id.record_category is
        // read back as bindings[5] and cast to TextView.
        sViewsWithIds.put(R.id.kq, 1);
        sViewsWithIds.put(R.id.record_state, 2);
        sViewsWithIds.put(R.id.record_content, 3);
        sViewsWithIds.put(R.id.record_desc, 4);
        sViewsWithIds.put(R.id.record_category, 5);
    }
    public final LinearLayout rootLayout;

    public ActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
                , (ImageView) bindings[2]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (TextView) bindings[5]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag; the binding itself is stored under the R.id.cw key on the
        // next line.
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
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
