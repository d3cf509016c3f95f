/*
 * Dagger injector that fills SplashScreen's injected members, plus the Builder used to create it.
 */
package com.mitaza.flash.di2;

import com.mitaza.flash.activities.SplashScreen;

public interface SplashScreenSubcomponent extends dagger.android.AndroidInjector<SplashScreen> {

    abstract class Builder extends dagger.android.AndroidInjector.Builder<SplashScreen> {
    }
}
