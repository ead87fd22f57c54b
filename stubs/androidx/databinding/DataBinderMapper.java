// Stand-in for androidx.databinding's runtime, which no package registry serves: only the members
// this app calls.
package androidx.databinding;

import android.view.View;

import java.util.List;

/** Turns an inflated layout into its binding; the app's DataBinderMapperImpl implements it. */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** Mappers of the libraries this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return java.util.Collections.emptyList();
    }
}
