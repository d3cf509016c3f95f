/*
 * Dagger injector that fills SeriesFragment's injected members, plus the Builder used to create
 * it.
 */
package com.mitaza.flash.di2;

import com.mitaza.flash.fragment.SeriesFragment;

public interface SeriesFragmentSubcomponent extends dagger.android.AndroidInjector<SeriesFragment> {

    abstract class Builder extends dagger.android.AndroidInjector.Builder<SeriesFragment> {
    }
}
