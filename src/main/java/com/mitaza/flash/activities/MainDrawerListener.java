/*
 * Resizes the main screen's layout as its sliding pane opens or closes. Opening moves
 * activity.guideline to 60% and shows the menu's account and logo views. Closing moves it to 20%
 * and hides them. Sliding itself changes nothing.
 */
package com.mitaza.flash.activities;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

class MainDrawerListener implements SlidingPaneLayout.PanelSlideListener{
    final MainActivity activity;


    MainDrawerListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPanelSlide(View panel, float slideOffset) {

    }

    @Override
    public void onPanelOpened(View panel) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) activity.guideline.getLayoutParams();
        params.guidePercent = 0.6f;
        activity.guideline.setLayoutParams(params);
        // MenuFragment.binding is a static field read without a null check, so the menu fragment
        // must have bound its views before the pane first opens or closes.
        MenuFragment.binding.accountValid.setVisibility(View.VISIBLE);
        MenuFragment.binding.logoImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPanelClosed(View panel) {
        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) activity.guideline.getLayoutParams();
        params2.guidePercent = 0.2f;
        activity.guideline.setLayoutParams(params2);
        MenuFragment.binding.accountValid.setVisibility(View.GONE);
        MenuFragment.binding.logoImageView.setVisibility(View.GONE);
    }
}
