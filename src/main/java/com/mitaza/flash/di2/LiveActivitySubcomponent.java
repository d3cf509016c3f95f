/*
 * Dagger injector that fills LiveActivity's injected members, plus the Builder used to create it.
 */
package com.mitaza.flash.di2;

import com.mitaza.flash.activities.LiveActivity;

public interface LiveActivitySubcomponent extends dagger.android.AndroidInjector<LiveActivity> {

    abstract class Builder extends dagger.android.AndroidInjector.Builder<LiveActivity> {
    }
}
