/*
 * ListView adapter for live categories, drawn with the channel_list_item layout. The favourite and
 * icon views are hidden, leaving a two-digit position number, the category name and a lock marker.
 * Callers set the list and can then move a category one step up or down. The move swaps it with
 * its neighbour, writes matching order ids into both, and refreshes the list.
 */
package com.mitaza.flash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitaza.flash.R;
import com.mitaza.flash.model.LiveCategory;

import java.util.List;
import java.util.Locale;

public class LiveCatAdapter extends BaseAdapter {

    private List<LiveCategory> categories;

    private Context context;

    public LiveCatAdapter(Context context) {
        this.context = context;
    }

    /**
     * There is no bounds check here, unlike LiveAdapter.getChannel: a position outside the list
     * throws IndexOutOfBoundsException.
     */
    public LiveCategory getCategory(int position) {
        if (categories == null) {
            return null;
        } else {
            return categories.get(position);
        }
    }

    /**
     * An empty list is reported as null, so callers should test for null rather than for size.
     */
    public List<LiveCategory> getCategories(){
        if (categories.isEmpty())
            return null;
        else return categories;
    }

    /**
     * The list is stored without copying, so moveUp and moveDown reorder the caller's list too.
     */
    public void setCategories(List<LiveCategory> groups) {
        this.categories = groups;
        notifyDataSetChanged();
    }

    /**
     * Needs sourcePos + 1 < size. Example: moveDown(2) gives the item at 2 order id 3 and the item
     * at 3 order id 2, then swaps them so each sits at its new id.
     */
    public void moveDown(int sourcePos) {
        LiveCategory old_source_category = categories.get(sourcePos);
        LiveCategory old_target_category = categories.get(sourcePos + 1);

        old_source_category.setOrderId(sourcePos + 1);
        old_target_category.setOrderId(sourcePos);

        categories.set(sourcePos + 1, old_source_category);
        categories.set(sourcePos, old_target_category);

        notifyDataSetChanged();
    }

    /**
     * Needs sourcePos >= 1. Example: moveUp(1) gives the item at 1 order id 0 and the item at 0
     * order id 1, then swaps them.
     */
    public void moveUp(int sourcePos) {

        LiveCategory old_source_category = categories.get(sourcePos);
        LiveCategory old_target_category = categories.get(sourcePos - 1);

        old_source_category.setOrderId(sourcePos - 1);
        old_target_category.setOrderId(sourcePos);

        categories.set(sourcePos - 1, old_source_category);
        categories.set(sourcePos, old_target_category);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (categories == null) {
            return 0;
        } else {
            return categories.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.channel_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        LiveCategory liveCategory = categories.get(position);

        // Position 0 shows "01"; from position 99 on the number has three digits, e.g. "100".
        String group_order = String.format(Locale.ENGLISH, "%02d", (position + 1));

        viewHolder.channelNumber.setText(group_order);
        viewHolder.channelName.setText(liveCategory.getCategoryName());
        if (liveCategory.isLocked()) {
            viewHolder.channelLock.setVisibility(View.VISIBLE);
        } else {
            viewHolder.channelLock.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder {
        TextView channelNumber;

        TextView channelName;

        ImageView channelLock;

        ImageView channelImage;

        ImageView channelFav;

        /**
         * The favourite and image views are hidden once here and getView never shows them, so they
         * stay hidden when rows are reused.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            channelFav.setVisibility(View.GONE);
            channelImage.setVisibility(View.GONE);
        }
    }
}
