package com.mitaza.flash.database.vod;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.r;
import androidx.lifecycle.z;

import com.mitaza.flash.model.Movie;

import e.a.b.a_2;
import e.a.b.b_2;

import java.util.List;

/**
 * Holds one LiveData per query result and keeps every subscription in a single container so they
 * can be disposed together.
 */
public class VodViewModel extends z {
    private final VodRepository repository;
    private a_2 disposables;

    //SHOWING LIST SECTION
    private  r<List<Movie>> recentVods;
    private r<List<Movie>> searchResults;
    private  r<List<Movie>> spareVods;
    private  r<List<Movie>> categoryVods;

    private r<Movie> latestVod;

    public VodViewModel(VodDao dao) {
        this.repository = new VodRepository(dao);
        disposables = new a_2();
        recentVods = new r<>();
        searchResults = new r<>();
        spareVods = new r<>();
        categoryVods = new r<>();
        latestVod = new r<>();
    }

    /**
     * searchResults is replaced after the write, so observers attached to the old instance stop
     * receiving search updates.
     */
    public void replaceVods(List<Movie> vods){
       repository.replaceAll(vods);
       searchResults = new r<>();
    }

    //RETURNING OBSERVABLES
    public LiveData<Movie> getLatestVod() {
        return latestVod;
    }

    public LiveData<List<Movie>> getRecentVods() {
        return recentVods;
    }

    public LiveData<List<Movie>> getSearchResults() {
        return searchResults;
    }

    public LiveData<List<Movie>> getCategoryVods() {
        return categoryVods;
    }

    //FUNCTIONAL SECTION
    public void loadLatestVod(){
        // Queries run on the scheduler from e.a.i.b_2.b(), and results are delivered on the
        // scheduler from e.a.a.b.b_2.a().
        b_2 disposable = repository.getLatest()
                .b(e.a.i.b_2.b())
                .a(e.a.a.b.b_2.a())
                .a(this::setLatestVod, this::logError);
        disposables.b(disposable);
    }

    public void searchVods(String inValue){
        b_2 disposable = repository.searchByName(inValue)
                .b(e.a.i.b_2.b())
                .a(e.a.a.b.b_2.a())
                .a(this::setSearchResults, this::logError);
        disposables.b(disposable);
    }

    public void loadCategoryVods(String inCatId){
        b_2 disposable = repository.getByCategory(inCatId)
                .b(e.a.i.b_2.b())
                .a(e.a.a.b.b_2.a())
                .a(this::setCategoryVods, this::logError);
        disposables.b(disposable);
    }

    public void loadRecentVods(){
        b_2 disposable = repository.getRecent()
                .b(e.a.i.b_2.b())
                .a(e.a.a.b.b_2.a())
                .a(this::setRecentVods, this::logError);

        disposables.b(disposable);
    }

    //PRIVATE METHODS
    private void setRecentVods(List<Movie> vods) {
        recentVods.a(vods);
    }

    private void setSearchResults(List<Movie> results) {
        // Unlike the other setters, this one posts its value with b rather than setting it with a.
        searchResults.b(results);
    }

    private void setCategoryVods(List<Movie> results) {
        categoryVods.a(results);
    }

    private void setLatestVod(Movie fromDb) {
        latestVod.a(fromDb);
    }

    /**
     * Errors are only logged; the LiveData keeps its previous value.
     */
    private void logError(Throwable error) {
        Log.d("MovieViewModel",error.getMessage());
    }

    /**
     * Disposing the subscriptions when the model is cleared stops callbacks to a model that is no
     * longer in use.
     */
    @Override
    protected void a() {
        super.a();
        disposables.a();
    }


}
