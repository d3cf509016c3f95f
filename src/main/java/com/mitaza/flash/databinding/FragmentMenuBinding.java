/*
 * Typed handle to the views of the fragment_menu layout. Each public final field refers to one
 * view with an id and is set once in the constructor. Code inflates through the static inflate
 * methods, which go through ViewDataBinding.inflateInternal, and the registered mapper builds the
 * concrete FragmentMenuBindingImpl. The layout declares no variables, so the binding only gives
 * access to the views.
 */
package com.mitaza.flash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitaza.flash.R;

public abstract class FragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountValid;

  /**
   * Holds the view with id guideline4, slot 22 of the bindings array.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView iconExit;

  @NonNull
  public final ImageView iconLive;

  @NonNull
  public final ImageView iconMovies;

  @NonNull
  public final ImageView iconOndemand;

  @NonNull
  public final ImageView iconSeries;

  @NonNull
  public final ImageView iconSettings;

  @NonNull
  public final LinearLayout lilExit;

  @NonNull
  public final LinearLayout lilLive;

  @NonNull
  public final LinearLayout lilMovies;

  @NonNull
  public final LinearLayout lilOndemand;

  @NonNull
  public final LinearLayout lilSeries;

  @NonNull
  public final LinearLayout lilSettings;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView textExit;

  @NonNull
  public final TextView textLive;

  @NonNull
  public final TextView textMovies;

  @NonNull
  public final TextView textOndemand;

  @NonNull
  public final TextView textSeries;

  @NonNull
  public final TextView textSettings;

  /**
   * Holds the view with id guideline5, slot 23 of the bindings array.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final View view6;

  /**
   * Arguments are matched by position, not by name: bottomGuideline and topGuideline come right
   * after accountValid, unlike the field order, so passing them the other way round would swap the
   * two guidelines. _localFieldCount is the number of observed fields.
   */
  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountValid, Guideline bottomGuideline, Guideline topGuideline, ImageView iconExit,
      ImageView iconLive, ImageView iconMovies, ImageView iconOndemand, ImageView iconSeries,
      ImageView iconSettings, LinearLayout lilExit, LinearLayout lilLive, LinearLayout lilMovies,
      LinearLayout lilOndemand, LinearLayout lilSeries, LinearLayout lilSettings,
      ImageView logoImageView, TextView textExit, TextView textLive, TextView textMovies,
      TextView textOndemand, TextView textSeries, TextView textSettings, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountValid = accountValid;
    this.bottomGuideline = bottomGuideline;
    this.iconExit = iconExit;
    this.iconLive = iconLive;
    this.iconMovies = iconMovies;
    this.iconOndemand = iconOndemand;
    this.iconSeries = iconSeries;
    this.iconSettings = iconSettings;
    this.lilExit = lilExit;
    this.lilLive = lilLive;
    this.lilMovies = lilMovies;
    this.lilOndemand = lilOndemand;
    this.lilSeries = lilSeries;
    this.lilSettings = lilSettings;
    this.logoImageView = logoImageView;
    this.textExit = textExit;
    this.textLive = textLive;
    this.textMovies = textMovies;
    this.textOndemand = textOndemand;
    this.textSeries = textSeries;
    this.textSettings = textSettings;
    this.topGuideline = topGuideline;
    this.view6 = view6;
  }

  /**
   * Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_menu into root as attachToRoot says, and returns
    // the binding the mapper builds from the root's tag.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, component);
  }
}
