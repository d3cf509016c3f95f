/*
 * Debounced click handler that calls SplashScreen.checkUpdate; ButterKnife's base class ignores
 * repeated clicks that arrive too close together.
 */
package com.mitaza.flash.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SplashScreenUpdateClickListener extends DebouncingOnClickListener {
    final SplashScreen_ViewBinding binding;
    final SplashScreen screen;

    SplashScreenUpdateClickListener(SplashScreen_ViewBinding binding, SplashScreen screen) {
        this.binding = binding;
        this.screen = screen;
    }

    @Override
    public void doClick(View view) {
        screen.checkUpdate();
    }
}
