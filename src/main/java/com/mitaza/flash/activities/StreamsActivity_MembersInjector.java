package com.mitaza.flash.activities;

import b.j.a.h_2;

import d.a.c_2;
import d.b_2;

/**
 * Injector hook that stores the android injector.
 */
public final class StreamsActivity_MembersInjector
    implements b_2<StreamsActivity> {

  public static void injectFactory(StreamsActivity instance, c_2<h_2> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
