/*
 * Supplies the three onboarding pages to a view pager, building a new fragment for each position
 * on request.
 */
package com.zenrabex.magnify.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zenrabex.magnify.fragment.onboarding.OnboardingPageOneFragment;
import com.zenrabex.magnify.fragment.onboarding.OnboardingPageThreeFragment;
import com.zenrabex.magnify.fragment.onboarding.OnboardingPageTwoFragment;

public class OnboardingPagerAdapter extends FragmentStatePagerAdapter {

    public OnboardingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // Positions 0, 1 and 2 map to pages one, two and three; any other position leaves this
        // null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new OnboardingPageOneFragment();
                break;
            case 1:
                fragment = new OnboardingPageTwoFragment();
                break;
            case 2:
                fragment = new OnboardingPageThreeFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the number of cases in getItem; a larger count would hand the pager a null
        // fragment.
        return 3;
    }
}
