/*
 * Plays one item named by the intent extras, full screen, with ExoPlayer. onCreate reads the
 * extras and builds the player at once, and buildMediaSource picks a downloaded copy or a source
 * type from the URI. The player is released in onPause up to API 23 and in onStop after that,
 * saving track choices and position first, and onResume builds it again from them.
 * PlayerEventListener refreshes the track button, restarts streams that fell behind the live
 * window and shows the controls at the end. ErrorMessageProvider turns decoder failures into
 * readable text.
 */
package com.mitaza.flash.activities;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;

import com.mitaza.flash.QuickPlayerApp;
import com.mitaza.flash.R;
import com.mitaza.flash.utils.TrackUtils;
import com.mitaza.flash.utils.UrlBuilder;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import dagger.android.AndroidInjection;

public class VodActivity extends DaggerBaseActivity {
    PlayerView playerView;
    TextView movieNameTxtView;
    ImageButton btnPause;
    ImageView imageBackground;
    Button selectTracksButton;
    /**
     * linkUrl, title, imageUrl and movieType come from the "link", "name", "image" and "movie"
     * extras. movieType must be set, because initializePlayer and the seek buttons call equals on
     * it.
     */
    private String linkUrl;
    private String  title;
    private String  imageUrl;
    private String movieType;
    //MANAGING PLAYER
    private SimpleExoPlayer player;
    /**
     * True while the track dialog is open, so a second click cannot open another.
     */
    private boolean selectingTracks;
    DataSource.Factory dataSourceFactory;
    private MediaSource mediaSource;
    private DefaultTrackSelector trackSelector;
    /**
     * Track choices that outlive each player: built with defaults in onCreate, saved from the
     * selector in releasePlayer, and applied to the next selector in initializePlayer.
     */
    private DefaultTrackSelector.Parameters trackParams;
    /**
     * Position in ms where the next player starts; 0 until the first release.
     */
    private long resumePosition;
    /**
     * Shared by every instance. ACCEPT_ORIGINAL_SERVER keeps only cookies from the host that sent
     * them.
     */
    private static final CookieManager cookieManager = new CookieManager();
    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Every player here reads through the app-wide HTTP data source factory from QuickPlayerApp.
     */
    private DataSource.Factory buildDataSourceFactory() {
        return QuickPlayerApp.getInstance().createHttpDataSourceFactory();
    }

    /**
     * A download request the tracker holds for this URI takes precedence. Otherwise
     * Util.inferContentType picks SmoothStreaming, DASH, HLS or a progressive source; for example,
     * a URI ending in .m3u8 gives HLS.
     */
    private MediaSource buildMediaSource(Uri uri) {

        DownloadRequest request = ((QuickPlayerApp) getApplication()).getDownloadTracker().getDownload(uri);
        if (request != null) {
            return new DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(request.toMediaItem());
        }

        int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_SS: // smooth streaming
                return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_DASH: // DASH
                return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_HLS: // HLS
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_OTHER: // other formats
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            default: {
                // Any other type makes buildMediaSource throw, which stops initializePlayer before
                // the media is set.
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Only source errors are examined. The method reports true when any cause in the chain is a
     * BehindLiveWindowException.
     */
    private static boolean isBehindLiveWindow(ExoPlaybackException error) {
        if (error.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        for (Throwable cause = error.getSourceException(); cause != null; cause = cause.getCause()) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
        }
        return false;
    }

    private void readExtras(){
        // Each extra is read only when present; a missing one leaves its field as it was, which is
        // null on first start.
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
    private void initializePlayer() {
        releasePlayer();
        // releasePlayer always leaves player null, so this block runs on every call.
        if(player==null){
            // onDemand links are played as given; for any other movieType, the link goes through
            // UrlBuilder.buildLiveStreamUrl with it.
            Uri uri = Uri.parse(movieType.equals("onDemand")?linkUrl:UrlBuilder.buildLiveStreamUrl(movieType,linkUrl));
            AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();
            RenderersFactory renderersFactory = ((QuickPlayerApp) getApplication()).buildRenderersFactory(true);
            trackSelector = new DefaultTrackSelector(this, factory);
            // Reapplies the track choices saved from the previous player, or the defaults from
            // onCreate.
            trackSelector.setParameters(trackParams);

            player = new SimpleExoPlayer.Builder(this,renderersFactory).setTrackSelector(trackSelector).build();
            player.addListener(new PlayerEventListener());
            player.setPlayWhenReady(true);
            playerView.setPlayer(player);
            playerView.setErrorMessageProvider(new ErrorMessageProvider());
            playerView.setKeepScreenOn(true);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

            //STARTING TO PLAY
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            mediaSource = buildMediaSource(uri);
            player.setMediaSource(mediaSource);
            // Seeking before prepare starts a rebuilt player where the last one stopped, or at 0
            // the first time.
            player.seekTo(resumePosition);
            player.prepare();
            playerView.showController();
            btnPause.requestFocus();
            movieNameTxtView.setText(title);
            // A failure while setting up the background image load is caught, so updateTrackButton
            // below still runs.
            try{
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.no_image)
                        .error(R.drawable.no_image);
                RequestBuilder<Drawable> builder = Glide.with(this).load(this.imageUrl);
                builder.apply(options);
                builder.into(imageBackground);
            }catch(Exception e){

            }

            updateTrackButton();
        }
    }

    /**
     * The track state and the position are saved before release while the player still exists.
     * After release, player is null, which lets initializePlayer build a new one.
     */
    private void releasePlayer() {
        if (player != null) {
            saveTrackState();
            resumePosition = player.getCurrentPosition();
            player.release();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    private void updateTrackButton() {
        // Enabled only while a player exists and TrackUtils reports that the current selector
        // supports track selection.
        selectTracksButton.setEnabled(
                player != null && TrackUtils.supportsTrackSelection(trackSelector));
    }
    private void saveTrackState(){
        if(this.trackSelector!=null){
            trackParams = trackSelector.getParameters();
        }
    }



    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event brings up the controls. Events the activity does not consume are then
        // offered to the player view as media keys.
        playerView.showController();
        return super.dispatchKeyEvent(event) || playerView.dispatchMediaKeyEvent(event);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        // trackParams and dataSourceFactory must exist before readExtras, which builds the player
        // and media source from them.
        trackParams = new DefaultTrackSelector.ParametersBuilder(this).build();
        dataSourceFactory = buildDataSourceFactory();
        // Makes the cookie manager the process-wide default, and sets it only if it is not already
        // the default.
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
     * matching onStart. onResume builds it again where it stopped.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // After onCreate the player already exists, so this only rebuilds one that was released in
        // onPause or onStop.
        if (player == null) {
            initializePlayer();
        }
    }
    public void onRewClicked(){
        // On-demand items jump by 120000 ms, others by 10000 ms. The seek happens only when the
        // position exceeds the step: on demand, 150000 ms goes to 30000, but 90000 stays put.
        if(movieType.equals("onDemand")){
            if(player.getCurrentPosition()>120000){
                player.seekTo(player.getCurrentPosition()-120000);
            }
        }else{
            if(player.getCurrentPosition()>10000){
                player.seekTo(player.getCurrentPosition()-10000);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // From API 24 on, the view resumes here; the player itself comes from onCreate or
        // onResume.
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }
    public void onffwdClicked(){
        if(movieType.equals("onDemand")){
            // Forward steps match the rewind sizes and add to the position without checking the
            // duration.
            player.seekTo(player.getCurrentPosition()+120000);
        }else{
            player.seekTo(player.getCurrentPosition()+10000);
        }

    }
    public void setSelectTracksButtonClick(View view){
        // Acts only for the track button, while no dialog is open and the selector supports
        // selection. The dismiss callback clears selectingTracks again.
        if(view==selectTracksButton&&!selectingTracks&&TrackUtils.supportsTrackSelection(trackSelector)){
            selectingTracks = true;
            TrackUtils.createDialog(trackSelector,(dialogInterface)->selectingTracks = false).show(getSupportFragmentManager(),null);
        }
    }



    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onRepeatModeChanged(int value) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean enabled) {

        }

        @Override
        public void onSeekProcessed() {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        /**
         * This handler calls player.getPlaybackError() on every discontinuity, whatever the reason.
         */
        @Override
        public void onPositionDiscontinuity(int reason) {
            player.getPlaybackError();
        }

        /**
         * A stream that fell behind its live window plays again from its live edge, without
         * updating the track button or showing the controls.
         */
        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if(isBehindLiveWindow(error)){
                player.seekToDefaultPosition();
                player.prepare();
                return;
            }
            updateTrackButton();
            playerView.showController();
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // The controls come up when playback ends; the track button is refreshed on every
            // state change.
            if (playbackState == Player.STATE_ENDED) {
                playerView.showController();
            }
            updateTrackButton();
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters parameters) {

        }

    }

    private class ErrorMessageProvider implements com.google.android.exoplayer2.util.ErrorMessageProvider<ExoPlaybackException> {

        /**
         * The first element of the pair is always 0. Only renderer errors with a decoder
         * initialization cause get a specific message; all others get the generic error.
         */
        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            String errorString = getString(R.string.error_generic);
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                            (MediaCodecRenderer.DecoderInitializationException) cause;
                    // Without codecInfo, no decoder could be chosen: a query failure, a missing
                    // secure decoder and a missing decoder for the mime type each get their own
                    // text. With codecInfo, the named decoder failed to start.
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString =
                                    getString(
                                            R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                        } else {
                            errorString =
                                    getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                        }
                    } else {
                        errorString =
                                getString(
                                        R.string.error_instantiating_decoder,
                                        decoderInitializationException.codecInfo.name);
                    }
                }
            }
            return Pair.create(0, errorString);
        }
    }



}
