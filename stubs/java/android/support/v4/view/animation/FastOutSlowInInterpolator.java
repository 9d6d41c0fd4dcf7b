// Stand-in for the Android support library (not served here), which SmartRefreshLayout 2.1.0 was built on: the AndroidX class under its old name.
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
