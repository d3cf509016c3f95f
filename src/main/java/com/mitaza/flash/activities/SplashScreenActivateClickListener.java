package com.mitaza.flash.activities;

import android.view.View;

import butterknife.a.b_2;

/**
 * Starts activation when the bound view is clicked.
 */
class SplashScreenActivateClickListener extends b_2 {
    final SplashScreen_ViewBinding binding;
    final SplashScreen screen;

    SplashScreenActivateClickListener(SplashScreen_ViewBinding binding, SplashScreen screen) {
        this.binding = binding;
        this.screen = screen;
    }

    @Override
    public void a(View view) {
        screen.startActivate();
    }
}
