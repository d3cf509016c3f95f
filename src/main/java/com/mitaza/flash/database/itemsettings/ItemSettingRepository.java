/*
 * Passes loads and upserts straight to the DAO it was built with, adding no caching or threading,
 * so writes run on the calling thread and loads run where the Single is subscribed.
 */
package com.mitaza.flash.database.itemsettings;

import com.mitaza.flash.model.ChannelSetting;

import io.reactivex.Single;

import java.util.List;

public class ItemSettingRepository implements ItemSettingSource {
	private final ItemSettingBaseDao base;

	public ItemSettingRepository(ItemSettingBaseDao base) {
		this.base = base;
	}

	public Single<List<ChannelSetting>> loadByOrigin(int origin){
		return base.loadByOrigin(origin);
	}

	public void upsert(ChannelSetting itemSetting){
		base.upsert(itemSetting);
	}
	public void upsertAll(List<ChannelSetting> itemSettings){
		base.upsertAll(itemSettings);
	}
}
