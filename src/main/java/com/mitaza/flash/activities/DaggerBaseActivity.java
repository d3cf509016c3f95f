/*
 * AppCompatActivity that exposes a fragment injector through HasAndroidInjector.
 */
package com.mitaza.flash.activities;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Activity base that returns the injector set on it by DaggerBaseActivity_MembersInjector.
 */
public class DaggerBaseActivity extends AppCompatActivity implements HasAndroidInjector {

    /**
     * Null until injectAndroidInjector sets it; androidInjector() returns this value, even if it
     * is null.
     */
    DispatchingAndroidInjector<Fragment> androidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        // The raw cast turns the Fragment-typed injector into the AndroidInjector<Object> the
        // interface requires.
        return (AndroidInjector) androidInjector;
    }
}
