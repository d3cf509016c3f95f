package com.mitaza.flash.fragment;

import com.mitaza.flash.factory.ViewModelFactory;

import dagger.MembersInjector;

public final class OnDemandFragmentInjector implements MembersInjector<OnDemandFragment> {

    public static void injectViewModelFactory(OnDemandFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
