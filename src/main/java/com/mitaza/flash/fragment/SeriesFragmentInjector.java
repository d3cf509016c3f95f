/*
 * Dagger members injector that fills a SeriesFragment's viewModelFactory field from a provider.
 */
package com.mitaza.flash.fragment;

import com.mitaza.flash.factory.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeriesFragmentInjector implements MembersInjector<SeriesFragment> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public SeriesFragmentInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(SeriesFragment fragment) {
        // Calls get() on the provider for every injection; whether that yields a new factory
        // depends on how the provider is bound.
        injectViewModelFactory(fragment, viewModelFactoryProvider.get());
    }

    /**
     * Static so the assignment can be made without an injector instance.
     */
    public static void injectViewModelFactory(SeriesFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
