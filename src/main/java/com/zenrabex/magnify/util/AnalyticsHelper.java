/*
 * Sends user profile data and named events to CleverTap through the client that App.getCleverTap
 * returns, and each method does nothing when that client is null. logUserProperties reads the
 * order id, pro flag and call quota from AppPreferences. The logEvent overloads push an event with
 * or without a property map and skip null or empty names.
 */
package com.zenrabex.magnify.util;

import android.content.Context;

import com.zenrabex.magnify.App;
import com.zenrabex.magnify.data.AppPreferences;

import java.util.HashMap;

public class AnalyticsHelper {
    public static void logUserProperties(Context context) {
        AppPreferences prefs = new AppPreferences(context);
        if(App.getCleverTap() != null) {
            HashMap<String, Object> profileUpdate = new HashMap<>();
            // Without an order id the map stays empty, yet the empty profile update is still
            // pushed below.
            if (prefs.getOrderId() != null && !prefs.getOrderId().isEmpty()) {
                profileUpdate.put("Identity", prefs.getOrderId());
                profileUpdate.put("Magnify Pro", prefs.isPro());
                profileUpdate.put("Used Calls", prefs.getCallQuota().getUsedCalls());
                profileUpdate.put("Available Calls", prefs.getCallQuota().getAvailableCalls());
            }
            App.getCleverTap().profile.push(profileUpdate);
        }
    }

    public static void logEvent(String eventName) {
        if(eventName != null && !eventName.isEmpty() && App.getCleverTap() != null) {
            App.getCleverTap().event.push(eventName);
        }
    }

    public static void logEvent(String eventName, HashMap<String, Object> eventProperties) {
        // A null property map drops the event altogether; it is not sent without properties.
        if(eventName != null && !eventName.isEmpty() && eventProperties != null && App.getCleverTap() != null) {
            App.getCleverTap().event.push(eventName, eventProperties);
        }
    }
}
