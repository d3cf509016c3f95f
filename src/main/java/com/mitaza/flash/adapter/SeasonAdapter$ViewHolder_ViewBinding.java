/*
 * Connects a SeasonAdapter.ViewHolder to a row view: the season number and name TextViews come
 * from the group_num and group_name ids, and unbind clears them.
 */
package com.mitaza.flash.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.flash.R;

public class SeasonAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SeasonAdapter.ViewHolder target;

    public SeasonAdapter$ViewHolder_ViewBinding(SeasonAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view that is not a TextView throws while the holder is built, naming
        // the field.
        target.seasonNum = Utils.findRequiredViewAsType(source, R.id.group_num, "field 'seasonNum'", TextView.class);
        target.seasonName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'seasonName'", TextView.class);
    }

    @Override
    public void unbind() {
        SeasonAdapter.ViewHolder target = this.target;
        // Only one unbind is allowed; the second finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seasonNum = null;
        target.seasonName = null;
    }
}
