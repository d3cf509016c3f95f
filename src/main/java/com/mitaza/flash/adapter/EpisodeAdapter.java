/*
 * ListView adapter over the list of Episode objects given at construction. Each row is a
 * live_group_item showing the episode number and title. Those TextViews are held in a ViewHolder
 * that ButterKnife binds and that is stored as the row's tag. Recycled rows skip inflation and
 * view lookups.
 */
package com.mitaza.flash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitaza.flash.R;
import com.mitaza.flash.model.Episode;

import java.util.List;

public class EpisodeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Episode> episodes;

    public EpisodeAdapter(Context context, List<Episode> episodes) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.episodes = episodes;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list rather than failing.
        if (episodes != null)
            return episodes.size();
        else return 0;
    }

    @Override
    public Object getItem(int i) {
        return episodes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so row ids cannot tell episodes apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a tag is inflated again, so only views that carry a holder are
        // reused.
        if (convertView == null || convertView.getTag() == null) {
            // With a null parent, the layout params on the root of live_group_item have no parent
            // to apply to.
            convertView = inflater.inflate(R.layout.live_group_item, null);


            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        Episode episode = (Episode) getItem(position);

        holder.episodeName.setText(episode.getTitle());
        holder.episodeNum.setText(episode.getEpisodeNumber());

        return convertView;
    }

    class ViewHolder {

        TextView episodeNum;

        TextView episodeName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
