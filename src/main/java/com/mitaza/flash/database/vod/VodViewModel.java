/*
 * Exposes movie queries to the UI as LiveData. Each load or search method subscribes to a
 * repository Single on an IO thread, then passes the result on the main thread to a private setter
 * that fills one LiveData. Errors from any query only go to the debug log, leaving that LiveData
 * at its previous value. Every subscription joins one CompositeDisposable, which is disposed when
 * the ViewModel is cleared.
 */
package com.mitaza.flash.database.vod;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mitaza.flash.model.Movie;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VodViewModel extends ViewModel {
    private final VodRepository repository;
    private CompositeDisposable disposables;

    //SHOWING LIST SECTION
    private  MutableLiveData<List<Movie>> recentVods;
    private MutableLiveData<List<Movie>> searchResults;
    private  MutableLiveData<List<Movie>> spareVods;
    private  MutableLiveData<List<Movie>> categoryVods;

    private MutableLiveData<Movie> latestVod;

    public VodViewModel(VodDao dao) {
        this.repository = new VodRepository(dao);
        disposables = new CompositeDisposable();
        recentVods = new MutableLiveData<>();
        searchResults = new MutableLiveData<>();
        spareVods = new MutableLiveData<>();
        categoryVods = new MutableLiveData<>();
        latestVod = new MutableLiveData<>();
    }

    public void replaceVods(List<Movie> vods){
       // Writes synchronously on the calling thread, then swaps in a new searchResults LiveData.
       // Observers must call getSearchResults again afterward, because the earlier instance gets
       // no later search results.
       repository.replaceAll(vods);
       searchResults = new MutableLiveData<>();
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
        // Queries run on Schedulers.io(), and results are delivered on
        // AndroidSchedulers.mainThread().
        Disposable disposable = repository.getLatest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setLatestVod, this::logError);
        // Each call adds another subscription to the composite, and they are disposed only
        // together in onCleared.
        disposables.add(disposable);
    }

    public void searchVods(String inName){
        // An empty name becomes %% in the query and matches every non-null name.
        Disposable disposable = repository.searchByName(inName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setSearchResults, this::logError);
        disposables.add(disposable);
    }

    public void loadCategoryVods(String inCatId){
        // A null id matches no rows rather than every movie, because of the SQL equality test.
        Disposable disposable = repository.getByCategory(inCatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setCategoryVods, this::logError);
        disposables.add(disposable);
    }

    public void loadRecentVods(){
        Disposable disposable = repository.getRecent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setRecentVods, this::logError);

        disposables.add(disposable);
    }

    //PRIVATE METHODS
    private void setRecentVods(List<Movie> vods) {
        recentVods.setValue(vods);
    }

    private void setSearchResults(List<Movie> results) {
        // Unlike the other setters, this one posts its value with postValue rather than setValue.
        searchResults.postValue(results);
    }

    private void setCategoryVods(List<Movie> results) {
        categoryVods.setValue(results);
    }

    private void setLatestVod(Movie fromDb) {
        // On an empty table the Single signals an error instead, so this setter never receives a
        // missing movie and latestVod keeps its old value.
        latestVod.setValue(fromDb);
    }

    private void logError(Throwable error) {
        Log.d("MovieViewModel",String.valueOf(error.getMessage()));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // After dispose, the composite also disposes anything added to it later, so a load called
        // after clearing delivers nothing.
        disposables.dispose();
    }


}
