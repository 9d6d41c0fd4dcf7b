/*
 * Concrete subclass of the activity's inner QQ login listener, bound to the given activity
 * instance.
 */
package com.dratevex.photoadvert.activity;

public class QqLoginListenerImpl extends SafeActivity.QqLoginListener {
    public final SafeActivity activity;

    public QqLoginListenerImpl(SafeActivity activity) {
        activity.super();
        this.activity = activity;
    }

}
