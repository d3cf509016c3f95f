package com.mitaza.flash.activities;

/**
 * Runnable that makes MainActivity observe its latest movie.
 */
class MainStartTask implements Runnable {
    final MainActivity activity;

    MainStartTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.observeLatestVod();
    }
}
