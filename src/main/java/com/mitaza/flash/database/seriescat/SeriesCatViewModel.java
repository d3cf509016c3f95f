package com.mitaza.flash.database.seriescat;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.r;
import androidx.lifecycle.z;

import com.mitaza.flash.model.Category;

import e.a.b.a_2;
import e.a.b.b_2;

import java.util.List;

/**
 * Holds the category list for the UI and owns the subscriptions made here.
 */
public class SeriesCatViewModel extends z {

    private a_2 disposables;
    private final SeriesCatRepository repository;
    private r<List<Category>> seriesCats;

    public SeriesCatViewModel(SeriesCatDao dao) {
        repository = new SeriesCatRepository(dao);
        disposables = new a_2();
        seriesCats = new r<>();
    }

    public LiveData<List<Category>> getSeriesCats() {
        return seriesCats;
    }

    private void setSeriesCats(List<Category> categorys) {
        seriesCats.a(categorys);
    }

    /**
     * Writes on the calling thread; it is not moved to a background scheduler.
     */
    public void save(List<Category> categories) {
        repository.replaceAll(categories);
    }

    /**
     * Query runs on a background scheduler and the result is delivered on the scheduler passed to
     * a(); errors go to the log only.
     */
    public void loadSeriesCats() {
        b_2 disposable = repository
                .getAll()
                .b(e.a.i.b_2.b())
                .a(e.a.a.b.b_2.a())
                .a(this::setSeriesCats, this::logError);
        // Kept so a() can dispose it when this model is cleared.
        disposables.b(disposable);
    }

    private void logError(Throwable throwable) {
        // getMessage() can be null, which Log.d does not accept as a message.
        Log.d("SeriesCatViewModel", throwable.getMessage());
    }

    @Override
    protected void a() {
        super.a();
        disposables.a();
    }
}
