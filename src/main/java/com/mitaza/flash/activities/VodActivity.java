package com.mitaza.flash.activities;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import c.b.a.f.e_2;
import c.b.a.k;
import c.c.a.a.g.f_2;
import c.c.a.a.j.m;
import c.c.a.a.l.c_2;
import c.c.a.a.l.g_2;
import c.c.a.a.m.n;

import com.mitaza.flash.QuickPlayerApp;
import com.mitaza.flash.R;
import com.mitaza.flash.utils.TrackUtils;
import com.mitaza.flash.utils.UrlBuilder;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public class VodActivity extends DaggerBaseActivity {
    PlayerView playerView;
    TextView movieNameTxtView;
    Button btnPause;
    ImageView imageBackground;
    Button selectTracksButton;
    private String linkUrl;
    private String  title;
    private String  imageUrl;
    private String movieType;
    //MANAGING PLAYER
    private c.c.a.a.ba player;
    private boolean selectingTracks;
    n.a_2 dataSourceFactory;
    private c.c.a.a.j.u mediaSource;
    private g_2 trackSelector;
    private g_2.c_2 trackParams;
    /**
     * There is one CookieManager for the whole process. It is installed as the default handler
     * only when some other handler is not already set. It keeps cookies only from the server that
     * sent them.
     */
    private static final CookieManager cookieManager = new CookieManager();
    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    private n.a_2 buildDataSourceFactory() {
        return QuickPlayerApp.getInstance().createHttpDataSourceFactory();
    }

    /**
     * A download request that the playback helper already knows about is played from that request.
     * Otherwise the stream type is inferred from the URI. An unknown type throws
     * IllegalStateException.
     */
    private c.c.a.a.j.u buildMediaSource(Uri uri) {

        c.c.a.a.i.u request = ((QuickPlayerApp) getApplication()).getPlaybackHelper().a(uri);
        if (request != null) {
            return c.c.a.a.i.n.a(request, dataSourceFactory);
        }

        int type = c.c.a.a.n.O.a(uri);
        switch (type) {
            case 1: // smooth streaming
                return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case 0: // DASH
                return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case 2: // HLS
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case 3: // other formats
                return new c.c.a.a.j.x.a_2(dataSourceFactory).a(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Only errors of type 0 are examined. The method reports true when any cause in the chain is
     * the library's source exception type.
     */
    private static boolean isSourceError(c.c.a.a.w error) {
        if (error.a != 0) {
            return false;
        }
        for (Throwable cause = error.b(); cause != null; cause = cause.getCause()) {
            if (cause instanceof m) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each extra keeps its previous value when it is missing. initializePlayer needs "movie" set,
     * or it throws a NullPointerException.
     */
    private void readExtras(){
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null&&bundle.containsKey("name")){
            title = bundle.getString("name",title);
        }
        if(bundle!=null&&bundle.containsKey("image")){
            imageUrl  = bundle.getString("image",imageUrl);
        }
        if(bundle!=null&&bundle.containsKey("link")){
            linkUrl  = bundle.getString("link",linkUrl);
        }
        if(bundle!=null&&bundle.containsKey("movie")){
            movieType  = bundle.getString("movie",movieType);
        }
        initializePlayer();
    }
    /**
     * Calling releasePlayer first saves the track choices into trackParams, so a rebuilt player
     * gets them back.
     */
    private void initializePlayer() {
        releasePlayer();
        if(player==null){
            // The "onDemand" type uses the link as given. Any other type builds a stream URL from
            // the type and the link.
            Uri uri = Uri.parse(movieType.equals("onDemand")?linkUrl:UrlBuilder.buildLiveStreamUrl(movieType,linkUrl));
            dataSourceFactory = new c.c.a.a.m.v(this, c.c.a.a.n.O.a(this, "apx2"));
            c_2.c_3 factory = new c_2.c_3();
            c.c.a.a.Y renderersFactory = ((QuickPlayerApp) getApplication()).buildPlayerFactory(true);
            trackSelector = new g_2(factory);
            trackSelector.a(trackParams);

            player = c.c.a.a.y.a(this,renderersFactory,trackSelector);
            player.a(new PlayerEventListener());
            player.b(true);
            playerView.setPlayer(player);
            playerView.setErrorMessageProvider(new ErrorMessageProvider());
            playerView.setKeepScreenOn(true);
            // resize mode 3 fills the view
            playerView.setResizeMode(3);

            //STARTING TO PLAY
            // repeat mode 1 repeats the current item
            player.c(1);
            mediaSource = buildMediaSource(uri);
            player.a(mediaSource);
            playerView.d();
            btnPause.requestFocus();
            movieNameTxtView.setText(title);
            // Failures while loading the background image are caught and ignored, so playback
            // still goes ahead.
            try{
                e_2 options = new e_2()
                        .b()
                        .b(R.drawable.no_image)
                        .a(R.drawable.no_image);
                k<Drawable> builder = c.b.a.c_2.a(this).a(this.imageUrl);
                builder.a(options);
                builder.a(imageBackground);
            }catch(Exception e){

            }

            updateTrackButton();
        }
    }

    /**
     * The track state is saved before release while the selector still exists. After release,
     * player is null, which lets initializePlayer build a new one.
     */
    private void releasePlayer() {
        if (player != null) {
            saveTrackState();
            player.x();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    private void updateTrackButton() {
        selectTracksButton.setEnabled(
                player != null && TrackUtils.hasSelectableTracks(trackSelector));
    }
    private void saveTrackState(){
        if(this.trackSelector!=null){
            trackParams = trackSelector.d();
        }
    }



    /**
     * Any key press shows the controls first. The player view gets the key only if the activity
     * did not handle it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        playerView.d();
        return super.dispatchKeyEvent(event) || playerView.a(event);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        d.a.a_2.a(this);
        ButterKnife.bind(this);
        trackParams = new g_2.d_2().a();
        dataSourceFactory = buildDataSourceFactory();
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        readExtras();
    }


    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    /**
     * Up to API 23 the player is released in onPause. After that it is released in onStop,
     * matching onStart. Nothing recreates it in onStart or onResume, so returning to the screen
     * does not rebuild the player.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (c.c.a.a.n.O.a <= 23) {
            if (playerView != null) {
                playerView.b();
            }
            releasePlayer();
        }
    }
    /**
     * On-demand content rewinds by 120000 ms (2 minutes) and other content by 10000 ms. The skip
     * only happens when the value the check reads is above that step. player must not be null, or
     * this throws.
     */
    public void onRewClicked(){
        if(movieType.equals("onDemand")){
            if(player.j()>120000){
                player.a(player.getCurrentPosition()-120000);
            }
        }else{
            if(player.j()>10000){
                player.a(player.getCurrentPosition()-10000);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (c.c.a.a.n.O.a > 23) {
            if (playerView != null) {
                playerView.c();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (c.c.a.a.n.O.a > 23) {
            if (playerView != null) {
                playerView.b();
            }
            releasePlayer();
        }
    }
    /**
     * Fast forward uses the same 2-minute or 10-second steps with no upper bound. Seeking past the
     * end is left to the player.
     */
    public void onffwdClicked(){
        if(movieType.equals("onDemand")){
            player.a(player.getCurrentPosition()+120000);
        }else{
            player.a(player.getCurrentPosition()+10000);
        }

    }
    /**
     * The selectingTracks flag blocks a second dialog until the dismiss callback clears it.
     */
    public void setSelectTracksButtonClick(View view){
        if(view==selectTracksButton&&!selectingTracks&&TrackUtils.hasSelectableTracks(trackSelector)){
            selectingTracks = true;
            TrackUtils.showTrackDialog(trackSelector,(dialogInterface)->selectingTracks = false).a(e(),null);
        }
    }



    private class PlayerEventListener implements c.c.a.a.Q.b_2 {

        @Override
        public void a(int value) {

        }

        @Override
        public void b(boolean enabled) {

        }

        @Override
        public void a() {

        }

        @Override
        public void a(boolean isLoading) {

        }

        /**
         * This handler calls player.e() every time with reason-code b.
         */
        @Override
        public void b(int reason) {
            player.e();
        }

        /**
         * Errors that count as source errors return early, without updating the track button or
         * showing the controls.
         */
        @Override
        public void a(c.c.a.a.w error) {
            if(isSourceError(error)){
                return;
            }
            updateTrackButton();
            playerView.d();
        }

        @Override
        public void a(c.c.a.a.j.G trackGroups, c.c.a.a.l.p trackSelections) {

        }
        @Override
        public void a(c.c.a.a.da timeline, Object manifest, int reason) {

        }

        @Override
        public void a(boolean playWhenReady, int playbackState) {
            // state 4: playback ended
            if (playbackState == 4) {
                playerView.d();
            }
            updateTrackButton();
        }

        @Override
        public void a(c.c.a.a.O parameters) {

        }

    }

    private class ErrorMessageProvider implements c.c.a.a.n.m<c.c.a.a.w> {

        /**
         * The first element of the pair is always 0. Only type 1 renderer errors with a decoder
         * initialization cause get a specific message; all others get the generic error.
         */
        @Override
        public Pair<Integer, String> a(c.c.a.a.w e) {
            String errorString = getString(R.string.error_generic);
            // type 1: renderer error
            if (e.a == 1) {
                Exception cause = e.a();
                if (cause instanceof c.c.a.a.g.b_2.a_2) {
                    c.c.a.a.g.b_2.a_2 decoderInitializationException =
                            (c.c.a.a.g.b_2.a_2) cause;
                    // With no decoder name, the message depends on whether querying decoders
                    // failed, or whether a secure decoder was needed.
                    if (decoderInitializationException.c_4 == null) {
                        if (decoderInitializationException.getCause() instanceof f_2.b_2) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.b) {
                            errorString =
                                    getString(
                                            R.string.error_no_secure_decoder, decoderInitializationException.a);
                        } else {
                            errorString =
                                    getString(R.string.error_no_decoder, decoderInitializationException.a);
                        }
                    } else {
                        errorString =
                                getString(
                                        R.string.error_instantiating_decoder,
                                        decoderInitializationException.c_4);
                    }
                }
            }
            return Pair.create(0, errorString);
        }
    }



}
