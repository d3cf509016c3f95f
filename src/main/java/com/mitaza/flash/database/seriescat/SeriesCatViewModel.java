package com.mitaza.flash.database.seriescat;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mitaza.flash.model.Category;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Holds the category list for the UI and owns the subscriptions made here.
 */
public class SeriesCatViewModel extends ViewModel {

    private CompositeDisposable disposables;
    private final SeriesCatRepository repository;
    private MutableLiveData<List<Category>> seriesCats;

    public SeriesCatViewModel(SeriesCatDao dao) {
        repository = new SeriesCatRepository(dao);
        disposables = new CompositeDisposable();
        seriesCats = new MutableLiveData<>();
    }

    public LiveData<List<Category>> getSeriesCats() {
        return seriesCats;
    }

    private void setSeriesCats(List<Category> categorys) {
        seriesCats.setValue(categorys);
    }

    /**
     * Writes on the calling thread; it is not moved to a background scheduler.
     */
    public void save(List<Category> categories) {
        repository.replaceAll(categories);
    }

    /**
     * Query runs on a background scheduler and the result is delivered on the scheduler passed to
     * observeOn(); errors go to the log only.
     */
    public void loadSeriesCats() {
        Disposable disposable = repository
                .getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setSeriesCats, this::logError);
        // Kept so onCleared() can dispose it when this model is cleared.
        disposables.add(disposable);
    }

    private void logError(Throwable throwable) {
        // getMessage() can be null, which Log.d does not accept as a message, so it is logged as "null".
        Log.d("SeriesCatViewModel", String.valueOf(throwable.getMessage()));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
