package com.mitaza.flash.database.seriescat;

import f.a.a_2;

/**
 * Factory that builds a new view model from the injected DAO provider on each get().
 */
public final class SeriesCatViewModelFactory implements d.b.c_2<SeriesCatViewModel> {

    private final a_2<SeriesCatDao> provider;

    public SeriesCatViewModelFactory(a_2<SeriesCatDao> provider) {
        this.provider = provider;
    }

    public static SeriesCatViewModelFactory create(a_2<SeriesCatDao> provider) {
        return new SeriesCatViewModelFactory(provider);
    }

    public static SeriesCatViewModel newInstance(a_2<SeriesCatDao> provider) {
        // Asks the provider for a DAO each time a view model is created.
        return new SeriesCatViewModel(provider.get());
    }

    @Override
    public SeriesCatViewModel get() {
        return newInstance(provider);
    }

}
