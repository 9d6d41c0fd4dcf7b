/*
 * AutoSize adapt listener that, before each adaptation, sets the configured screen width to the
 * value captured at construction, so every screen is scaled against the same width. Nothing
 * happens after adaptation.
 */
package app.listeners;

import android.app.Activity;

import com.dratevex.photoadvert.MApplication;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

public class AdaptWidthListener implements onAdaptListener {

    public final int screenWidth;

    public AdaptWidthListener(final MApplication application, final int screenWidth) {
        this.screenWidth = screenWidth;
    }

    @Override
    public void onAdaptBefore(Object target, Activity activity) {
        AutoSizeConfig.getInstance().setScreenWidth(screenWidth);
    }

    @Override
    public void onAdaptAfter(Object target, Activity activity) {
    }

}
