/*
 * Exposes item settings to the UI: fetchByOrigin loads one origin's settings on the IO scheduler
 * and posts them to a LiveData, while saves pass straight through to the repository. Subscriptions
 * are collected so onCleared can cancel pending loads.
 */
package com.mitaza.flash.database.itemsettings;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mitaza.flash.model.ChannelSetting;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ItemSettingViewModel extends ViewModel {
	private final static String TAG = "ItemSettingsViewModel";
	private ItemSettingRepository repository;
	private CompositeDisposable disposables;
	/**
	 * Replaced on each fetch, so getItems must be called after fetchByOrigin to observe that
	 * fetch's result.
	 */
	private MutableLiveData<List<ChannelSetting>> items;

	public ItemSettingViewModel(ItemSettingBaseDao baseDao) {
		repository = new ItemSettingRepository(baseDao);
		disposables = new CompositeDisposable();
		items = new MutableLiveData<>();
	}

	private void logError(Throwable throwable) {
		// getMessage() may be null, which Log.d rejects, so it is logged as "null".
		Log.d(TAG, String.valueOf(throwable.getMessage()));
	}

	private void postItems(List<ChannelSetting> channels) {
		items.postValue(channels);
	}

	@Override
	protected void onCleared() {
		super.onCleared();
		// Disposing stops in-flight loads from reaching postItems after the view model is gone.
		disposables.dispose();
	}

	public void fetchByOrigin(int origin) {
		// A fresh LiveData per call: an observer added after this call gets this origin's answer, not the last one.
		items = new MutableLiveData<>();
		Disposable disposable =
				repository.loadByOrigin(origin)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(
								channels -> postItems(channels),
								throwable -> logError(throwable)
						);
		disposables.add(disposable);

	}

	/**
	 * Runs the count and the write synchronously on the calling thread.
	 */
	public void saveItem(ChannelSetting channel){
		repository.upsert(channel);
	}

	public void saveItems(List<ChannelSetting> channels){
		repository.upsertAll(channels);
	}

	public LiveData<List<ChannelSetting>> getItems() {
		return items;
	}
}
