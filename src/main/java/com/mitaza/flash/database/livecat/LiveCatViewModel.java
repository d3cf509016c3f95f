/*
 * Holds category state for the UI. loadCategories reads all rows on an io thread and publishes
 * them on the main thread into the LiveData that getCategories exposes. Writes go through the
 * repository synchronously on the calling thread. Subscriptions are collected so that onCleared
 * can cancel any pending read.
 */
package com.mitaza.flash.database.livecat;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mitaza.flash.model.LiveCategory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LiveCatViewModel extends ViewModel {

    private final LiveCatRepository repository;
    private CompositeDisposable disposables;
    private MutableLiveData<List<LiveCategory>> categories;

    public LiveCatViewModel(LiveCatDao dao) {
        repository = new LiveCatRepository(dao);
        disposables = new CompositeDisposable();
        categories = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels unfinished reads so that no result is posted after the ViewModel is gone.
        disposables.dispose();
    }

    public void insert(LiveCategory category) {
        repository.insert(category);
    }

    /**
     * Replaces rather than appends: existing rows are deleted before the list is inserted.
     */
    public void insertAll(List<LiveCategory> categories) {
        repository.replaceAll(categories);
    }

    public LiveData<List<LiveCategory>> getCategories() {
        return categories;
    }

    public void loadCategories() {
        // The hop back to the main thread is needed because LiveData's setValue may only be called
        // on the main thread.
        Disposable disposable = repository.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(categories -> publishCategories(categories), this::onError);

        disposables.add(disposable);
    }

    private void publishCategories(List<LiveCategory> categories) {
        this.categories.setValue(categories);
    }

    private void onError(Throwable throwable) {
        // Errors are only logged; a null message is logged as "null".
        Log.d("LiveCatViewModel",String.valueOf(throwable.getMessage()));
    }
}
