package com.mitaza.flash.database.livecat;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.r;
import androidx.lifecycle.z;

import com.mitaza.flash.model.LiveCategory;

import e.a.b.a_2;
import e.a.b.b_2;

import java.util.List;

public class LiveCatViewModel extends z {

    private final LiveCatRepository repository;
    private a_2 disposables;
    private r<List<LiveCategory>> categories;

    public LiveCatViewModel(LiveCatDao dao) {
        repository = new LiveCatRepository(dao);
        disposables = new a_2();
        categories = new r<>();
    }

    @Override
    protected void a() {
        super.a();
        // Disposes outstanding subscriptions so a late query cannot publish after teardown.
        disposables.a();
    }

    public void insert(LiveCategory category) {
        repository.insert(category);
    }

    /**
     * Replaces the whole table rather than adding to it.
     */
    public void insertAll(List<LiveCategory> categories) {
        repository.replaceAll(categories);
    }

    public LiveData<List<LiveCategory>> getCategories() {
        return categories;
    }

    public void loadCategories() {
        // Queries off the main thread and delivers the results on the main thread before
        // publishing to the LiveData.
        b_2 disposable = repository.getAll()
                .b(e.a.i.b_2.b())
                .a(e.a.a.b.b_2.a())
                .a(categories -> publishCategories(categories), this::onError);

        disposables.b(disposable);
    }

    private void publishCategories(List<LiveCategory> categories) {
        this.categories.a(categories);
    }

    private void onError(Throwable throwable) {
        // Errors are only logged, and a null message is passed straight to the log call.
        Log.d("LiveCatViewModel",throwable.getMessage());
    }
}
