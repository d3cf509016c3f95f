package com.mitaza.flash.di2;

import com.mitaza.flash.activities.VodActivity;

/**
 * Subcomponent for VodActivity; it declares no members of its own.
 */
public interface VodActivitySubcomponent extends d.a.b_2<VodActivity> {

    /**
     * Empty builder, typed to VodActivity through its generic parameter.
     */
    abstract class Builder extends d.a.b_2.a_2<VodActivity> {
    }
}
