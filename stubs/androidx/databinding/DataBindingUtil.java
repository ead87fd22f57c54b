// Stand-in for androidx.databinding's runtime, which no package registry serves: only the members
// this app calls. Layouts resolve through the app's com.selrarex.todomanager.DataBinderMapperImpl
// and the mappers it depends on.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds through the app's mapper and only the mappers it lists directly, not through their
 * dependencies in turn as the library's merged mapper does.
 */
public final class DataBindingUtil {

    private static final DataBinderMapper MAPPER = new com.selrarex.todomanager.DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(null, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        ViewDataBinding binding = MAPPER.getDataBinder(component, root, layoutId);
        for (int i = 0; binding == null && i < MAPPER.collectDependencies().size(); i++) {
            binding = MAPPER.collectDependencies().get(i).getDataBinder(component, root, layoutId);
        }
        return (T) binding;
    }
}
