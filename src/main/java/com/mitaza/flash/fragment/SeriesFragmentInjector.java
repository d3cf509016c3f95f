package com.mitaza.flash.fragment;

import com.mitaza.flash.factory.ViewModelFactory;

public final class SeriesFragmentInjector {

    public static void injectAdapter(SeriesFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
