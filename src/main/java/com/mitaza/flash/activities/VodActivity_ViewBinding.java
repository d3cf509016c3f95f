/*
 * Binds VodActivity's player, pause button, background image, title and track-selector button from
 * a source view. It attaches click listeners for track selection, fast forward and rewind. unbind
 * clears the fields and listeners, and each binding can be unbound only once.
 */
package com.mitaza.flash.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.flash.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class VodActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and null marks the binding as already released.
     */
    private VodActivity target;

    /**
     * The three click views are kept only so unbind can detach their listeners.
     */
    private View trackSelectorView;

    private View rewindView;

    private View fastForwardView;

    public VodActivity_ViewBinding(final VodActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
        target.btnPause = Utils.findRequiredViewAsType(source, R.id.exo_pause, "field 'btnPause'", ImageButton.class);
        target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
        target.movieNameTxtView = Utils.findRequiredViewAsType(source, R.id.md_movie_name, "field 'movieNameTxtView'", TextView.class);
        // The track selector is both a field and a click target, so it is found once, then cast
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.track_selector, "field 'selectTracksButton' and method 'setSelectTracksButtonClick'");
        target.selectTracksButton = Utils.castView(view, R.id.track_selector, "field 'selectTracksButton'", Button.class);
        trackSelectorView = view;
        view.setOnClickListener(new VodActivitySelectTracksClickListener(this, target));
        // Fast forward and rewind have no field on the activity; they only get listeners.
        view = Utils.findRequiredView(source, R.id.exo_ffwd, "method 'onffwdClicked'");
        fastForwardView = view;
        view.setOnClickListener(new FastForwardClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.exo_rew, "method 'onRewClicked'");
        rewindView = view;
        view.setOnClickListener(new RewindClickListener(this, target));
    }

    @Override
    public void unbind() {
        VodActivity target = this.target;
        // A second call throws instead of clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerView = null;
        target.btnPause = null;
        target.imageBackground = null;
        target.movieNameTxtView = null;
        target.selectTracksButton = null;

        // Removing the listeners drops their references to the activity, which the listeners
        // received at construction.
        trackSelectorView.setOnClickListener(null);
        trackSelectorView = null;
        fastForwardView.setOnClickListener(null);
        fastForwardView = null;
        rewindView.setOnClickListener(null);
        rewindView = null;
    }
}
