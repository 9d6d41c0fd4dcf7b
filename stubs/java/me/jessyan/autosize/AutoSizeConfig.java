// Stand-in for the AndroidAutoSize library (not served here): holds the adapt listener and the screen width that the app sets (nothing here adapts to them).
package me.jessyan.autosize;

public class AutoSizeConfig {
    private static final AutoSizeConfig instance = new AutoSizeConfig();
    private onAdaptListener onAdaptListener;

    public static AutoSizeConfig getInstance() {
        return instance;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        onAdaptListener = listener;
        return this;
    }

    public void setScreenWidth(int screenWidth) {
    }
}
