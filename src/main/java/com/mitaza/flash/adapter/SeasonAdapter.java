/*
 * ListView adapter over the list of Season objects given at construction. Each row is a
 * live_group_item showing the season number and name. Both views come from a ButterKnife
 * ViewHolder kept in the row's tag, so reused rows skip inflation and view lookups.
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
import com.mitaza.flash.model.Season;

import java.util.List;

public class SeasonAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Season> seasons;

    public SeasonAdapter(Context context, List<Season> seasons) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.seasons = seasons;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        if (seasons != null)
            return seasons.size();
        else return 0;
    }

    @Override
    public Object getItem(int i) {
        return seasons.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids do not identify seasons.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A reused view without a tag is inflated again, so only rows that already carry a holder
        // are reused.
        if (convertView == null || convertView.getTag() == null) {
            // With a null parent, the layout params on the root of live_group_item have no parent
            // to apply to.
            convertView = inflater.inflate(R.layout.live_group_item, null);


            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        Season season = (Season) getItem(position);

        holder.seasonName.setText(season.getName());
        holder.seasonNum.setText(season.getSeasonNumber());

        return convertView;
    }

    class ViewHolder {

        TextView seasonNum;

        TextView seasonName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
