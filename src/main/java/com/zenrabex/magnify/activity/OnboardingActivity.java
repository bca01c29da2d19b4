/*
 * Shows the onboarding pages in a swipeable pager with an ink indicator and a single button. The
 * button's label follows the selected page, and any click closes the screen through onBackPressed,
 * which returns to the screen that opened it. Views are bound by ButterKnife before the adapter
 * and listeners are set up.
 */
package com.zenrabex.magnify.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.zenrabex.magnify.R;
import com.zenrabex.magnify.adapter.OnboardingPagerAdapter;

import java.util.concurrent.TimeUnit;

public class OnboardingActivity extends AppCompatActivity {

    @BindView(R.id.onboardingViewpager) ViewPager mOnboardingViewPager;
    @BindView(R.id.onboardingPageIndicator) InkPageIndicator mOnboardingPageIndicator;
    @BindView(R.id.nextButton) Button mNextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        ButterKnife.bind(this);

        mOnboardingViewPager.setAdapter(new OnboardingPagerAdapter(getSupportFragmentManager()));
        mOnboardingPageIndicator.setViewPager(mOnboardingViewPager);
        mOnboardingViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page position 2 gets the next label and every other page gets skip. The label
                // changes only when a page is selected, so the first page keeps the text set in
                // the layout.
                if (position == 2) {
                    mNextButton.setText(getString(R.string.next));
                } else {
                    mNextButton.setText(getString(R.string.skip));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Throttled so that only the first click within 500 ms is handled.
        com.jakewharton.rxbinding.view.RxView.clicks(mNextButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(this::onNextClicked);
    }

    final void onNextClicked(Void voidArg) {
        // Next and skip do the same thing: both leave onboarding.
        onBackPressed();
    }
}
