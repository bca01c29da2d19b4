/*
 * Builds the body of a category-picking dialog with two lists: a horizontal strip of saved
 * categories from RealmContentStore and a two-column grid of every category from RemoteTagConfig.
 * A plain tap in either list reports a single category to the listener at once. Starting selection
 * in either list switches the other list into selection mode and shows the forward arrow. Both
 * lists then toggle categories in the shared selectedCategories list. The throttled forward arrow
 * passes that list to onCategoriesConfirmed.
 */
package com.zenrabex.magnify.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.adapter.CategoryRecyclerViewAdapter;
import com.zenrabex.magnify.adapter.SavedTagsRecyclerViewAdapter;
import com.zenrabex.magnify.data.RealmContentStore;
import com.zenrabex.magnify.model.Category;
import com.zenrabex.magnify.util.RemoteTagConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PickCategoryDialogView extends RelativeLayout {

    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.savedTagsSection)
    LinearLayout mSavedTagsSection;
    @BindView(R.id.savedTagsRecyclerView)
    RecyclerView mSavedTagsRecyclerView;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView mCategoryRecyclerView;
    @BindView(R.id.forward)
    ImageView mForward;

    /**
     * Passed on to the grid adapter and not used anywhere else here.
     */
    private boolean multiSelect = false;
    /**
     * Shared by both lists' callbacks. A category is added only when it is not already present by
     * equals, so it holds no duplicates. The same list object is handed to onCategoriesConfirmed.
     */
    private List<Category> selectedCategories;
    private CategorySelectionListener listener;
    /**
     * The saved-strip callbacks call this without a null check. They rely on it being assigned at
     * the end of initView, before any tap can occur.
     */
    private CategoryRecyclerViewAdapter categoryAdapter;
    /**
     * Stays null when there are no saved categories, which is why the grid callbacks check it
     * before use.
     */
    private SavedTagsRecyclerViewAdapter savedTagsAdapter;

    public PickCategoryDialogView(Context context, boolean multiSelect, CategorySelectionListener listener) {
        super(context);
        this.multiSelect = multiSelect;
        this.listener = listener;
        // Created before initView so the list exists before any list callback can fire.
        selectedCategories = new ArrayList<>();
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.dialog_pick_category, this);
        ButterKnife.bind(this);

        // SET UP SAVED TAGS SECTION
        RealmContentStore contentStore = new RealmContentStore(getContext());
        List<Category> savedCategories = contentStore.getCategories();
        // Reverses the returned list in place, so the strip shows the store's order backwards.
        Collections.reverse(savedCategories);
        // An empty store hides the whole saved section and leaves savedTagsAdapter null.
        if (savedCategories.size() != 0) {
            mSavedTagsRecyclerView.setHasFixedSize(true);
            mSavedTagsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            savedTagsAdapter = new SavedTagsRecyclerViewAdapter(getContext(), savedCategories, this::onCategoryClicked, new SavedTagsRecyclerViewAdapter.OnTagSelectionListener() {
                @Override
                public void onSelectionStarted() {
                    // Selection started in the strip puts the grid into mode 1 and shows the
                    // forward arrow.
                    categoryAdapter.setMode(1);
                    mForward.setVisibility(VISIBLE);
                }

                @Override
                public void onCategoryToggled(Category category) {
                    // Tapping a selected category removes it, and tapping an unselected one adds
                    // it. Removing the last one puts the grid back in mode 0 and hides the arrow.
                    // The strip's own mode is not changed here.
                    if (selectedCategories.contains(category)) {
                        selectedCategories.remove(category);
                        if (selectedCategories.isEmpty()) {
                            categoryAdapter.setMode(0);
                            mForward.setVisibility(GONE);
                        }
                    } else {
                        selectedCategories.add(category);
                    }
                }
            });
            mSavedTagsRecyclerView.setAdapter(savedTagsAdapter);
        } else {
            mSavedTagsSection.setVisibility(GONE);
        }

        // SET UP CATEGORY SECTION
        mCategoryRecyclerView.setHasFixedSize(true);
        mCategoryRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The grid scrolls with the outer NestedScrollView instead of on its own, so both sections
        // move together.
        mCategoryRecyclerView.setNestedScrollingEnabled(false);
        categoryAdapter = new CategoryRecyclerViewAdapter(getContext(), RemoteTagConfig.getAllCategories(), multiSelect,
                this::onCategoryToggled, new CategoryRecyclerViewAdapter.CategorySelectionListener() {
            @Override
            public void onSelectionStarted() {
                // Selection started in the grid switches the strip, when it exists, to selection
                // mode 1 before the arrow is shown.
                if (savedTagsAdapter != null) {
                    savedTagsAdapter.setSelectionMode(1);
                }

                mForward.setVisibility(VISIBLE);
            }

            @Override
            public void onCategorySelected(Category category) {
                // Same toggle rule as the strip. For example, tapping A then B gives [A, B],
                // tapping A gives [B], and tapping B empties the list, which resets the strip to
                // mode 0 and hides the arrow.
                if (selectedCategories.contains(category)) {
                    selectedCategories.remove(category);
                    if (selectedCategories.isEmpty()) {
                        if (savedTagsAdapter != null) {
                            savedTagsAdapter.setSelectionMode(0);
                        }

                        mForward.setVisibility(GONE);
                    }
                } else {
                    selectedCategories.add(category);
                }
            }
        });
        mCategoryRecyclerView.setAdapter(categoryAdapter);

        // SCROLL TO TOP
        mScrollView.smoothScrollTo(0, 0);

        // SET UP FORWARD BUTTON
        setupForwardButton();
    }

    /**
     * A plain tap on a saved category reports it directly, with no locked check.
     */
    final void onCategoryClicked(View v, Category category) {
        listener.onCategorySelected(category);
    }

    /**
     * The grid's click listener: the third argument is true for a locked category, which reports
     * null; any other category is reported as picked.
     */
    final void onCategoryToggled(View v, Category category, boolean locked) {
        if (!locked) {
            listener.onCategorySelected(category);
        } else {
            listener.onCategorySelected(null);
        }
    }

    private void setupForwardButton() {
        // throttleFirst lets one click through and ignores further clicks for 500 ms, so a double
        // tap confirms only once.
        com.jakewharton.rxbinding.view.RxView.clicks(mForward)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(this::onForwardClicked);
    }

    final void onForwardClicked(Void nothing) {
        // Passes the live selection list, not a copy, so later toggles change what the receiver
        // holds.
        if (listener != null) {
            listener.onCategoriesConfirmed(selectedCategories);
        }
    }

    /**
     * onCategorySelected may receive null when a locked grid category is tapped.
     * onCategoriesConfirmed receives the shared selection list.
     */
    public interface CategorySelectionListener {

        void onCategorySelected(Category category);

        void onCategoriesConfirmed(List<Category> categories);
    }
}
