// Stand-in for CleverTap's EventHandler (CleverTapAPI.event): events go to the log, as there is no CleverTap server.
package com.clevertap.android.sdk;

import android.util.Log;

import java.util.Map;

public class EventHandler {
    EventHandler() {
    }

    public void push(String eventName) {
        Log.d("CleverTap", "event " + eventName);
    }

    public void push(String eventName, Map<String, Object> eventActions) {
        Log.d("CleverTap", "event " + eventName + " " + eventActions);
    }
}
