/*
 * Holds the category list for the UI. loadCategories reads through the repository on an IO thread
 * and delivers the result into LiveData on the main thread, while replaceCategories writes
 * synchronously. Pending reads are tracked in one CompositeDisposable and cancelled when the
 * ViewModel is cleared.
 */
package com.mitaza.flash.database.category;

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

public class VodCategoryViewModel extends ViewModel {

    private final VodCategoryRepository repository;
    private CompositeDisposable disposables;

    /*-------- OBSERVABLE INSTANCE  ------------ */
    private  MutableLiveData<List<Category>> categories;

   public VodCategoryViewModel(VodCategoryDao dao){
       repository = new VodCategoryRepository(dao);
       disposables = new CompositeDisposable();

       categories = new MutableLiveData<>();
    }

    public void replaceCategories(List<Category> categories){
        // Runs on the calling thread with no scheduler, blocking that thread until the transaction
        // ends.
        repository.replaceCategories(categories);
    }

    public LiveData<List<Category>> getCategoriesLiveData() {
        return categories;
    }

    public void loadCategories(){
        // observeOn the main thread is needed because setCategories uses setValue, which must run
        // there. Each call adds a new subscription.
        Disposable disposable = repository.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setCategories, this::logError);

        disposables.add(disposable);

    }

    private void setCategories(List<Category> categoriesList) {
        categories.setValue(categoriesList);
    }



    private void logError(Throwable error) {
        // getMessage can be null; String.valueOf then logs the text null.
        Log.d("MovieCatViewModel",String.valueOf(error.getMessage()));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
