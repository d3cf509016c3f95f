/*
 * Holds series lists for the UI and loads them from the database off the main thread. Each load
 * method subscribes to a repository Single on the io scheduler and delivers the result on the main
 * thread. The result goes into one of four LiveData fields, which the matching getter exposes
 * read-only; errors are only logged. Every subscription goes into one CompositeDisposable that is
 * disposed when the view model is cleared, so results that arrive later are dropped.
 */
package com.mitaza.flash.database.series;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mitaza.flash.model.Series;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SeriesViewModel extends ViewModel {

    private final SeriesRepository repository;

    private CompositeDisposable disposables;
    /**
     * Each field is written only by its own load method, so observers see no value until that load
     * first completes.
     */
    private MutableLiveData<List<Series>> categorySeries, searchSeries, allSeries, latestSeries;

    public SeriesViewModel(SeriesDao dao) {
        repository = new SeriesRepository(dao);
        disposables = new CompositeDisposable();
        allSeries = new MutableLiveData<>();
        latestSeries = new MutableLiveData<>();
        searchSeries = new MutableLiveData<>();
        categorySeries = new MutableLiveData<>();
    }

    private void logError(Throwable e) {
        // getMessage may be null, and Log.d rejects a null message, so it is logged as "null".
        Log.d("MovieViewModel", String.valueOf(e.getMessage()));
    }

    private void postCategory(List<Series> list){
        // setValue is allowed here because observeOn(mainThread) delivers on the main thread.
        categorySeries.setValue(list);
    }

    private void postLatest(List<Series> list){
        latestSeries.setValue(list);
    }

    private void postAll(List<Series> list){
        allSeries.setValue(list);
    }

    private void postSearch(List<Series> list){
        // postValue queues the update for the main thread; when several are posted before it runs,
        // only the last reaches observers.
        searchSeries.postValue(list);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    /**
     * A repeated call starts another query without cancelling the earlier one, and whichever
     * result is delivered last stays in the LiveData.
     */
    public void loadByCategory(String id){
        Disposable disposable = repository.getByCategory(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postCategory, this::logError);

        // After onCleared, adding to the disposed CompositeDisposable disposes the new
        // subscription at once.
        disposables.add(disposable);
    }

    /**
     * Runs the delete-and-insert synchronously on the calling thread, unlike the load methods.
     */
    public void replaceAll(List<Series> seriesList) {repository.replaceAll(seriesList);}

    public LiveData<List<Series>> getCategorySeries() {
        return categorySeries;
    }

    public void loadSearch(String name){
        Disposable disposable = repository.searchByName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postSearch, this::logError);

        disposables.add(disposable);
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
        Disposable disposable = repository.getLatest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postLatest, this::logError);

        disposables.add(disposable);
    }

    public void loadAll(){
        Disposable disposable = repository.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postAll, this::logError);

        disposables.add(disposable);
    }
}
