/*
 * Dagger factory that builds a ViewModelFactory from a provider of the class-to-creator map. get
 * delegates to provideFactory, which reads the map and wraps it in a new ViewModelFactory, so
 * nothing is cached here. create only wraps the provider in a new factory instance.
 */
package com.mitaza.flash.factory;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorProvider;

    public ViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorProvider) {
        this.creatorProvider = creatorProvider;
    }

    @Override
    public ViewModelFactory get() {
        return provideFactory(creatorProvider);
    }

    public static ViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorProvider) {
        return new ViewModelFactory_Factory(creatorProvider);
    }

    public static ViewModelFactory provideFactory(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorProvider) {
        // The map is read once per call, when the ViewModelFactory is built.
        return new ViewModelFactory(creatorProvider.get());
    }
}
