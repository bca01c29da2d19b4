package com.zenrabex.magnify.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.zenrabex.magnify.service.TagAccessibilityService;

/**
 * Clipboard and system-settings helpers, plus the ids of the app's in-app products.
 */
public class ClipboardUtils {

    /**
     * Replaces the clipboard with the text, so a following paste inserts exactly this text.
     */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Adds the image to what is on the clipboard, so text copied just before (the tags) stays as
     * the first item and the image follows it.
     */
    public static void copyImage(Context context, Uri imageUri) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null) {
            clip = ClipData.newUri(context.getContentResolver(), "image", imageUri);
        } else {
            clip.addItem(new ClipData.Item(imageUri));
        }
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Replaces the clipboard with the content Uri.
     */
    public static void copyUri(Context context, Uri contentUri) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newUri(context.getContentResolver(), "uri", contentUri));
    }

    /**
     * True when TagAccessibilityService is in the system's list of enabled accessibility services.
     */
    public static boolean isAccessibilityEnabled(Context context) {
        ComponentName service = new ComponentName(context, TagAccessibilityService.class);
        String enabledServices = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabledServices != null) {
            for (String enabledService : enabledServices.split(":")) {
                if (service.equals(ComponentName.unflattenFromString(enabledService))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void openAccessibilitySettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }

    /**
     * Opens this app's page of the draw-over-other-apps permission.
     */
    public static void openOverlaySettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName())));
    }

    public static String getProProductId() {
        return "com.zenrabex.magnify.pro";
    }

    public static String getPack100Id() {
        return "com.zenrabex.magnify.pack_100";
    }

    public static String getPack500Id() {
        return "com.zenrabex.magnify.pack_500";
    }

    public static String getPack1000Id() {
        return "com.zenrabex.magnify.pack_1000";
    }

    public static String getPack5000Id() {
        return "com.zenrabex.magnify.pack_5000";
    }

    /**
     * "Amount" of the Charged event. A Play order id carries no price, so each charged order
     * counts as 1; an empty id, meaning nothing was charged, counts as 0.
     */
    public static int getAmount(String orderId) {
        return orderId == null || orderId.isEmpty() ? 0 : 1;
    }
}
