package com.mitaza.flash.activities;

import android.os.Bundle;

import b.j.a.h_2;

import com.mitaza.flash.R;
import com.mitaza.flash.fragment.MoviesFragment;
import com.mitaza.flash.fragment.OnDemandFragment;
import com.mitaza.flash.fragment.SeriesFragment;

import d.a.c_2;

import javax.inject.Inject;

/**
 * The activity serves as the injector for fragments through d(). It shows one of three fragments
 * chosen by the "id" extra.
 */
public class StreamsActivity extends DaggerBaseActivity implements d.a.a.b_2 {

    @Inject
    c_2<h_2> androidInjector;
    private String streamType;

    @Override
    public c_2<h_2> d() {
        return androidInjector;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.a.a_2.a(this);
        setContentView(R.layout.activity_streams);
        loadFragment();
    }

    /**
     * The fragment replaces whatever is in R.id.content. The transaction is committed at once.
     */
    private void showFragment(h_2 f){
        b.j.a.B transaction = this.e().a();
        transaction.a(R.id.content,f);
        transaction.a();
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
