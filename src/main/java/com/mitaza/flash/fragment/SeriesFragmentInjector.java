package com.mitaza.flash.fragment;

import com.mitaza.flash.factory.ViewModelFactory;

import dagger.MembersInjector;

public final class SeriesFragmentInjector implements MembersInjector<SeriesFragment> {

    public static void injectAdapter(SeriesFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
