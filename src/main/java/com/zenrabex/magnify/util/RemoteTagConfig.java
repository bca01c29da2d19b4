package com.zenrabex.magnify.util;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zenrabex.magnify.R;
import com.zenrabex.magnify.data.RealmContentStore;
import com.zenrabex.magnify.model.Category;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemoteTagConfig {
    private static FirebaseRemoteConfig remoteConfig;

    /**
     * Creates the instance lazily on first use. The fetch runs asynchronously, so callers read
     * defaults or earlier activated values until it succeeds.
     */
    private static void initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(configSettings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        remoteConfig.fetch().addOnCompleteListener(FetchCompleteListener.getInstance());
    }

    /**
     * Only a successful fetch is activated. After a failure, the values in use stay as they were.
     */
    static void onFetchComplete(final Task task) {
        if (task.isSuccessful()) {
            remoteConfig.activateFetched();
        }
    }

    /**
     * Gets a list of tag suggestions from the selected tag categories.
     *
     * @param context Context used to open the saved categories
     * @param selectedCategories List of hashtag categories as Strings; categories found
     *                           in the remote config are removed from it
     * @param numTagsPerCategory Number of hashtags to get from each category
     * @param samplingType Strategy for sampling the hashtags
     * @param allCategories Whether to search all remote categories and the saved ones,
     *                      or just the first seven remote categories
     *
     * @return List of Strings of hashtag
     */
    public static List<String> getTagSuggestions(
            Context context,
            List<String> selectedCategories,
            int numTagsPerCategory,
            int samplingType,
            boolean allCategories) {
        // Loops over a copy because matched names are removed from selectedCategories inside the
        // loop. Removing from a list while iterating it with for-each can throw.
        List<String> selectedCategories_copy = new ArrayList<>();
        selectedCategories_copy.addAll(selectedCategories);
        // Counted before any removal. With exactly one selected category every tag is taken;
        // otherwise each category is sampled.
        int nCategories = selectedCategories.size();
        List<String> tagsSample = new ArrayList<>();
        if (remoteConfig == null) {
            initRemoteConfig();
        }
        // Only the whole string is trimmed, so keys must be comma-separated without spaces to
        // match.
        String[] categoryKeyList = remoteConfig.getString("tag_category_key_list")
            .trim()
            .split(",");
        // Without allCategories only the first seven keys are searched, so the key list must hold
        // at least seven entries.
        int length = allCategories ? categoryKeyList.length : 7;
        for (String category : selectedCategories_copy) {
            for (int i = 0; i < length; i++) {
                if (categoryKeyList[i].equalsIgnoreCase(category)) {
                    String jsonString = remoteConfig.getString(categoryKeyList[i]);
                    Category categoryObj = new com.google.gson.Gson()
                            .fromJson(jsonString, Category.class);
                    if (nCategories == 1) {
                        tagsSample.addAll(categoryObj.getTags());
                    } else {
                        tagsSample.addAll(
                            ListSampler.sample(
                                categoryObj.getTags(), samplingType, numTagsPerCategory));
                    }
                    // Leaves only unmatched names in selectedCategories for the saved-category
                    // lookup below.
                    selectedCategories.remove(category);
                }
            }
        }
        // For example, two selected categories with numTagsPerCategory 5 give up to 10 tags. Names
        // found in neither source add nothing.
        if (allCategories) {
            RealmContentStore contentStore = new RealmContentStore(context);
            for (String category : selectedCategories) {
                Category categoryObj = contentStore.findCategory(category);
                if (categoryObj != null) {
                    if (nCategories == 1) {
                        tagsSample.addAll(categoryObj.getTags());
                    } else {
                        tagsSample.addAll(
                            ListSampler.sample(
                                categoryObj.getTags(), samplingType, numTagsPerCategory));
                    }
                }
            }
        }
        return tagsSample;
    }

    /**
     * Gets a list of objects (Category) for all the tag categories
     *
     * @return List of Category objects
     */
    public static List<Category> getAllCategories() {
        List<Category> categories = new ArrayList<>();
        if (remoteConfig == null) {
            initRemoteConfig();
        }
        String[] categoryKeyList = remoteConfig.getString("tag_category_key_list")
            .trim()
            .split(",");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        for (String category : categoryKeyList) {
            categories.add(
                gson.fromJson(remoteConfig.getString(category), Category.class));

        }
        return categories;
    }

    public static boolean isTagCategory(String categoryName) {
        // Only the argument is lowercased, and keys are compared exactly, so they must be
        // lowercase in the config. categoryName must not be null.
        String category = categoryName.toLowerCase();
        if (remoteConfig == null) {
            initRemoteConfig();
        }
        String[] categoryKeyList = remoteConfig.getString("tag_category_key_list")
                .trim()
                .split(",");
        List<String> categoryList = new ArrayList<>(Arrays.asList(categoryKeyList));
        return categoryList.contains(category);
    }

    /**
     * Gets a list of hashtags by sampling from a given list of Categories
     *
     * @param categories List of Category objects
     * @param samplingType Strategy for sampling the hashtags
     * @param numTagsPerCategory Number of hashtags to get from each category
     *
     * @return List of Strings of hashtag
     */
    public static List<String> getTagsFromCategories(
            List<Category> categories,
            int samplingType,
            int numTagsPerCategory) {
        List<String> tags = new ArrayList<>();
        // A single category contributes all its tags unsampled. An empty list returns an empty
        // result.
        if (categories.size() == 1) {
            tags.addAll(categories.get(0).getTags());
            return tags;
        } else {
            for (Category category : categories) {
                tags.addAll(
                    ListSampler.sample(category.getTags(), samplingType, numTagsPerCategory));
            }
            return tags;
        }
    }

    // Turns the tags into one string of "#tag " entries and hands it to the callback
    public static void loadTags(List<String> tags, TagCallback callback) {
        rx.Observable.from(tags)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .map(HashTagMapper.getInstance())
            .reduce(ConcatMapper.getInstance())
            .subscribe(CallbackConsumer.create(callback));
    }

    /**
     * The trailing space keeps concatenated tags apart, e.g. ["a", "b"] becomes "#a #b ".
     */
    static String hashTag(String tag) {
        return "#" + tag + " ";
    }

    static String concatenate(String tags1, String tags2) {
        return tags1 + tags2;
    }

    public interface TagCallback {
        void onTagReady(String tags);
    }

}
