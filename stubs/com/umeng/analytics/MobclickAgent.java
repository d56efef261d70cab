// Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.umsdk:common), which is not served.
// Events are kept in memory, in order, so a test can read what the app reported; nothing is sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    /** One reported event: its id and its attributes (empty for a plain onEvent). */
    public static final class Event {
        public final String id;
        public final Map<String, Object> attributes;

        Event(String id, Map<String, Object> attributes) {
            this.id = id;
            this.attributes = attributes;
        }
    }

    private static final List<Event> events = new ArrayList<>();
    private static PageMode pageMode = PageMode.AUTO;
    private static boolean killed;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static synchronized void onEvent(Context context, String eventId) {
        events.add(new Event(eventId, new HashMap<>()));
    }

    public static synchronized void onEventObject(Context context, String eventId, Map<String, Object> map) {
        events.add(new Event(eventId, map == null ? new HashMap<>() : new HashMap<>(map)));
    }

    public static void onKillProcess(Context context) {
        killed = true;
    }

    public static synchronized List<Event> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
