package com.mitaza.flash.di2;

import com.mitaza.flash.activities.MainActivity;

/**
 * Subcomponent for MainActivity; it declares no members of its own.
 */
public interface MainActivitySubcomponent extends d.a.b_2<MainActivity> {

    /**
     * Empty builder, typed to MainActivity through its generic parameter.
     */
    abstract class Builder extends d.a.b_2.a_2<MainActivity> {
    }
}
