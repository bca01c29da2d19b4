/*
 * Checks the onboarding pager: three pages, a laid-out indicator, the button label on each page,
 * the Glide-loaded picture and the button finishing the activity.
 */
package com.zenrabex.magnify.activity;

import static org.junit.Assert.*;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;
import com.zenrabex.magnify.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @Test
    public void threePagesWithTheirPicturesSkipThenNextAndTheButtonCloses() throws Exception {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.onboardingViewpager);
        Button button = onboarding.findViewById(R.id.nextButton);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(onboarding.findViewById(R.id.onboardingPageIndicator).getWidth() > 0);
        // Page 2 is the last and labels the button Next; moving back to 1 turns it to Skip again.
        for (int page : new int[]{0, 1, 2, 1}) {
            pager.setCurrentItem(page, false);
            ShadowLooper.idleMainLooper();
            assertEquals(page == 2 ? "Next" : "Skip", button.getText().toString());
        }
        ImageView picture = pager.findViewById(R.id.onboardingImage); // loaded by Glide
        Home.await(() -> picture.getDrawable() != null);
        // The pager ends on page 1, so this is the Skip button, which finishes the activity.
        button.performClick();
        assertTrue(onboarding.isFinishing());
    }
}
