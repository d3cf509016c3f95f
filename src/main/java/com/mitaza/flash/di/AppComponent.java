package com.mitaza.flash.di;

import android.app.Application;

import com.mitaza.flash.QuickPlayerApp;
import com.mitaza.flash.di2.DatabaseModule;

/**
 * Top-level component; its builder needs the Application and a DatabaseModule before build().
 */
public interface AppComponent {
    interface Builder {

        //factory method to build the component
        AppComponent build();

        //binds an object of Application type to the component
        AppComponent.Builder application(Application application);

        /**
         * Supplies the database module instance the component uses.
         */
        AppComponent.Builder module(DatabaseModule module);

    }

    void inject(QuickPlayerApp quickPlayerApp);
}
