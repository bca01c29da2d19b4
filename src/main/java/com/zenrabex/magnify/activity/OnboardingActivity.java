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

    @BindView(R.id.onboarding_viewpager) ViewPager mOnboardingViewPager;
    @BindView(R.id.onboarding_viewpager_indicator) InkPageIndicator mOnboardingPageIndicator;
    @BindView(R.id.next_button) Button mNextButton;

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

        com.c.a.b.a_2.a(mNextButton).a(500L, TimeUnit.MILLISECONDS)
                .a(this::onNextClicked);
    }

    final void onNextClicked(Void voidArg) {
        onBackPressed();
    }
}
