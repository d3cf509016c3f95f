/*
 * Static injection helper that assigns the given ViewModelFactory straight onto an
 * OnDemandFragment's viewModelFactory field.
 */
package com.mitaza.flash.fragment;

import com.mitaza.flash.factory.ViewModelFactory;

public final class OnDemandFragmentInjector {

    public static void injectViewModelFactory(OnDemandFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
