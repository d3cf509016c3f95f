/*
 * Lets a player's user choose tracks. supportsTrackSelection checks whether the current stream has
 * a video, audio or text renderer with track groups. createDialog copies the selector's current
 * mapped track info into a TrackDialog, which adds one heading and one TrackSelectionView per such
 * renderer. On OK, it rebuilds the selector's parameters from those views; the same title test
 * decides both which renderers count as selectable and which get a view.
 */
package com.mitaza.flash.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Track selection for the players: one dialog listing the video, audio and text tracks of the
 * current stream, which applies the choice to the track selector on OK.
 */
public final class TrackUtils {

    /** True when the current stream has a video, audio or text renderer with tracks to choose. */
    public static boolean supportsTrackSelection(DefaultTrackSelector trackSelector) {
        // A null selector, or one with no mapped info yet (nothing prepared), gives false instead
        // of throwing.
        MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        if (trackInfo == null) {
            return false;
        }
        for (int i = 0; i < trackInfo.getRendererCount(); i++) {
            // A non-zero title means the renderer is video, audio or text and has at least one
            // track group.
            if (getTitle(trackInfo, i) != 0) {
                return true;
            }
        }
        return false;
    }

    /** The dialog, to be shown with show(fragmentManager, tag); onDismissListener runs when it closes. */
    public static DialogFragment createDialog(DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {
        TrackDialog dialog = new TrackDialog();
        dialog.trackSelector = trackSelector;
        // Captured once here; onCreateDialog reads its renderer count, so create the dialog only
        // when supportsTrackSelection is true.
        dialog.trackInfo = trackSelector.getCurrentMappedTrackInfo();
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    /** The heading of a selectable renderer, or 0 when the renderer has nothing to choose. */
    private static int getTitle(MappingTrackSelector.MappedTrackInfo trackInfo, int rendererIndex) {
        // A renderer with no track groups gets no section, whatever its type.
        if (trackInfo.getTrackGroups(rendererIndex).length == 0) {
            return 0;
        }
        // Any other renderer type falls to default and returns 0, so it is left out of the dialog.
        switch (trackInfo.getRendererType(rendererIndex)) {
            case C.TRACK_TYPE_VIDEO:
                return R.string.exo_track_selection_title_video;
            case C.TRACK_TYPE_AUDIO:
                return R.string.exo_track_selection_title_audio;
            case C.TRACK_TYPE_TEXT:
                return R.string.exo_track_selection_title_text;
            default:
                return 0;
        }
    }

    /**
     * Its three fields are set only by createDialog, not from arguments or a saved Bundle.
     */
    public static class TrackDialog extends DialogFragment {
        DefaultTrackSelector trackSelector;
        MappingTrackSelector.MappedTrackInfo trackInfo;
        DialogInterface.OnDismissListener onDismissListener;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The current parameters decide the starting state of each view: its disabled flag and
            // its existing override.
            DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            List<Integer> rendererIndices = new ArrayList<>();
            List<TrackSelectionView> views = new ArrayList<>();
            for (int i = 0; i < trackInfo.getRendererCount(); i++) {
                int title = getTitle(trackInfo, i);
                if (title == 0) {
                    continue;
                }
                TextView heading = new TextView(getContext());
                heading.setText(title);
                layout.addView(heading);
                TrackSelectionView view = new TrackSelectionView(getContext());
                // Null when the user has not overridden this renderer for its current track
                // groups.
                DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(i, trackInfo.getTrackGroups(i));
                // The view opens showing the renderer's current disabled flag and override; the
                // last two arguments pass no comparator and no listener.
                view.init(trackInfo, i, parameters.getRendererDisabled(i),
                        override == null ? Collections.emptyList() : Collections.singletonList(override), null, null);
                layout.addView(view);
                // The two lists stay parallel: views.get(j) belongs to renderer
                // rendererIndices.get(j). If, for example, renderer 0 has no groups, then j = 0
                // maps to renderer 1.
                rendererIndices.add(i);
                views.add(view);
            }
            // Wrapped in a ScrollView so that many tracks still fit on the screen.
            ScrollView scrollView = new ScrollView(getContext());
            scrollView.addView(layout);
            return new AlertDialog.Builder(getContext())
                    .setView(scrollView)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        // Starts from the current parameters, so renderers without a view keep
                        // their settings.
                        DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
                        for (int j = 0; j < views.size(); j++) {
                            int rendererIndex = rendererIndices.get(j);
                            // Clearing first means that when the user chooses the default, any old
                            // override is dropped rather than kept.
                            builder.clearSelectionOverrides(rendererIndex)
                                    .setRendererDisabled(rendererIndex, views.get(j).getIsDisabled());
                            List<DefaultTrackSelector.SelectionOverride> overrides = views.get(j).getOverrides();
                            // Only the first override is applied; an empty list leaves the
                            // renderer on automatic selection.
                            if (!overrides.isEmpty()) {
                                builder.setSelectionOverride(rendererIndex, trackInfo.getTrackGroups(rendererIndex), overrides.get(0));
                            }
                        }
                        // The new parameters take effect only here, on OK; Cancel (a null
                        // listener) just closes the dialog.
                        trackSelector.setParameters(builder);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // Runs after either button or a back-press dismiss, so the listener passed to
            // createDialog must be non-null.
            onDismissListener.onDismiss(dialog);
        }
    }
}
