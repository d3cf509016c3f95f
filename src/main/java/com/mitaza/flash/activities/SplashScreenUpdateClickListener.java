package com.mitaza.flash.activities;

import android.view.View;

import butterknife.a.b_2;

/**
 * Starts an update check when the bound view is clicked.
 */
class SplashScreenUpdateClickListener extends b_2 {
    final SplashScreen_ViewBinding binding;
    final SplashScreen screen;

    SplashScreenUpdateClickListener(SplashScreen_ViewBinding binding, SplashScreen screen) {
        this.binding = binding;
        this.screen = screen;
    }

    @Override
    public void a(View view) {
        screen.checkUpdate();
    }
}
