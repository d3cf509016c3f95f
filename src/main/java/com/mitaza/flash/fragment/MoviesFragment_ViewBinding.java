package com.mitaza.flash.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.leanback.widget.HorizontalGridView;

import butterknife.Unbinder;

import com.mitaza.flash.R;

/**
 * Binds the fragment's view fields from the layout and clears them on unbind.
 */
public class MoviesFragment_ViewBinding implements Unbinder {
  private MoviesFragment target;

  public MoviesFragment_ViewBinding(MoviesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mMoviesRV = butterknife.a.c_2.b(source, R.id.rv_movies, "field 'mMoviesRV'", HorizontalGridView.class);
    target.radioGroup = butterknife.a.c_2.b(source, R.id.pac_content, "field 'radioGroup'", RadioGroup.class);
    target.searchView = butterknife.a.c_2.b(source, R.id.search_view, "field 'searchView'", SearchView.class);
  }

  @Override
  public void a() {
    MoviesFragment target = this.target;
    // Unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the target first, so a later call fails the check above.
    this.target = null;

    target.mMoviesRV = null;
    target.radioGroup = null;
    target.searchView = null;
  }
}
