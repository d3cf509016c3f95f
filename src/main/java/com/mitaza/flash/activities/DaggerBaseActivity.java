package com.mitaza.flash.activities;

import androidx.appcompat.app.AppCompatActivity;

import b.j.a.h_2;

import d.a.c_2;

/**
 * Activity base that returns the injector set on it by BaseActivityMembersInjector.
 */
public class DaggerBaseActivity extends AppCompatActivity implements d.a.a.b_2 {

    c_2<h_2> androidInjector;

    @Override
    public d.a.b_2<h_2> d() {
        return androidInjector;
    }
}
