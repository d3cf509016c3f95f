/*
 * Dagger factory that builds a ChannelViewModel. Each get() call creates a new instance, with the
 * DAO freshly taken from the injected provider at that time.
 */
package com.mitaza.flash.database.livestreams;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ChannelViewModelFactory implements Factory<ChannelViewModel> {
  private final Provider<LiveStreamBaseDao> provider;

  public ChannelViewModelFactory(final Provider<LiveStreamBaseDao> provider) {
    this.provider = provider;
  }

  @Override
  public ChannelViewModel get() {
    return provideViewModel(provider);
  }

  public static ChannelViewModelFactory create(final Provider<LiveStreamBaseDao> provider) {
    return new ChannelViewModelFactory(provider);
  }

  public static ChannelViewModel provideViewModel(final Provider<LiveStreamBaseDao> provider) {
    // provider.get() is called once per ViewModel, at build time.
    return new ChannelViewModel(provider.get());
  }
}
