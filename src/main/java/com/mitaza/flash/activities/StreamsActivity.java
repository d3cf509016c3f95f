package com.mitaza.flash.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mitaza.flash.R;
import com.mitaza.flash.fragment.MoviesFragment;
import com.mitaza.flash.fragment.OnDemandFragment;
import com.mitaza.flash.fragment.SeriesFragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

/**
 * The activity serves as the injector for fragments through androidInjector(). It shows one of
 * three fragments chosen by the "id" extra.
 */
public class StreamsActivity extends DaggerBaseActivity implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> androidInjector;
    private String streamType;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return (AndroidInjector) androidInjector;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, which restores the shown fragment and injects it through
        // this activity after a configuration change.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streams);
        // A restored activity already shows its fragment again.
        if (savedInstanceState == null) {
            loadFragment();
        }
    }

    /**
     * The fragment replaces whatever is in R.id.content. The transaction is committed at once.
     */
    private void showFragment(Fragment f){
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content,f);
        transaction.commit();
    }
    /**
     * Without an "id" extra, streamType stays null and the equals call throws a
     * NullPointerException. Any value other than "movie" or "series" shows OnDemandFragment.
     */
    private void loadFragment(){
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null&&bundle.containsKey("id")){
            streamType = bundle.getString("id");
        }
        if(streamType.equals("movie")){
            MoviesFragment moviesFragment = new MoviesFragment();
            showFragment(moviesFragment);
        }else if(streamType.equals("series")){
            SeriesFragment seriesFragment = new SeriesFragment();
            showFragment(seriesFragment);
        }else{
            OnDemandFragment onDemandFragment = new OnDemandFragment();
            showFragment(onDemandFragment);
        }

    }
}
