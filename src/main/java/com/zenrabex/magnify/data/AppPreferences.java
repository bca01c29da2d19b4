/*
 * Stores this app's settings in one private SharedPreferences file: the pro flag, repost and
 * first-launch flags, signature settings, tag chaining settings, the auto-suggest call quota,
 * purchase order state and a scheduling notice flag. Every getter falls back to a hard-coded
 * default when its key is absent, and every write commits with apply(). The get/save pairs for
 * Signature, TagChainingSettings and AutoSuggestQuota each map one model object onto two keys, so
 * saving an object returned by its getter writes the same values back. The only instance state is
 * the SharedPreferences handle, so several instances built from the same context read and write
 * the same file.
 */
package com.zenrabex.magnify.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrabex.magnify.model.AutoSuggestQuota;
import com.zenrabex.magnify.model.Signature;
import com.zenrabex.magnify.model.TagChainingSettings;

public class AppPreferences {

    /**
     * File name of the store; changing it leaves earlier values unreachable, so every getter would
     * return its default.
     */
    private final String prefsName = "com.zenrabex.magnify.pref";

    /**
     * These strings are the stored identifiers; renaming one orphans its saved value and its
     * getter falls back to the default.
     */
    private final String proKey = "magnify_pro";
    private final String repostKey = "repost";
    private final String firstLaunchKey = "first_launch";
    private final String signContentKey = "sign_content";
    private final String insertSignWithTagsKey = "insert_sign_with_tags";
    private final String tagChainingLimitKey = "tag_chaining_limit";
    private final String pickStrategyKey = "pick_strategy";
    private final String availableCallsKey = "available_calls";
    private final String usedCallsKey = "used_calls";
    private final String orderIdKey = "order_id";
    private final String orderIdRegisteredKey = "order_id_registered";
    private final String schedulingNoticeShownKey = "scheduling_notice_shown";

    private SharedPreferences preferences;

    /**
     * @param context instance of the context
     */
    public AppPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public void enablePro() {
        preferences.edit().putBoolean(proKey, true).apply();
    }

    public void disablePro() {
        preferences.edit().putBoolean(proKey, false).apply();
    }

    public boolean isPro() {
        return preferences.getBoolean(proKey, false);
    }

    public boolean isRepost() {
        return preferences.getBoolean(repostKey, false);
    }

    public void toggleRepost() {
        // An unset key reads as false, so the first toggle on a fresh install turns repost on;
        // apply() updates the in-memory values at once, so an immediate second toggle reads true
        // and flips it back off.
        boolean isRepostEnabled = preferences.getBoolean(repostKey, false);
        preferences.edit().putBoolean(repostKey, !isRepostEnabled).apply();
    }

    public boolean isFirstLaunch() {
        // Defaults to true, so a fresh install reports a first launch until markFirstLaunchDone
        // writes false.
        return preferences.getBoolean(firstLaunchKey, true);
    }

    public void markFirstLaunchDone() {
        preferences.edit().putBoolean(firstLaunchKey, false).apply();
    }

    /**
     * @return the {@link Signature} object derived from the SharedPreferences
     */
    public Signature getSignSettings() {
        Signature signature = new Signature();
        signature.setSignature(preferences.getString(signContentKey, ""));
        // With nothing saved, the signature text is empty and inserting it with tags is on.
        signature.setAddWithTags(preferences.getBoolean(insertSignWithTagsKey, true));
        return signature;
    }

    /**
     * @param signature instance of {@link Signature} which holds data about signature preferences
     */
    public void saveSignSettings(Signature signature) {
        // Both values go through one editor and one apply(), so they are written together.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(signContentKey, signature.getSignature());
        editor.putBoolean(insertSignWithTagsKey, signature.isAddWithTags());
        editor.apply();
    }

    /**
     * @return the {@link TagChainingSettings} object derived from the SharedPreferences
     */
    public TagChainingSettings getTagSettings() {
        TagChainingSettings tagSettings = new TagChainingSettings();
        // With nothing saved, the tag limit is 5 and the picking strategy is the int 2.
        tagSettings.setTagLimit(preferences.getInt(tagChainingLimitKey, 5));
        tagSettings.setPickingStrategy(preferences.getInt(pickStrategyKey, 2));
        return tagSettings;
    }

    /**
     * @param tagSettings instance of {@link TagChainingSettings} which holds data about tag chaining preferences
     */
    public void saveTagSettings(TagChainingSettings tagSettings) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(tagChainingLimitKey, tagSettings.getTagLimit());
        editor.putInt(pickStrategyKey, tagSettings.getPickingStrategy());
        editor.apply();
    }

    /**
     * @return the {@link AutoSuggestQuota} object derived from the SharedPreferences
     */
    public AutoSuggestQuota getCallQuota() {
        AutoSuggestQuota autoSuggestQuota = new AutoSuggestQuota();
        // Both counters are stored as longs and read as 0 until saveCallQuota has run.
        autoSuggestQuota.setAvailableCalls(preferences.getLong(availableCallsKey, 0));
        autoSuggestQuota.setUsedCalls(preferences.getLong(usedCallsKey, 0));
        return autoSuggestQuota;
    }

    public void saveCallQuota(AutoSuggestQuota autoSuggestQuota) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(availableCallsKey, autoSuggestQuota.getAvailableCalls());
        editor.putLong(usedCallsKey, autoSuggestQuota.getUsedCalls());
        editor.apply();
    }

    public String getOrderId() {
        // Returns an empty string when nothing is saved, which looks the same as a saved empty id.
        return preferences.getString(orderIdKey, "");
    }

    public void saveOrderId(String orderId) {
        preferences.edit().putString(orderIdKey, orderId).apply();
    }

    public boolean isOrderRegistered() {
        return preferences.getBoolean(orderIdRegisteredKey, false);
    }

    public void markOrderRegistered() {
        // No method here resets this flag, so once set it stays true.
        preferences.edit().putBoolean(orderIdRegisteredKey, true).apply();
    }

    public boolean isSchedulingNoticeShown() {
        return preferences.getBoolean(schedulingNoticeShownKey, false);
    }

    public void markSchedulingNoticeShown() {
        preferences.edit().putBoolean(schedulingNoticeShownKey, true).apply();
    }
}
