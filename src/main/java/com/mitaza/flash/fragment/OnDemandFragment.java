/*
 * Lists channels in a sideways grid and opens VodActivity for a clicked channel's archive.
 * Injection in onCreate supplies the factory, BaseFragment inflates and binds the views, and
 * onViewCreated builds the adapter before observing the channel list that OnDemandObserver copies
 * into it. The playback link points at a moment twenty hours before now.
 */
package com.mitaza.flash.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.mitaza.flash.R;
import com.mitaza.flash.activities.VodActivity;
import com.mitaza.flash.adapter.OnDemandAdapter;
import com.mitaza.flash.database.livestreams.ChannelViewModel;
import com.mitaza.flash.factory.ViewModelFactory;
import com.mitaza.flash.utils.GridLayoutManager;
import com.mitaza.flash.utils.UrlBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import dagger.android.support.AndroidSupportInjection;

public class OnDemandFragment extends BaseFragment implements OnDemandAdapter.OnItemClickListener {

    ViewModelFactory viewModelFactory;


    RecyclerView mRecyclerView;

    OnDemandAdapter adapter;

    private ChannelViewModel channelViewModel;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_ondemand;
    }


    public void setupRecyclerView() {
        adapter = new OnDemandAdapter(getActivity(), this);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.HORIZONTAL, false);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
    }


    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Needs viewModelFactory already set by the injection in onCreate; the adapter is built
        // next because the observer started in loadChannels writes into it.
        channelViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChannelViewModel.class);
        setupRecyclerView();

        loadChannels();
    }


    private void loadChannels() {
        channelViewModel.loadChannels();
        // The load is started before observing, and the fragment itself, not its view, is the
        // lifecycle owner of this observer.
        channelViewModel.getChannels().observe(this,new OnDemandObserver(this));

    }


    private String buildArchiveUrl(String streamId) {
        // create a calendar
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+01:00"));
        Long movieMillis = cal.getTime().getTime();

        // modify movie time stamp
        movieMillis = movieMillis - (1000*60*60*20); // minus 20 hours
        // Twenty hours is 72,000,000 ms, well inside int range, so the product does not overflow
        // before the subtraction.
        Date d =new Date(movieMillis);
        // formatted in the calendar's zone, not the device's
        cal.setTime(d);
        // kk is the 1-24 hour, so with the zone clock at 10:15 the stamp ends in 14-15 on the
        // previous day, and a midnight hour prints as 24.
        String timeStamp =  DateFormat.format("yyyy-MM-dd:kk-mm",cal).toString();

        // build of archive link
        return UrlBuilder.buildTimeshiftUrl(streamId,timeStamp,"1200");
    }


    @Override
    public void onItemClick(View v, int pos) {
        Intent i = new Intent(getActivity(), VodActivity.class);
        i.putExtra("movie", "onDemand");
        i.putExtra("name",adapter.getMovie(pos).getName());
        i.putExtra("image", adapter.getMovie(pos).getStreamIcon());
        // Each extra reads the item at pos from the adapter again; the link is built from the
        // stream id turned into text.
        i.putExtra("link",buildArchiveUrl(String.valueOf(adapter.getMovie(pos).getStreamId())));
        startActivity(i);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills viewModelFactory, which onViewCreated reads later in the lifecycle.
        AndroidSupportInjection.inject(this);
    }
}
