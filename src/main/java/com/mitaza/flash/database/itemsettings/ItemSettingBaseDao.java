/*
 * Declares the storage operations for item settings keyed by entity id and origin, and builds
 * upserts on top of them: each setting is first counted with countByEntity, then updated in place
 * when a row exists or inserted when none does. Subclasses supply the queries and may wrap these
 * loops in a transaction.
 */
package com.mitaza.flash.database.itemsettings;

import com.mitaza.flash.model.ChannelSetting;

import io.reactivex.Single;

import java.util.List;

public abstract class ItemSettingBaseDao {
	abstract int countByEntity(String entityId, int origin);

	abstract Single<List<ChannelSetting>> loadByOrigin(int origin);

	abstract void updateOrderAndLock(int itemOrder, boolean locked,String entityId, int origin);

	abstract void updateOrderAndFlags(int itemOrder, boolean favorite,boolean locked,String entityId, int origin);

	abstract void insert(ChannelSetting itemSettings);

	// Existing entries only get their order and lock state updated, new ones are inserted.
	void upsertAll(List<ChannelSetting> itemSettings){
		for(ChannelSetting itemSetting:itemSettings){
			if(countByEntity(itemSetting.getEntityId(),itemSetting.getOrigin())>0){
				updateOrderAndLock(itemSetting.getItemOrder(),itemSetting.isLocked(),itemSetting.getEntityId(),itemSetting.getOrigin());
			}else {
				insert(itemSetting);
			}
		}
	}

	/**
	 * A single upsert, unlike upsertAll, also writes the favorite flag when the row already
	 * exists.
	 */
	void upsert(ChannelSetting itemSettings){
			if(countByEntity(itemSettings.getEntityId(), itemSettings.getOrigin())>0){
				updateOrderAndFlags(itemSettings.getItemOrder(), itemSettings.isFavorite(), itemSettings.isLocked(),itemSettings.getEntityId(), itemSettings.getOrigin());
			}else {
				insert(itemSettings);
			}
		}
	}
