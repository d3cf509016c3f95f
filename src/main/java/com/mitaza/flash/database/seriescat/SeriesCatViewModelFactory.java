/*
 * Dagger factory that builds a new SeriesCatViewModel on each get().
 */
package com.mitaza.flash.database.seriescat;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SeriesCatViewModelFactory implements Factory<SeriesCatViewModel> {

    private final Provider<SeriesCatDao> provider;

    public SeriesCatViewModelFactory(Provider<SeriesCatDao> provider) {
        this.provider = provider;
    }

    public static SeriesCatViewModelFactory create(Provider<SeriesCatDao> provider) {
        return new SeriesCatViewModelFactory(provider);
    }

    /**
     * provider.get() is called for every instance, so each view model takes its DAO from the
     * provider at its own creation rather than sharing one fixed at factory creation.
     */
    public static SeriesCatViewModel newInstance(Provider<SeriesCatDao> provider) {
        return new SeriesCatViewModel(provider.get());
    }

    @Override
    public SeriesCatViewModel get() {
        return newInstance(provider);
    }

}
