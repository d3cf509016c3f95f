package com.mitaza.flash.database.series;

import d.b.c_2;

import f.a.a_2;

/**
 * Builds SeriesViewModel instances from a SeriesDao provider.
 */
public final class SeriesViewModelFactory implements c_2<SeriesViewModel> {
  private final a_2<SeriesDao> provider;

  public SeriesViewModelFactory(a_2<SeriesDao> provider) {
    this.provider = provider;
  }

  @Override
  public SeriesViewModel get() {
    // Each call makes a new view model and asks the provider for a DAO.
    return newInstance(provider);
  }

  public static SeriesViewModelFactory create(a_2<SeriesDao> provider) {
    return new SeriesViewModelFactory(provider);
  }

  public static SeriesViewModel newInstance(a_2<SeriesDao> provider) {
    // provider.get() runs once for each instance that is built.
    return new SeriesViewModel(provider.get());
  }
}
