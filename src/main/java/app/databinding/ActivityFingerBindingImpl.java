/*
 * Binds a layout to ActivityFingerBinding: mapBindings fills a four-slot array from the root and
 * three id'd views, and the private constructor passes slots 1 to 3 up as a TextView, a Button and
 * a LottieAnimationView. The constructor sets the dirty flag and calls requestRebind, and
 * executeBindings only zeroes the flag, so the binding pass sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.example.todo.databinding.ActivityFingerBinding;
import com.selrarex.todomanager.R;

public class ActivityFingerBindingImpl extends ActivityFingerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.finger_status, 1);
        sViewsWithIds.put(R.id.finger_button, 2);
        sViewsWithIds.put(R.id.finger_light, 3);
    }
    public final LinearLayout rootLayout;

    public ActivityFingerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 must be the highest slot in sViewsWithIds plus one, or slot 3 would not
        // exist in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityFingerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (Button) bindings[2]
                , (LottieAnimationView) bindings[3]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the R.id.cw key, which is kept apart from the
        // plain tag cleared just above.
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
