package com.mitaza.flash.database.category;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.r;
import androidx.lifecycle.z;

import com.mitaza.flash.model.Category;

import e.a.b.a_2;
import e.a.b.b_2;

import java.util.List;

/**
 * Exposes the category list as LiveData and owns the query subscriptions.
 */
public class VodCategoryViewModel extends z {

    private final VodCategoryRepository repository;
    private a_2 disposables;

    /*-------- OBSERVABLE INSTANCE  ------------ */
    private  r<List<Category>> categories;

   public VodCategoryViewModel(VodCategoryDao dao){
       repository = new VodCategoryRepository(dao);
       disposables = new a_2();

       categories = new r<>();
    }

    public void replaceCategories(List<Category> categories){
        repository.replaceCategories(categories);
    }

    public LiveData<List<Category>> getCategoriesLiveData() {
        return categories;
    }

    /**
     * Each call adds a new subscription; all of them stay until the model is cleared.
     */
    public void loadCategories(){
        b_2 disposable = repository.getCategories()
                .b(e.a.i.b_2.b())
                .a(e.a.a.b.b_2.a())
                .a(this::setCategories, this::logError);

        disposables.b(disposable);

    }

    private void setCategories(List<Category> categoriesList) {
        categories.a(categoriesList);
    }



    /**
     * Failures are only logged, so observers receive nothing on error.
     */
    private void logError(Throwable error) {
        Log.d("MovieCatViewModel",error.getMessage());
    }

    /**
     * Disposes pending queries when the model is cleared.
     */
    @Override
    protected void a() {
        super.a();
        disposables.a();
    }
}
