package com.mitaza.flash.database.series;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.r;
import androidx.lifecycle.z;

import com.mitaza.flash.model.Series;

import e.a.b.a_2;
import e.a.b.b_2;

import java.util.List;

/**
 * Holds one LiveData per query. Each load subscribes on a background scheduler, posts to the main
 * thread and adds the subscription to disposables, which is cleared when the model is cleared.
 */
public class SeriesViewModel extends z {

    private final SeriesRepository repository;

    private a_2 disposables;
    private r<List<Series>> categorySeries, searchSeries, allSeries, latestSeries;

    public SeriesViewModel(SeriesDao dao) {
        repository = new SeriesRepository(dao);
        disposables = new a_2();
        allSeries = new r<>();
        latestSeries = new r<>();
        searchSeries = new r<>();
        categorySeries = new r<>();
    }

    private void logError(Throwable e) {
        // getMessage may be null, and Log.d rejects a null message.
        Log.d("MovieViewModel", e.getMessage());
    }

    private void postCategory(List<Series> list){
        categorySeries.a(list);
    }

    private void postLatest(List<Series> list){
        latestSeries.a(list);
    }

    private void postAll(List<Series> list){
        allSeries.a(list);
    }

    private void postSearch(List<Series> list){
        // Search uses a different setter from the other posts.
        searchSeries.b(list);
    }

    @Override
    protected void a() {
        super.a();
        // Disposes the pending subscriptions so results are not delivered after the model is
        // cleared.
        disposables.a();
    }

    public void loadByCategory(String id){
        b_2 disposable = repository.getByCategory(id)
                .b(e.a.i.b_2.b())
                .a(e.a.a.b.b_2.a())
                .a(this::postCategory, this::logError);

        disposables.b(disposable);
    }

    /**
     * Runs the database write on the caller's thread; it must not be called from the main thread.
     */
    public void replaceAll(List<Series> seriesList) {repository.replaceAll(seriesList);}

    public LiveData<List<Series>> getCategorySeries() {
        return categorySeries;
    }

    public void loadSearch(String name){
        b_2 disposable = repository.searchByName(name)
                .b(e.a.i.b_2.b())
                .a(e.a.a.b.b_2.a())
                .a(this::postSearch, this::logError);

        disposables.b(disposable);
    }

    public LiveData<List<Series>> getLatestSeries() {
        return latestSeries;
    }

    public LiveData<List<Series>> getAllSeries() {
        return allSeries;
    }

    public LiveData<List<Series>> getSearchSeries() {
        return searchSeries;
    }

    public void loadLatest(){
        b_2 disposable = repository.getLatest()
                .b(e.a.i.b_2.b())
                .a(e.a.a.b.b_2.a())
                .a(this::postLatest, this::logError);

        disposables.b(disposable);
    }

    public void loadAll(){
        b_2 disposable = repository.getAll()
                .b(e.a.i.b_2.b())
                .a(e.a.a.b.b_2.a())
                .a(this::postAll, this::logError);

        disposables.b(disposable);
    }
}
