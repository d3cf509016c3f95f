/*
 * Connects an EpisodeAdapter.ViewHolder to a row view: its number and name TextViews come from the
 * group_num and group_name ids, and unbind clears them again.
 */
package com.mitaza.flash.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.flash.R;

public class EpisodeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EpisodeAdapter.ViewHolder target;

    public EpisodeAdapter$ViewHolder_ViewBinding(EpisodeAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
        // quoted field name is used in that error.
        target.episodeNum = Utils.findRequiredViewAsType(source, R.id.group_num, "field 'episodeNum'", TextView.class);
        target.episodeName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'episodeName'", TextView.class);
    }

    @Override
    public void unbind() {
        EpisodeAdapter.ViewHolder target = this.target;
        // Unbinding is allowed once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.episodeNum = null;
        target.episodeName = null;
    }
}
