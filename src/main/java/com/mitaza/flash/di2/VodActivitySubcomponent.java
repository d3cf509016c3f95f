/*
 * Dagger injector that fills VodActivity's injected members, plus the Builder that creates it.
 */
package com.mitaza.flash.di2;

import com.mitaza.flash.activities.VodActivity;

public interface VodActivitySubcomponent extends dagger.android.AndroidInjector<VodActivity> {

    abstract class Builder extends dagger.android.AndroidInjector.Builder<VodActivity> {
    }
}
