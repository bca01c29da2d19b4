/*
 * Reacts to text typed into any field: when the text ends with a space and contains the keyword
 * "magnify" not preceded by '#' and not followed by a space, it replaces the keyword and what
 * follows with tags. Tags come from suggestions for the words after the keyword, from the saved
 * signature when the first word is "sign", or from an overlay dialog where the user picks
 * categories. Every replacement follows the same order: select the keyword through the end of the
 * text, put the result on the clipboard, then paste over the selection. The dialog field ties
 * showCategoryPicker to the listener that dismisses it.
 */
package com.zenrabex.magnify.service;

import android.accessibilityservice.AccessibilityService;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.data.AppPreferences;
import com.zenrabex.magnify.model.Category;
import com.zenrabex.magnify.model.Signature;
import com.zenrabex.magnify.model.TagChainingSettings;
import com.zenrabex.magnify.util.AnalyticsHelper;
import com.zenrabex.magnify.util.ClipboardUtils;
import com.zenrabex.magnify.util.RemoteTagConfig;
import com.zenrabex.magnify.util.TagSplitter;
import com.zenrabex.magnify.view.PickCategoryDialogView;

import java.util.List;

public class TagAccessibilityService extends AccessibilityService {

    /**
     * Assigned in showCategoryPicker and dismissed from the category listener's callbacks.
     */
    AlertDialog dialog;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        final int eventType = event.getEventType();
        switch (eventType) {
            case AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED:
                //if the magnify keyword is typed in an edit text, pastes suggested tags or the signature, or lets the user pick tags by category
                AccessibilityNodeInfo info = event.getSource();
                // A missing source or text becomes "", which fails the keyword test below.
                String text = info != null && info.getText() != null ? info.getText().toString() : "";
                if (text.toLowerCase().contains("magnify") && text.charAt(text.length() - 1) == ' ') {
                    int i = text.toLowerCase().lastIndexOf("magnify");
                    int index1 = i - 1;
                    // Clamped when the keyword starts the text; charAt(0) is then the keyword's
                    // own first letter, so the '#' test passes.
                    if (index1 == -1) index1 = 0;
                    int length = "magnify".length();
                    int index2 = i + length;
                    // For "Nice day magnify(x) " the keyword is at 9, index1 = 8 (a space, not
                    // '#') and index2 = 16 ('('), so it proceeds; "#magnify " and "magnify " are
                    // both rejected. index2 is always in range because the text ends in a space
                    // the keyword cannot cover.
                    if (text.charAt(index1) != '#' && text.charAt(index2) != ' ') {
                        AppPreferences preferences = new AppPreferences(this);
                        final boolean isPro = preferences.isPro();
                        final Signature signature = preferences.getSignSettings();
                        TagChainingSettings tagSettings = preferences.getTagSettings();
                        List<String> tagsAfterLast = TagSplitter.tagsAfterLast(text, "magnify");
                        // Suggestions are based on the words after the last keyword, capped and
                        // ordered by the saved tag limit and picking strategy.
                        List<String> tagSuggestions = RemoteTagConfig.getTagSuggestions(this, tagsAfterLast, tagSettings.getTagLimit(), tagSettings.getPickingStrategy(), isPro);
                        if (tagSuggestions != null && !tagSuggestions.isEmpty()) {
                            RemoteTagConfig.loadTags(tagSuggestions, s -> pasteTags(info, signature, s));
                        } else {
                            // The signature path pastes the signature alone, ignoring the
                            // add-with-tags setting.
                            if (tagsAfterLast.size() > 0 && tagsAfterLast.get(0).equals("sign")) {
                                selectTagText(info);
                                ClipboardUtils.copyText(this, signature.getSignature());
                                info.performAction(AccessibilityNodeInfo.ACTION_PASTE);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                                // On API 24 and above the keyword text is first replaced with an
                                // empty paste before the picker opens.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                    selectTagText(info);
                                    ClipboardUtils.copyText(this, "");
                                    info.performAction(AccessibilityNodeInfo.ACTION_PASTE);
                                }
                                showCategoryPicker(this, info, isPro, signature, tagSettings);
                            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                // Below API 23 drawing over other apps needs no runtime grant.
                                showCategoryPicker(this, info, isPro, signature, tagSettings);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Selection must come before the paste so the clipboard text replaces the keyword instead of
     * being inserted at the cursor; with add-with-tags on, signature "s" and tags "#a #b" become
     * "s", a blank line, then "#a #b".
     */
    final void pasteTags(AccessibilityNodeInfo info, Signature signature, String s1) {
        selectTagText(info);
        if (signature.isAddWithTags()) {
            ClipboardUtils.copyText(TagAccessibilityService.this, signature.getSignature() + "\n\n" + s1);
        } else {
            ClipboardUtils.copyText(TagAccessibilityService.this, s1);
        }
        info.performAction(AccessibilityNodeInfo.ACTION_PASTE);
    }

    @Override
    public void onInterrupt() {
    }

    /**
     * Selects from the last keyword to the end of the text; the paste that follows replaces it.
     * Every use is logged here.
     */
    final void selectTagText(AccessibilityNodeInfo info) {
        //select the magnify(tags) text
        String text = info.getText().toString();
        Bundle b = new Bundle();
        // The lowercase search matches "Magnify" too, and its index is used against the original
        // text.
        b.putInt(AccessibilityNodeInfo.ACTION_ARGUMENT_SELECTION_START_INT, text.toLowerCase().lastIndexOf("magnify"));
        b.putInt(AccessibilityNodeInfo.ACTION_ARGUMENT_SELECTION_END_INT, text.length());
        info.performAction(AccessibilityNodeInfo.ACTION_SET_SELECTION, b);
        AnalyticsHelper.logEvent("Tags Shortcut Used");
    }

    private void showCategoryPicker(Context context, final AccessibilityNodeInfo info, final boolean isPro, final Signature signature, final TagChainingSettings settings) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        PickCategoryDialogView dialogView = new PickCategoryDialogView(this, isPro,new PickCategoryDialogView.CategorySelectionListener() {
            @Override
            public void onCategorySelected(Category category) {
                // A null selection leaves the dialog open.
                if (category != null) {
                    dialog.dismiss();
                    // A Handler built without arguments posts to the calling thread's looper; the
                    // copy and paste run 300 ms after the dismiss.
                    new Handler().postDelayed(() -> copyCategoryTags(category, info, signature), 300);
                }
            }

            private void copyCategoryTags(Category category, AccessibilityNodeInfo info, Signature signature) {
                RemoteTagConfig.loadTags(category.getTags(), (s) -> copyTagsAndPaste(info, signature, s));
            }

            // Same select, copy and paste steps as the service's pasteTags, plus a toast on API 24
            // and above.
            final void copyTagsAndPaste(AccessibilityNodeInfo info, Signature signature, String s) {
                selectTagText(info);
                if (signature.isAddWithTags()) {
                    ClipboardUtils.copyText(TagAccessibilityService.this, signature.getSignature() + "\n\n" + s);
                } else {
                    ClipboardUtils.copyText(TagAccessibilityService.this, s);
                }
                info.performAction(AccessibilityNodeInfo.ACTION_PASTE);

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                    Toast.makeText(TagAccessibilityService.this, R.string.tags_copied_toast, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCategoriesConfirmed(List<Category> categoryList) {
                dialog.dismiss();
                // Tags from all chosen categories are combined under the saved picking strategy
                // and limit.
                List<String> tags = RemoteTagConfig.getTagsFromCategories(categoryList, settings.getPickingStrategy(), settings.getTagLimit());
                new Handler().postDelayed(() -> copyListTags(tags, info, signature), 300);

            }

            private void copyListTags(List<String> tags, AccessibilityNodeInfo info, Signature signature) {
                // The unqualified call resolves to the listener's own pasteTags below, not the
                // service's, so this path also shows the toast.
                RemoteTagConfig.loadTags(tags, (s) -> pasteTags(info, signature, s));
            }

            private void pasteTags(AccessibilityNodeInfo info, Signature signature, String s1) {
                selectTagText(info);
                if (signature.isAddWithTags()) {
                    ClipboardUtils.copyText(TagAccessibilityService.this, signature.getSignature() + "\n\n" + s1);
                } else {
                    ClipboardUtils.copyText(TagAccessibilityService.this, s1);
                }
                info.performAction(AccessibilityNodeInfo.ACTION_PASTE);

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                    Toast.makeText(TagAccessibilityService.this, R.string.tags_copied_toast, Toast.LENGTH_LONG).show();
            }
        });
        builder.setView(dialogView);
        dialog = builder.create();
        // Like the repost prompt, the picker needs the system alert window type to show from a
        // service over the app being typed in.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }
}
