/*
 * Binds MainActivity's view fields to views of the given source. The constructor looks up seven
 * required views by id and assigns them directly, and unbind clears them again. No listeners are
 * attached here, so unbinding only drops references; a second unbind throws.
 */
package com.mitaza.flash.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.flash.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the field in its message, if the id is missing or the view has a
    // different type.
    target.mLatestMoviesRV = Utils.findRequiredViewAsType(source, R.id.rv_latest_movies, "field 'mLatestMoviesRV'", RecyclerView.class);
    target.mLatestSeriesRV = Utils.findRequiredViewAsType(source, R.id.rv_latest_series, "field 'mLatestSeriesRV'", RecyclerView.class);
    target.messagesTxtView = Utils.findRequiredViewAsType(source, R.id.messages_txt_view, "field 'messagesTxtView'", TextView.class);
    target.messageLinearLayout = Utils.findRequiredViewAsType(source, R.id.messages_layout, "field 'messageLinearLayout'", LinearLayout.class);
    target.mMovieBackground = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'mMovieBackground'", ImageView.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLatestMoviesRV = null;
    target.mLatestSeriesRV = null;
    target.messagesTxtView = null;
    target.messageLinearLayout = null;
    target.mMovieBackground = null;
    target.guideline = null;
    target.scrollView = null;
  }
}
