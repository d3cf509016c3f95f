package com.mitaza.flash.activities;

class SplashScreenErrorListener implements c.a.a.s.a_2 {
    final SplashScreen screen;

    SplashScreenErrorListener(SplashScreen screen) {
        this.screen = screen;
    }

    /**
     * Errors are silently ignored.
     */
    @Override
    public void a(c.a.a.x error) {
    }
}
