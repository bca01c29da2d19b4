// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: values from the app's defaults XML; with no server, a fetch brings nothing new.
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Developer mode changes nothing here, so the settings are not kept. */
    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    /** Reads {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...} from the app's res/xml resource. */
    public void setDefaults(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = currentApplication().getResources().getXml(resourceId)) {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("key")) {
                    key = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && parser.getName().equals("value")) {
                    value = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("entry")) {
                    read.put(key, value);
                    key = null;
                    value = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Bad defaults resource " + resourceId, e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(read);
        }
    }

    /** There is no Remote Config server, so the fetch completes with nothing new to activate. */
    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /** Whether newly fetched values were activated: fetch() never brings any, so none are. */
    public boolean activateFetched() {
        return false;
    }

    /** The value in use for the key: its default, or "" when it has none. */
    public synchronized String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }

    // The app's Application, as Android (and Robolectric) keep it for the process.
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
