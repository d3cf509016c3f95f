/*
 * Wires a LiveActivity to its inflated layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches click, item-click and long-click listeners that
 * forward to the activity. The four views that get listeners are also kept in this binding so that
 * unbind can detach those listeners later. unbind clears the activity's view fields and the
 * binding's own references, and a second call throws because the target is already null.
 */
package com.mitaza.flash.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitaza.flash.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private LiveActivity target;

  /**
   * Kept only so unbind can remove the item-click and long-click listeners from the channel list;
   * the three view fields below serve the same purpose for their views.
   */
  private View channelsView;

  private View packagesView;

  private View selectTracksView;

  private View searchButtonView;

  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id makes binding fail, and this text names the field and both
    // handler methods that depend on the view.
    view = Utils.findRequiredView(source, R.id.rv_channels, "field 'channelsRV', method 'onChannelItemClick', and method 'onLongChannelItemClick'");
    // The same view is cast to ListView for the field and treated as an AdapterView when the
    // listeners are attached.
    target.channelsRV = Utils.castView(view, R.id.rv_channels, "field 'channelsRV'", ListView.class);
    channelsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new LiveActivityChannelItemClickListener(this, target));
    ((AdapterView<?>) view).setOnItemLongClickListener(new LiveActivityChannelLongClickListener(this, target));
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", ConstraintLayout.class);
    target.menuLayout2 = Utils.findRequiredViewAsType(source, R.id.tools_layout, "field 'menuLayout2'", ConstraintLayout.class);
    target.mChannelNumber = Utils.findRequiredViewAsType(source, R.id.channelNumber, "field 'mChannelNumber'", TextView.class);
    target.mChannelName = Utils.findRequiredViewAsType(source, R.id.channelName, "field 'mChannelName'", TextView.class);
    target.mChannelGroup = Utils.findRequiredViewAsType(source, R.id.channelGroup, "field 'mChannelGroup'", TextView.class);
    target.mChannelImage = Utils.findRequiredViewAsType(source, R.id.iv_channel_image, "field 'mChannelImage'", ImageView.class);
    target.channelDetailsLayout = Utils.findRequiredViewAsType(source, R.id.channel_details_layout, "field 'channelDetailsLayout'", ConstraintLayout.class);
    target.search_key = Utils.findRequiredViewAsType(source, R.id.input_key, "field 'search_key'", TextView.class);
    target.epgStart = Utils.findRequiredViewAsType(source, R.id.epg_start, "field 'epgStart'", TextView.class);
    target.epgEnd = Utils.findRequiredViewAsType(source, R.id.epg_end, "field 'epgEnd'", TextView.class);
    target.epgTitle = Utils.findRequiredViewAsType(source, R.id.egp_title, "field 'epgTitle'", TextView.class);
    target.epgDescription = Utils.findRequiredViewAsType(source, R.id.egp_description, "field 'epgDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_packages, "field 'packagesRV', method 'onPackageItemClick', and method 'onLongCategoryItemClick'");
    target.packagesRV = Utils.castView(view, R.id.rv_packages, "field 'packagesRV'", ListView.class);
    packagesView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new LiveActivityPackageItemClickListener(this, target));
    ((AdapterView<?>) view).setOnItemLongClickListener(new LiveActivityCategoryLongClickListener(this, target));
    // The view is looked up and cast in two steps so the raw view can also receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.track_selector, "field 'selectTracksButton' and method 'setSelectTracksButtonClick'");
    target.selectTracksButton = Utils.castView(view, R.id.track_selector, "field 'selectTracksButton'", Button.class);
    selectTracksView = view;
    view.setOnClickListener(new LiveActivitySelectTracksClickListener(this, target));
    // The search button is bound only for its click handler; no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onSearchButtonClick'");
    searchButtonView = view;
    view.setOnClickListener(new SearchClickListener(this, target));
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are cleared, so any later call hits the guard above.
    this.target = null;

    target.channelsRV = null;
    target.playerView = null;
    target.menuLayout = null;
    target.menuLayout2 = null;
    target.mChannelNumber = null;
    target.mChannelName = null;
    target.mChannelGroup = null;
    target.mChannelImage = null;
    target.channelDetailsLayout = null;
    target.search_key = null;
    target.epgStart = null;
    target.epgEnd = null;
    target.epgTitle = null;
    target.epgDescription = null;
    target.packagesRV = null;
    target.selectTracksButton = null;

    ((AdapterView<?>) channelsView).setOnItemClickListener(null);
    ((AdapterView<?>) channelsView).setOnItemLongClickListener(null);
    // The reference is dropped only after both list listeners above have been removed, so item
    // clicks stop reaching the activity.
    channelsView = null;
    ((AdapterView<?>) packagesView).setOnItemClickListener(null);
    ((AdapterView<?>) packagesView).setOnItemLongClickListener(null);
    packagesView = null;
    // After this, clicks on the track selector or the search button no longer reach the activity.
    selectTracksView.setOnClickListener(null);
    selectTracksView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
