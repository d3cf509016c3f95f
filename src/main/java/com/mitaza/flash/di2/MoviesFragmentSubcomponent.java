/*
 * Dagger injector that fills MoviesFragment's injected members, plus the Builder used to create
 * it.
 */
package com.mitaza.flash.di2;

import com.mitaza.flash.fragment.MoviesFragment;

public interface MoviesFragmentSubcomponent extends dagger.android.AndroidInjector<MoviesFragment> {

    abstract class Builder extends dagger.android.AndroidInjector.Builder<MoviesFragment> {
    }
}
