// Stand-in for the Umeng analytics SDK (not served here): records the events in memory, sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** Every event so far, in order: its id and its attributes (null when it has none). */
    public static final List<Map.Entry<String, Map<String, String>>> events = Collections.synchronizedList(new ArrayList<>());

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        events.add(new AbstractMap.SimpleEntry<>(eventId, attributes));
    }

    public static void onKillProcess(Context context) {
    }
}
