package com.mitaza.flash.activities;

import android.os.Bundle;

import com.mitaza.flash.R;

import dagger.android.AndroidInjection;

/**
 * Settings screen: shows UserInfoFragment and UserSettingsFragment (declared in its layout).
 */
public class SettingsActivity extends DaggerBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before setContentView, which creates the fragments declared in the
        // layout.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_settings);
    }
}
