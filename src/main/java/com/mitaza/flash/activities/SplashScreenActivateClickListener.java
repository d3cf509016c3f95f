/*
 * Debounced click handler that starts activation through SplashScreen.startActivate; ButterKnife's
 * base class ignores repeated clicks that arrive too close together.
 */
package com.mitaza.flash.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SplashScreenActivateClickListener extends DebouncingOnClickListener {
    final SplashScreen_ViewBinding binding;
    final SplashScreen screen;

    SplashScreenActivateClickListener(SplashScreen_ViewBinding binding, SplashScreen screen) {
        this.binding = binding;
        this.screen = screen;
    }

    @Override
    public void doClick(View view) {
        screen.startActivate();
    }
}
