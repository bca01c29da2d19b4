/*
 * Shows the tag categories passed in the arguments as a two-column grid, and the user's saved
 * categories from the local Realm store as a horizontal row. Both lists feed one
 * selectedCategories list. Starting a selection in either list puts the other adapter into mode 1
 * and posts ToggleCopyTagsModeEvent(true). Emptying the list sets that other adapter back to mode
 * 0 and posts the event with false. On GetSelectedTagsEvent, RemoteTagConfig turns the selection
 * into tags, which are logged, cleared and posted as SelectedTagsAvailableEvent. Other bus events
 * keep the saved row in step, and tapping a locked category posts BuyProEvent instead of opening
 * it.
 */
package com.zenrabex.magnify.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.activity.EditTagsActivity;
import com.zenrabex.magnify.activity.ViewTagsActivity;
import com.zenrabex.magnify.adapter.CategoryRecyclerViewAdapter;
import com.zenrabex.magnify.adapter.SavedTagsRecyclerViewAdapter;
import com.zenrabex.magnify.data.RealmContentStore;
import com.zenrabex.magnify.events.BuyProEvent;
import com.zenrabex.magnify.events.ClearSelectedTagsEvent;
import com.zenrabex.magnify.events.GetSelectedTagsEvent;
import com.zenrabex.magnify.events.SavedCategoryAddedEvent;
import com.zenrabex.magnify.events.SavedCategoryRemovedEvent;
import com.zenrabex.magnify.events.SavedCategoryUpdatedEvent;
import com.zenrabex.magnify.events.SelectedTagsAvailableEvent;
import com.zenrabex.magnify.events.ToggleCopyTagsModeEvent;
import com.zenrabex.magnify.model.Category;
import com.zenrabex.magnify.util.AnalyticsHelper;
import com.zenrabex.magnify.util.RemoteTagConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TagCategoryFragment extends Fragment {
    @BindView(R.id.scrollView)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.categoryRecyclerView)
    RecyclerView mCategoryRecyclerView;

    @BindView(R.id.savedTagsSection)
    LinearLayout mSavedTagsSection;

    @BindView(R.id.savedTagsRecyclerView)
    RecyclerView mSavedTagsRecyclerView;

    /**
     * Null until onActivityCreated reads category_list, and it stays null when the fragment has no
     * arguments.
     */
    private List<Category> categories;
    /**
     * Holds the categories picked from both the grid and the saved row; both selection listeners
     * add to it and remove from it.
     */
    private List<Category> selectedCategories;
    private boolean isMagnifyPro = false;
    private CategoryRecyclerViewAdapter categoryAdapter;

    /**
     * Newest first, and the same list instance the saved-tags adapter shows.
     */
    private List<Category> savedTags;
    private SavedTagsRecyclerViewAdapter savedTagsAdapter;
    private RealmContentStore localStore;

    public TagCategoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tag_category, container, false);
        ButterKnife.bind(this, rootView);

        localStore = new RealmContentStore(getContext());

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A fresh, empty selection each time the activity is created.
        selectedCategories = new ArrayList<>();

        savedTags = localStore.getCategories();
        // The store's order is reversed so the last stored category comes first, which is the same
        // end addSavedCategory inserts new ones at.
        Collections.reverse(savedTags);
        if(savedTags.size() == 0) {
            mSavedTagsSection.setVisibility(View.GONE);
        } else {
            mSavedTagsSection.setVisibility(View.VISIBLE);
        }

        mCategoryRecyclerView.setHasFixedSize(true);
        mCategoryRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Turned off so the grid does not scroll by itself and the outer NestedScrollView scrolls
        // the whole page.
        mCategoryRecyclerView.setNestedScrollingEnabled(false);

        if(getArguments() != null) {
            categories = getArguments().getParcelableArrayList("category_list");
            isMagnifyPro = getArguments().getBoolean("is_magnify_pro");
        }

        // savedTagsAdapter is only assigned further down in this method, so these callbacks depend
        // on it being set before they fire.
        categoryAdapter = new CategoryRecyclerViewAdapter(getContext(),
                categories, isMagnifyPro, TagCategoryClickListener.create(this), new CategoryRecyclerViewAdapter.CategorySelectionListener() {
            @Override
            public void onSelectionStarted() {
                savedTagsAdapter.setSelectionMode(1);
                EventBus.getDefault().post(new ToggleCopyTagsModeEvent(true));
            }

            // Toggles membership. Picking A then B gives [A, B], and tapping A again gives [B].
            // Tapping B then empties the list, returns the saved-tags adapter to mode 0 and posts
            // the toggle with false.
            @Override
            public void onCategorySelected(Category category) {
                if(selectedCategories.contains(category)) {
                    selectedCategories.remove(category);
                    if(selectedCategories.isEmpty()) {
                        savedTagsAdapter.setSelectionMode(0);
                        EventBus.getDefault().post(new ToggleCopyTagsModeEvent(false));
                    }
                } else {
                    selectedCategories.add(category);
                }
            }
        });
        mCategoryRecyclerView.setAdapter(categoryAdapter);

        mSavedTagsRecyclerView.setHasFixedSize(true);
        mSavedTagsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        savedTagsAdapter = new SavedTagsRecyclerViewAdapter(getContext(),
                savedTags, SavedTagClickListener.create(this), new SavedTagsRecyclerViewAdapter.OnTagSelectionListener() {
            // Mirrors the grid's listener: a selection started in the saved row puts the category
            // grid into mode 1.
            @Override
            public void onSelectionStarted() {
                categoryAdapter.setMode(1);
                EventBus.getDefault().post(new ToggleCopyTagsModeEvent(true));
            }

            @Override
            public void onCategoryToggled(Category category) {
                if(selectedCategories.contains(category)) {
                    selectedCategories.remove(category);
                    if(selectedCategories.isEmpty()) {
                        categoryAdapter.setMode(0);
                        EventBus.getDefault().post(new ToggleCopyTagsModeEvent(false));
                    }
                } else {
                    selectedCategories.add(category);
                }
            }
        });
        mSavedTagsRecyclerView.setAdapter(savedTagsAdapter);

        // Starts the page at the top once both lists are filled.
        mNestedScrollView.smoothScrollTo(0, 0);
    }

    /**
     * Package-private for the category click listener. A locked category posts BuyProEvent(false)
     * instead of opening. Any other category opens ViewTagsActivity, with the category name inside
     * v as the shared element.
     */
    final void handleCategoryClick(View v, Category category, boolean isCategoryLocked) {
        if(isCategoryLocked) {
            EventBus.getDefault().post(new BuyProEvent(false));
        } else {
            openViewTags(v, category, R.id.categoryName);
        }
    }

    /**
     * Sends the category with is_in_edit_mode set to true to EditTagsActivity.
     */
    final void openEditTags(View view, Category category) {
        Intent i = new Intent(getActivity(), EditTagsActivity.class);
        i.putExtra("category", category);
        i.putExtra("is_in_edit_mode", true);
        startActivity(i);
    }

    /**
     * The isRegistered check avoids the exception that EventBus.register throws for a subscriber
     * that is already registered.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Register event bus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        // Unregister event bus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetach();
    }

    /**
     * Finds the view with the given id inside the tapped item v and pairs it with the
     * category_name_transition name. Below API 21 ActivityOptionsCompat gives empty options, so
     * the activity starts without the shared-element animation.
     */
    private void openViewTags(View v, Category category, int id) {
        Intent i = new Intent(getActivity(), ViewTagsActivity.class);
        i.putExtra("category", category);

        // Shared element transition on the category name
        TextView txtCategoryName = (TextView) v.findViewById(id);
        Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), txtCategoryName, getString(R.string.category_name_transition)).toBundle();
        startActivity(i, options);
    }

    /**
     * Inserted at the front to keep the row newest first; the first saved category also makes the
     * hidden section visible again.
     */
    private void addSavedCategory(Category category) {
        savedTags.add(0, category);
        savedTagsAdapter.notifyDataSetChanged();
        if(mSavedTagsSection.getVisibility() == View.GONE) {
            mSavedTagsSection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Matched by Category.equals. When the last one goes, the section is hidden and the page
     * scrolls back to the top.
     */
    private void removeSavedCategory(Category category) {
        savedTags.remove(category);
        savedTagsAdapter.notifyDataSetChanged();
        if(savedTags.size() == 0) {
            mSavedTagsSection.setVisibility(View.GONE);
            mNestedScrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * oldCategory must be in the list by Category.equals, or indexOf returns -1 and remove throws.
     * The updated category keeps the old one's place in the row.
     */
    private void replaceSavedCategory(Category oldCategory, Category updatedCategory) {
        int index = savedTags.indexOf(oldCategory);
        savedTags.remove(index);
        savedTags.add(index, updatedCategory);
        savedTagsAdapter.notifyDataSetChanged();
    }

    /**
     * The tags are picked first, while selectedCategories still holds the choice, because
     * clearSelection below empties it. tagCount is count times the number of selected categories,
     * not the size of selectedTags: three categories with count 10 log 30.
     */
    private void copySelectedTags(int pickingStrategy, int count) {
        List<String> selectedTags = RemoteTagConfig.getTagsFromCategories(selectedCategories, pickingStrategy, count);
        int tagCount = 0;
        String categoryNames = "";
        for(Category category : selectedCategories) {
            categoryNames += category.getCategoryName() + " - ";
            tagCount += count;
        }

        // Drops the trailing separator. For A and B the loop builds "A - B - ", trim gives "A - B
        // -", and removing the last character leaves "A - B ".
        if(categoryNames.length() > 0) {
            categoryNames = categoryNames.trim();
            categoryNames = categoryNames.substring(0, categoryNames.length() - 1);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("Category Name", categoryNames);
        params.put("Tag Count", tagCount);

        // selectedTags and the analytics params are already built at this point, so emptying the
        // selection here does not affect what is logged or posted.
        clearSelection();

        AnalyticsHelper.logEvent("Tags Copied", params);

        EventBus.getDefault().post(new SelectedTagsAvailableEvent(selectedTags));
    }

    /**
     * Empties the shared list and has each adapter clear the selection it shows in its own
     * RecyclerView.
     */
    private void clearSelection() {
        selectedCategories.clear();
        categoryAdapter.clearSelection(mCategoryRecyclerView);
        savedTagsAdapter.clearSelection(mSavedTagsRecyclerView);
    }

    /**
     * These handlers apply saved-category changes announced over EventBus to the row without
     * reloading the store.
     */
    @Subscribe
    public void onSavedCategoryAddedEvent(SavedCategoryAddedEvent event) {
        addSavedCategory(event.getCategory());
    }

    @Subscribe
    public void onSavedCategoryUpdatedEvent(SavedCategoryUpdatedEvent event) {
        replaceSavedCategory(event.getOldCategory(), event.getUpdatedCategory());
    }

    @Subscribe
    public void onSavedCategoryRemovedEvent(SavedCategoryRemovedEvent event) {
        removeSavedCategory(event.getCategory());
    }

    /**
     * Lets another component cancel the current selection in both lists.
     */
    @Subscribe
    public void onClearSelectedTagsEvent(ClearSelectedTagsEvent event) {
        clearSelection();
    }

    @Subscribe
    public void onGetSelectedTagsEvent(GetSelectedTagsEvent event) {
        // The event's pick strategy and limit become pickingStrategy and count.
        copySelectedTags(event.getPickStrategy(), event.getLimit());
    }
}
