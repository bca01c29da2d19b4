/*
 * Turns choices from the category picker dialog into caption text. For one category its own tags
 * are used; for several confirmed categories, RemoteTagConfig.getTagsFromCategories picks tags
 * using the user's picking strategy and tag limit. Either list goes through
 * RemoteTagConfig.loadTags, and the result is pasted over the typed keyword by
 * EditPostActivity.insertTagShortcut. When the signature settings ask for it, the signature and a
 * blank line are put first.
 */
package com.zenrabex.magnify.activity;

import com.zenrabex.magnify.model.Category;
import com.zenrabex.magnify.model.Signature;
import com.zenrabex.magnify.model.TagChainingSettings;
import com.zenrabex.magnify.util.RemoteTagConfig;
import com.zenrabex.magnify.view.PickCategoryDialogView;

import java.util.List;

class EditPostCategoryCallback implements PickCategoryDialogView.CategorySelectionListener {

    final Signature signature;
    final TagChainingSettings tagSettings;
    final EditPostActivity owner;

    EditPostCategoryCallback(EditPostActivity activity, Signature signature, TagChainingSettings tagSettings) {
        owner = activity;
        this.signature = signature;
        this.tagSettings = tagSettings;
    }

    @Override
    public void onCategorySelected(Category category) {
        // A null category is ignored and the dialog stays open; otherwise the dialog is dismissed
        // before tags load.
        if (category != null) {
            owner.categoryDialog.dismiss();

            if(signature.isAddWithTags())
                RemoteTagConfig.loadTags(category.getTags(),
                        tags -> insertSignedTagsFromCategory(signature, tags));
            else
                RemoteTagConfig.loadTags(category.getTags(), tags -> insertTagsFromCategory(owner, tags));
        }
    }

    final void insertSignedTagsFromCategory(Signature signature, String tags) {
        // Example: signature 'sig' and tags '#a #b' produce 'sig\n\n#a #b', so the signature sits
        // on its own line above a blank line.
        String tagsWithSign = signature.getSignature() + "\n\n" + tags;
        owner.insertTagShortcut(tagsWithSign);
    }

    static void insertTagsFromCategory(EditPostActivity activity, String tags) {
        activity.insertTagShortcut(tags);
    }

    @Override
    public void onCategoriesConfirmed(List<Category> categories) {
        // The dialog is dismissed unconditionally, even when the list is empty.
        owner.categoryDialog.dismiss();

        List<String> categoryTags = RemoteTagConfig.getTagsFromCategories(categories,
                tagSettings.getPickingStrategy(), tagSettings.getTagLimit());

        if(signature.isAddWithTags())
            RemoteTagConfig.loadTags(categoryTags, tags -> insertSignedTagsFromList(signature, tags));
        else
            RemoteTagConfig.loadTags(categoryTags, tags -> insertTagsFromList(owner, tags));
    }

    final void insertSignedTagsFromList(Signature signature, String tags) {
        String tagsWithSign = signature.getSignature() + "\n\n" + tags;
        owner.insertTagShortcut(tagsWithSign);
    }

    static void insertTagsFromList(EditPostActivity activity, String tags) {
        activity.insertTagShortcut(tags);
    }
}
