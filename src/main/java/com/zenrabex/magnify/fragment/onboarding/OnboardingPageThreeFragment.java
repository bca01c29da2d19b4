/*
 * Shows the third onboarding page. onCreateView inflates its layout and binds the image view with
 * ButterKnife, then onActivityCreated has Glide load a drawable into that image. The load relies
 * on the bind step having already filled mOnboardingImage.
 */
package com.zenrabex.magnify.fragment.onboarding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenrabex.magnify.R;

public class OnboardingPageThreeFragment extends Fragment {
    @BindView(R.id.onboardingImage)
    ImageView mOnboardingImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_onboarding_page_three, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Glide.with(getContext()).load(R.drawable.bg_repost_onboarding).into(mOnboardingImage);
    }
}
