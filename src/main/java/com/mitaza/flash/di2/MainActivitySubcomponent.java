/*
 * Dagger injector that fills MainActivity's injected members, plus the Builder used to create it.
 */
package com.mitaza.flash.di2;

import com.mitaza.flash.activities.MainActivity;

public interface MainActivitySubcomponent extends dagger.android.AndroidInjector<MainActivity> {

    abstract class Builder extends dagger.android.AndroidInjector.Builder<MainActivity> {
    }
}
