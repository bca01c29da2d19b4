/*
 * Watches the caption to expand the keyword shortcut and to mark the post as changed. When the
 * text ends in a space after the keyword and a following word, it asks RemoteTagConfig for
 * suggestions based on the words after the last keyword. Suggestions are loaded and pasted through
 * insertTagShortcut, optionally after the signature. With no suggestions, a first word of 'sign'
 * pastes only the signature, and anything else opens the category picker.
 */
package com.zenrabex.magnify.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenrabex.magnify.data.AppPreferences;
import com.zenrabex.magnify.model.Signature;
import com.zenrabex.magnify.model.TagChainingSettings;
import com.zenrabex.magnify.util.RemoteTagConfig;
import com.zenrabex.magnify.util.TagSplitter;

import java.util.List;

class EditPostTextWatcher implements TextWatcher {

    final EditPostActivity owner;

    EditPostTextWatcher(EditPostActivity activity) {
        owner = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String contentText = owner.mPostContent.getText().toString();

        // The keyword directly followed by more text and a trailing space triggers the tag shortcut
        if(contentText.toLowerCase().contains("magnify") && contentText.charAt(contentText.length()-1) == ' ') {
            // Example: in 'Hi magnifyfood ' the keyword is at 3, so index 2 (a space) and index 10
            // ('f') are checked and the shortcut runs; '#magnify food ' and 'magnify ' are
            // skipped. At the start of the text relativeTagIndex is -1, so index 0, the keyword's
            // own 'm', is checked instead.
            int relativeTagIndex = contentText.toLowerCase().lastIndexOf("magnify") - 1;
            int tagIndex = relativeTagIndex == -1 ? 0 : relativeTagIndex;
            int charProceedingTag = relativeTagIndex + 1 + "magnify".length();

            if(contentText.charAt(tagIndex) != '#' && contentText.charAt(charProceedingTag) != ' ') {
                AppPreferences userPrefs = new AppPreferences(owner);

                boolean userIsPro = userPrefs.isPro();
                Signature userSignSettings = userPrefs.getSignSettings();
                TagChainingSettings tagChainingSettings = userPrefs.getTagSettings();

                List<String> tagsFromPost = TagSplitter.tagsAfterLast(contentText, "magnify");
                List<String> tagSuggestionsFromServer = RemoteTagConfig.getTagSuggestions(owner, tagsFromPost,
                        tagChainingSettings.getTagLimit(), tagChainingSettings.getPickingStrategy(), userIsPro);

                if(tagSuggestionsFromServer != null && !tagSuggestionsFromServer.isEmpty()) {
                    if(userSignSettings.isAddWithTags())
                        RemoteTagConfig.loadTags(tagSuggestionsFromServer,
                                tags -> insertWithSignature(userSignSettings, tags));
                    else
                        RemoteTagConfig.loadTags(tagSuggestionsFromServer, this::insertTag);
                }
                else {
                    if(tagsFromPost.size() > 0 && tagsFromPost.get(0).equals("sign"))
                        owner.insertTagShortcut(userSignSettings.getSignature());
                    else
                        owner.showCategoryPicker(userIsPro, userSignSettings, tagChainingSettings);
                }
            }
        }

        // Set on every change, including text pasted by the shortcut itself.
        owner.hasUnsavedChanges = true;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    final void insertWithSignature(Signature signature, String tags) {
        String tagsWithSign = signature.getSignature() + "\n\n" + tags;
        owner.insertTagShortcut(tagsWithSign);
    }

    final void insertTag(String tags) {
        owner.insertTagShortcut(tags);
    }
}
