package com.zenrabex.magnify.data;

import android.content.Context;

import com.zenrabex.magnify.model.Category;
import com.zenrabex.magnify.model.Post;
import com.zenrabex.magnify.model.SavedCategory;
import com.zenrabex.magnify.model.SavedPost;
import com.zenrabex.magnify.model.Tag;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Wraps one Realm instance opened in the constructor. Realm instances are confined to the thread
 * that opened them, so every method must run on that thread.
 */
public class RealmContentStore {

    private Realm realm;

    /**
     * @param context instance of the context
     */
    public RealmContentStore(Context context) {
        // Moving to schema version 2 triggers SuggestedTagsMigration on older files.
        RealmConfiguration config = new RealmConfiguration.Builder(context)
                .name("magnify.realm")
                .schemaVersion(2)
                .migration(new SuggestedTagsMigration())
                .build();
        realm = Realm.getInstance(config);
    }

    /**
     * @param savedCategory the record to be converted
     * @return converted Category instance
     */
    private Category toCategory(SavedCategory savedCategory) {
        List<String> tagStrings = new ArrayList<>();
        for (Tag tag : savedCategory.getTags()) {
            tagStrings.add(tag.getName());
        }
        return new Category(savedCategory.getCategoryName(), tagStrings);
    }

    /**
     * @param tagStrings list of tag names
     * @return list of managed tags
     */
    private RealmList<Tag> toTagRecords(List<String> tagStrings) {
        RealmList<Tag> tags = new RealmList<>();
        for (String tagName : tagStrings) {
            Tag tagRecord = realm.createObject(Tag.class);
            tagRecord.setName(tagName);
            tags.add(tagRecord);
        }
        return tags;
    }

    /**
     * @param tags list of managed tags
     * @return list of tag names
     */
    private List<String> toTagNames(RealmList<Tag> tags) {
        List<String> tagNames = new ArrayList<>();
        for (Tag tag : tags) {
            tagNames.add(tag.getName());
        }
        return tagNames;
    }

    /**
     * @param savedPost the record to be converted
     * @return converted Post instance
     */
    private Post toPost(SavedPost savedPost) {
        return new Post(savedPost.getPostId(), savedPost.getImagePath(), savedPost.getScheduledTime(), savedPost.getContent(), toTagNames(savedPost.getSuggestedTags()));
    }

    /**
     * @param categoryName category name
     * @param tagStrings list of tags for the category
     * @return the output category
     */
    public Category saveCategory(String categoryName, List<String> tagStrings) {
        realm.beginTransaction();
        RealmList<Tag> tagRecords = toTagRecords(tagStrings);
        SavedCategory category = realm.createObject(SavedCategory.class);
        category.setCategoryName(categoryName);
        category.setTags(tagRecords);
        realm.commitTransaction();
        return new Category(categoryName, tagStrings);
    }

    /**
     * @param categoryName category name
     * @return true if the category name already exists in the database
     */
    public boolean hasCategory(String categoryName) {
        // Matching ignores case, so "Food" and "food" count as the same name.
        return realm.where(SavedCategory.class).equalTo("categoryName", categoryName, Case.INSENSITIVE).findAll().size() > 0;
    }

    /**
     * @return list of saved categories
     */
    public List<Category> getCategories() {
        RealmResults<SavedCategory> savedCategories = realm.where(SavedCategory.class).findAll();
        List<Category> categoryList = new ArrayList<>();
        for (SavedCategory savedCategory : savedCategories) {
            categoryList.add(toCategory(savedCategory));
        }
        return categoryList;
    }

    /**
     * @param categoryName name of the category to be deleted
     */
    public void deleteCategory(String categoryName) {
        // The query runs before the transaction. Matching ignores case, and every match is
        // deleted.
        final RealmResults<SavedCategory> results = realm.where(SavedCategory.class).equalTo("categoryName", categoryName, Case.INSENSITIVE).findAll();
        // executeTransaction runs synchronously, then commits, or cancels if the lambda throws.
        realm.executeTransaction(transactionRealm -> clearCategoryResults(results, transactionRealm));
    }

    /**
     * @param results list of categories returned by database
     * @param realm instance of the Realm
     */
    static void clearCategoryResults(RealmResults<SavedCategory> results, Realm realm) {
        results.deleteAllFromRealm(); // Delete all matches
    }

    /**
     * @param oldCategoryName name of the category to be updated
     * @param newCategoryName new name for the category
     * @param tagStrings new list of tags for the category
     * @return output category
     */
    public Category updateCategory(String oldCategoryName, String newCategoryName, List<String> tagStrings) {
        SavedCategory category = realm.where(SavedCategory.class).equalTo("categoryName", oldCategoryName).findFirst();
        realm.beginTransaction();
        category.setCategoryName(newCategoryName);
        // Tag creation has to happen inside the open transaction.
        RealmList<Tag> tagRecords = toTagRecords(tagStrings);
        category.setTags(tagRecords);
        realm.commitTransaction();
        return new Category(newCategoryName, tagStrings);
    }

    /**
     * @param categoryName name of the category to be fetched
     * @return the fetched category instance
     */
    public Category findCategory(String categoryName) {
        SavedCategory category = realm.where(SavedCategory.class).equalTo("categoryName", categoryName, Case.INSENSITIVE).findFirst();
        // Returns null when no category matches, ignoring case.
        return category != null ? toCategory(category) : null;
    }

    /**
     * @param scheduledTime scheduled time of the post
     * @param imagePath local image path of the post
     * @param content content of the post
     * @param tagStrings list of tags associated with the post
     * @return the output post
     */
    public Post savePost(long scheduledTime, String imagePath, String content, List<String> tagStrings) {
        // A random UUID is used as the post id, generated before the transaction opens.
        String id = UUID.randomUUID().toString();
        realm.beginTransaction();
        SavedPost post = realm.createObject(SavedPost.class);
        post.setPostId(id);
        post.setScheduledTime(scheduledTime);
        post.setImagePath(imagePath);
        post.setContent(content);
        // Tags are created inside the same transaction as the post.
        RealmList<Tag> tagRecords = toTagRecords(tagStrings);
        post.setSuggestedTags(tagRecords);
        realm.commitTransaction();
        return new Post(id, imagePath, scheduledTime, content, tagStrings);
    }

    /**
     * @param postId id of the post to be updated
     * @param scheduledTime updated scheduled time
     * @param imagePath updated image path
     * @param content updated caption
     * @param tagStrings updated list of tags
     * @return updated post instance
     */
    public Post updatePost(String postId, long scheduledTime, String imagePath, String content, List<String> tagStrings) {
        // postId must match an existing post, because the result is used without a null check.
        SavedPost post = realm.where(SavedPost.class).equalTo("postId", postId).findFirst();
        realm.beginTransaction();
        post.setScheduledTime(scheduledTime);
        post.setImagePath(imagePath);
        post.setContent(content);
        RealmList<Tag> tagRecords = toTagRecords(tagStrings);
        post.setSuggestedTags(tagRecords);
        realm.commitTransaction();
        return new Post(postId, imagePath, scheduledTime, content, tagStrings);
    }

    /**
     * @param postId id of the post to be deleted
     */
    public void deletePost(String postId) {
        final RealmResults<SavedPost> results = realm.where(SavedPost.class).equalTo("postId", postId).findAll();
        // Deletes every post with this id inside one transaction.
        realm.executeTransaction(transactionRealm -> clearPostResults(results, transactionRealm));
    }

    /**
     * @param results list of posts returned by database
     * @param realm instance of the Realm
     */
    static void clearPostResults(RealmResults<SavedPost> results, Realm realm) {
        results.deleteAllFromRealm(); // Delete all matches
    }

    /**
     * @return list of saved posts
     */
    public List<Post> getPosts() {
        RealmResults<SavedPost> savedPosts = realm.where(SavedPost.class).findAll();
        List<Post> postList = new ArrayList<>();
        for (SavedPost savedPost : savedPosts) {
            postList.add(toPost(savedPost));
        }
        return postList;
    }

    /**
     * @param postId id of the post to be fetched
     * @return instance of the post
     */
    public Post findPost(String postId) {
        SavedPost post = realm.where(SavedPost.class).equalTo("postId", postId).findFirst();
        // Returns null when no post has this id.
        return post != null ? toPost(post) : null;
    }

    /**
     * @return number of posts available in the database
     */
    public int countPosts() {
        return realm.where(SavedPost.class).findAll().size();
    }
}
