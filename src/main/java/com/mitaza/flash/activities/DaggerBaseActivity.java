package com.mitaza.flash.activities;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Activity base that returns the injector set on it by BaseActivityMembersInjector.
 */
public class DaggerBaseActivity extends AppCompatActivity implements HasAndroidInjector {

    DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
