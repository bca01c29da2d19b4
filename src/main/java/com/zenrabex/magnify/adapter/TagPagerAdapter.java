/*
 * Supplies two pages to a view pager: page 0 is a TagCategoryFragment given the category list and
 * the pro flag as arguments, and page 1 is a ScheduledPostsFragment with no arguments.
 */
package com.zenrabex.magnify.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zenrabex.magnify.fragment.ScheduledPostsFragment;
import com.zenrabex.magnify.fragment.TagCategoryFragment;
import com.zenrabex.magnify.model.Category;

import java.util.ArrayList;

public class TagPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Category> categories;
    /**
     * The default false is always replaced by the constructor argument.
     */
    private boolean isMagnifyPro = false;

    public TagPagerAdapter(FragmentManager fm, ArrayList<Category> categories, boolean isMagnifyPro) {

        super(fm);
        this.categories = categories;
        this.isMagnifyPro = isMagnifyPro;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = new TagCategoryFragment();

                // Pass in list of categories and isMagnifyPro flag as arguments
                Bundle args = new Bundle();
                // "category_list" and "is_magnify_pro" are the keys the fragment must read these
                // values back with.
                args.putParcelableArrayList("category_list", categories);
                args.putBoolean("is_magnify_pro", isMagnifyPro);
                fragment.setArguments(args);
                break;
            case 1:
                fragment = new ScheduledPostsFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Matches the two cases in getItem; any other position would return null.
        return 2;
    }
}
