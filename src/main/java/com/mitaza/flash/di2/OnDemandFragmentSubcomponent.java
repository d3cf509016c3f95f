/*
 * Dagger injector that fills OnDemandFragment's injected members, plus the Builder used to create
 * it.
 */
package com.mitaza.flash.di2;

import com.mitaza.flash.fragment.OnDemandFragment;

public interface OnDemandFragmentSubcomponent extends dagger.android.AndroidInjector<OnDemandFragment> {

    abstract class Builder extends dagger.android.AndroidInjector.Builder<OnDemandFragment> {
    }
}
