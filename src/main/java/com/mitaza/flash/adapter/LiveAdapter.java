/*
 * ListView adapter for live channels, filled through setChannels. Each channel_list_item row shows
 * a three-digit number taken from the row position, the channel name, and favourite and lock
 * markers. It also shows the channel icon, which Glide loads with the app logo as placeholder. A
 * ButterKnife ViewHolder stored in each row's tag avoids repeated lookups on reuse.
 */
package com.mitaza.flash.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.mitaza.flash.R;
import com.mitaza.flash.model.LiveStream;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Locale;

public class LiveAdapter extends BaseAdapter {
    private List<LiveStream> channels;
    private Context context;

    public LiveAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns null for a negative or too-large position, and before any list has been set.
     */
    public LiveStream getChannel(int position) {
        if (channels != null && position >= 0 && position < channels.size()) {
            return channels.get(position);
        }
        return null;
    }

    /**
     * A null list is ignored, so the previous channels and display stay as they were.
     */
    public void setChannels(List<LiveStream> channels) {
        if (channels != null) {
            this.channels = channels;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (channels == null) {
            return 0;
        } else {
            return channels.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return channels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiveStream channel = getChannel(position);
        ViewHolder viewHolder;
        // A new row is inflated into the parent without attaching it; a reused row gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.channel_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both visibility states are set on every bind because a recycled row may still show a
        // marker from the channel it showed before.
        if (channel.isFavorite()) {
            viewHolder.channelFav.setVisibility(View.VISIBLE);
        } else {
            viewHolder.channelFav.setVisibility(View.GONE);
        }

        if (channel.isLocked()) {
            viewHolder.channelLock.setVisibility(View.VISIBLE);
        } else {
            viewHolder.channelLock.setVisibility(View.GONE);
        }
        // The number comes from the row position, not the channel: position 6 gives "007", and
        // positions from 999 on give four digits, e.g. "1000".
        String channel_id = String.format(Locale.ENGLISH, "%03d", (position + 1));
        viewHolder.channelNumber.setText(channel_id);
        viewHolder.channelName.setText(channel.getName());
        // If starting the icon load throws, the row is still returned, just without its icon.
        try {
            // The image is centre-cropped, the app logo appears while loading and on error, all
            // versions are disk-cached, and the load runs at high priority.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.app_logo)
                    .error(R.drawable.app_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH);

            RequestBuilder<Drawable> requestBuilder = Glide
                    .with(context)
                    .load(channel.getStreamIcon());

            requestBuilder.apply(requestOptions);

            // Glide's into() cancels any earlier load aimed at the same ImageView, so a recycled
            // row does not end up with the previous channel's icon.
            requestBuilder.into(viewHolder.channelImage);
        } catch (Exception e) {
        }
        return convertView;
    }

    public class ViewHolder {
        TextView channelNumber;

        TextView channelName;

        ImageView channelImage;

        ImageView channelFav;

        ImageView channelLock;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
