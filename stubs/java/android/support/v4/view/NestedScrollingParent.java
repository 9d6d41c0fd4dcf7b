// Stand-in for the Android support library (not served here), which SmartRefreshLayout 2.1.0 was built on: the AndroidX class under its old name.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
