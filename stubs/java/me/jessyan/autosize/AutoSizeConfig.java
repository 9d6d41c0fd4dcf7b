// Stand-in for the AndroidAutoSize library (not served here): takes the screen width that the app sets (nothing here adapts to it).
package me.jessyan.autosize;

public class AutoSizeConfig {
    private static final AutoSizeConfig instance = new AutoSizeConfig();

    public static AutoSizeConfig getInstance() {
        return instance;
    }

    public void setScreenWidth(int screenWidth) {
    }

    /** Takes the listener the app registers; nothing here adapts, so it is never called. */
    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        return this;
    }
}
