/*
 * Declares the live-stream table operations, with replaceAll built from two of them.
 */
package com.mitaza.flash.database.livestreams;

import com.mitaza.flash.model.LiveStream;

import io.reactivex.Single;

import java.util.List;

public abstract class LiveStreamBaseDao {
	abstract void deleteAll();

	// Replaces the whole table content with the given streams.
	void replaceAll(List<LiveStream> streams) {
		// The clear must come before the insert, or the fresh rows would be wiped along with the
		// old ones.
		deleteAll();
		insertAll(streams);
	}

	abstract Single<List<LiveStream>> getAll();

	abstract Single<List<LiveStream>> getByName(String name);


	abstract Single<List<LiveStream>> getByCategory(String categoryId);

	abstract Single<List<LiveStream>> getAllSorted();

	abstract Single<List<LiveStream>> getFavorites();

	abstract void insertAll(List<LiveStream> channels);

	abstract void insert(LiveStream channel);
}
