// Stand-in for androidx.databinding's runtime, which no package registry serves: only the members
// this app calls. The app passes no component (null).
package androidx.databinding;

public interface DataBindingComponent {
}
