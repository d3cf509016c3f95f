/*
 * ViewModel that exposes live channels from LiveStreamBaseDao as LiveData. Each load method
 * subscribes to a DAO query on the io scheduler and posts the result on the main thread into its
 * own LiveData, so category, favorite and search results don't overwrite the full list.
 * Subscriptions are collected and disposed when the ViewModel is cleared.
 */
package com.mitaza.flash.database.livestreams;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mitaza.flash.model.LiveStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Holds one LiveData per channel query; saves run synchronously on the caller's thread.
 */
public class ChannelViewModel extends ViewModel {
    private final LiveStreamBaseDao dao;
    /**
     * Holds every load subscription so onCleared can cancel any still running.
     */
    private CompositeDisposable disposables;

    /**
     * These are kept as MutableLiveData internally and returned as read-only LiveData by the
     * getters.
     */
    private MutableLiveData<List<LiveStream>> channels;
    private MutableLiveData<List<LiveStream>> packageChannels;
    private MutableLiveData<List<LiveStream>> favoriteChannels;
    private MutableLiveData<List<LiveStream>> searchResults;

    public ChannelViewModel(LiveStreamBaseDao dao) {
        this.dao = dao;
        disposables = new CompositeDisposable();
        channels = new MutableLiveData<>();
        packageChannels = new MutableLiveData<>();
        favoriteChannels = new MutableLiveData<>();
        searchResults = new MutableLiveData<>();
    }

    public void saveChannels(List<LiveStream> streams) {
        // Runs on the caller's thread, with the DAO's replaceAll inside one transaction.
        dao.replaceAll(streams);
    }

    public void saveStream(LiveStream stream) {
        dao.insert(stream);
    }

    public LiveData<List<LiveStream>> getChannels() {
        return channels;
    }

    public LiveData<List<LiveStream>> getPackageChannels() {
        return packageChannels;
    }

    public LiveData<List<LiveStream>> getFavoriteChannels() {
        return favoriteChannels;
    }

    public LiveData<List<LiveStream>> getSearchResults() {
        return searchResults;
    }

    public void loadChannels() {
        // Each call starts a new query, and its result replaces the previous value.
        Disposable disposable = dao.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channels::setValue, this::logError);
        disposables.add(disposable);
    }

    public void loadChannels(String categoryId) {
        // The result goes to packageChannels, so the full channel list is left unchanged.
        Disposable disposable = dao.getByCategory(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(packageChannels::setValue, this::logError);
        disposables.add(disposable);
    }

    public void loadFavorites() {
        Disposable disposable = dao.getFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favoriteChannels::setValue, this::logError);
        disposables.add(disposable);
    }

    public void setQuery(String name) {
        // The DAO matches name as a substring, so "news" also finds "World News HD".
        Disposable disposable = dao.getByName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchResults::setValue, this::logError);
        disposables.add(disposable);
    }

    private void logError(Throwable error) {
        // The error is only logged; observers receive nothing for a failed query.
        Log.d("ChannelViewModel", String.valueOf(error.getMessage()));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels pending queries so no result is posted after the ViewModel is gone.
        disposables.dispose();
    }
}
