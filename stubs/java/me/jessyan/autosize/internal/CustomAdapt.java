// Stand-in for the AndroidAutoSize library (not served here): a screen's own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
