/*
 * Dagger factory that builds a SeriesViewModel from a SeriesDao provider. Each get() asks the
 * provider for a DAO and constructs a new view model, so this class never hands out the same
 * instance twice.
 */
package com.mitaza.flash.database.series;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesViewModelFactory implements Factory<SeriesViewModel> {
  private final Provider<SeriesDao> provider;

  public SeriesViewModelFactory(Provider<SeriesDao> provider) {
    this.provider = provider;
  }

  @Override
  public SeriesViewModel get() {
    return newInstance(provider);
  }

  public static SeriesViewModelFactory create(Provider<SeriesDao> provider) {
    return new SeriesViewModelFactory(provider);
  }

  public static SeriesViewModel newInstance(Provider<SeriesDao> provider) {
    return new SeriesViewModel(provider.get());
  }
}
