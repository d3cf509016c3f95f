package com.mitaza.flash.di2;

import com.mitaza.flash.activities.MovieDetailsActivity;

/**
 * Subcomponent for MovieDetailsActivity; it declares no members of its own.
 */
public interface MovieDetailsActivitySubcomponent extends d.a.b_2<MovieDetailsActivity> {

    /**
     * Empty builder, typed to MovieDetailsActivity through its generic parameter.
     */
    abstract class Builder extends d.a.b_2.a_2<MovieDetailsActivity> {
    }
}
