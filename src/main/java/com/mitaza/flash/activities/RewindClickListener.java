package com.mitaza.flash.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced rewind taps to the VodActivity; rapid repeat taps are filtered by the base
 * class.
 */
class RewindClickListener extends DebouncingOnClickListener {
  final VodActivity_ViewBinding binding;

  final VodActivity target;

  RewindClickListener(VodActivity_ViewBinding binding, VodActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Called from doClick, not onClick, so the debounce of the base class applies.
    target.onRewClicked();
  }
}
