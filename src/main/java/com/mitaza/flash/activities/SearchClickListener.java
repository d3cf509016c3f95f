/*
 * Forwards a debounced click on the live screen's search button to LiveActivity's
 * onSearchButtonClick, holding the LiveActivity_ViewBinding passed in.
 */
package com.mitaza.flash.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
  final LiveActivity_ViewBinding binding;

  final LiveActivity target;

  SearchClickListener(LiveActivity_ViewBinding binding, LiveActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onSearchButtonClick();
  }
}
