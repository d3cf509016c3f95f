/*
 * Dagger injector that fills SeriesDetailsActivity's injected members, plus the Builder used to
 * create it.
 */
package com.mitaza.flash.di2;

import com.mitaza.flash.activities.SeriesDetailsActivity;

public interface SeriesDetailsActivitySubcomponent extends dagger.android.AndroidInjector<SeriesDetailsActivity> {

    abstract class Builder extends dagger.android.AndroidInjector.Builder<SeriesDetailsActivity> {
    }
}
