/*
 * Process-wide singleton that keeps weak references to activities. It can finish every live
 * instance of the given classes or report whether one exists. Collected activities remain in the
 * list as cleared references, which both methods skip.
 */
package app.base.update;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStack {
    /**
     * The field is volatile so the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    public volatile static ActivityStack instance = null;
    /**
     * The list is static but is only created by the constructor, so it is null until getInstance
     * has run once.
     */
    public static List<WeakReference<Activity>> activities = null;

    public ActivityStack() {
        activities = new ArrayList<>();
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void finishActivities(Class<?>... classes) {
        // Matches are collected first and finished afterwards, so finish() is never called while
        // the activities list is being iterated.
        final ArrayList<WeakReference<Activity>> finishSet = new ArrayList<>();
        for (WeakReference<Activity> activity : activities) {
            for (Class<?> clazz : classes) {
                if (activity.get() != null) {
                    // Classes are compared exactly, so a subclass of a listed class is not
                    // matched.
                    if (activity.get().getClass() == clazz) {
                        finishSet.add(activity);
                        break;
                    }
                }
            }
        }
        for (WeakReference<Activity> a : finishSet) {
            if (a.get() != null) {
                a.get().finish();
            }
        }
    }

    public Boolean hasActivity(Class<?> clazz) {
        final Iterator iterator = activities.iterator();

        Object o;
        // The loop skips null entries, cleared references and activities of other classes. It
        // returns true at the first live activity whose class equals clazz exactly, and false once
        // the list is exhausted, which includes an empty list.
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            o = iterator.next();
        }
        while (o == null
                || ((WeakReference<Activity>) o).get() == null
                || ((WeakReference<Activity>) o).get().getClass() != clazz);

        return true;
    }
}
