/*
 * Creates ViewModel instances for ViewModelProvider from a map of class to Provider. create first
 * looks for an exact class key. Otherwise it takes the first entry, in the map's iteration order,
 * whose key is a subtype of the requested class. No match throws IllegalArgumentException, and any
 * exception from the provider is wrapped in RuntimeException.
 */
package com.mitaza.flash.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // no exact match: take the first creator registered for a subtype of the requested class
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }

        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }

        try {
            // The cast is unchecked; it holds only if each provider yields an instance of its key
            // class.
            return (T) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
