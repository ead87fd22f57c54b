/*
 * Binds the Lottie card layout under a FrameLayout root. It finds R.id.i1 and R.id.bg once, casts
 * them to CardView and LottieAnimationView, and tags the root with this binding. With no bound
 * variables, the constructor only sets a dirty flag and schedules a rebind whose executeBindings()
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrarex.todomanager.R;

public class CardLottieBindingImpl extends CardLottieBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.i1, 1);
        // Slot 2 holds R.id.bg, which becomes animationView, while slot 1 (R.id.i1) becomes card,
        // so the order of arguments passed to super differs from slot order.
        sViewsWithIds.put(R.id.bg, 2);
    }
    public final FrameLayout rootLayout;

    public CardLottieBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Maps the views once and hands them to the constructor that binds them.
    private CardLottieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[2]
                , (CardView) bindings[1]
                );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under key R.id.cw, where getTag(R.id.cw) can read
        // it back.
        root.setTag(R.id.cw, this);
        synchronized(this) {
            // One flag stays set, so hasPendingBindings() reports pending work until executeBindings() clears it.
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
