/*
 * Dagger injector that fills MovieDetailsActivity's injected members, plus the Builder used to
 * create it.
 */
package com.mitaza.flash.di2;

import com.mitaza.flash.activities.MovieDetailsActivity;

public interface MovieDetailsActivitySubcomponent extends dagger.android.AndroidInjector<MovieDetailsActivity> {

    abstract class Builder extends dagger.android.AndroidInjector.Builder<MovieDetailsActivity> {
    }
}
