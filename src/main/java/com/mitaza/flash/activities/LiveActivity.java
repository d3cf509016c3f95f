/*
 * Plays live channel streams full screen with ExoPlayer and drives channel choice from a category
 * list, a channel list, remote-control keys, typed channel numbers and touch gestures. Picking a
 * category loads its channels through the view models. Picking a channel goes through
 * selectChannel, which either plays it via playChannel and shows an info banner with its guide
 * data, or asks for a password when the channel is locked. The current category and channel
 * indexes live in packagePosition and channelPosition and are written to AppPreferences when a
 * selection is made, so onCreate can restore them. One main-thread Handler runs both the banner
 * hide timer and the typed-number tune timer, and the lifecycle callbacks release the player and
 * cancel the tune while the screen is away.
 */
package com.mitaza.flash.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import dagger.android.AndroidInjection;

import com.mitaza.flash.QuickPlayerApp;
import com.mitaza.flash.R;
import com.mitaza.flash.adapter.LiveAdapter;
import com.mitaza.flash.adapter.LiveCatAdapter;
import com.mitaza.flash.api.PlayerApi;
import com.mitaza.flash.api.RetrofitClient;
import com.mitaza.flash.model.ChannelSetting;
import com.mitaza.flash.model.LiveCategory;
import com.mitaza.flash.model.LiveStream;
import com.mitaza.flash.database.itemsettings.ItemSettingViewModel;
import com.mitaza.flash.database.livecat.LiveCatViewModel;
import com.mitaza.flash.database.livestreams.ChannelViewModel;
import com.mitaza.flash.factory.ViewModelFactory;
import com.mitaza.flash.utils.AppPreferences;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds all playback, list and popup state for the screen. The adapters, popups and view models
 * are created in onCreate, so every method below that touches them assumes onCreate has already
 * run.
 */
public class LiveActivity extends DaggerBaseActivity  {
    /**
     * Not bound by ButterKnife: initSearchPopup assigns it from the search popup's own layout, so
     * it stays null until onCreate has called that method.
     */
    SearchView searchView;
    @BindView(R.id.categories_rv)
    ListView packagesRV;
    @BindView(R.id.channels_rv)
    ListView channelsRV;
    @BindView(R.id.channel_player_view)
    PlayerView playerView;
    private SimpleExoPlayer player;
    private DefaultTrackSelector.Parameters trackParams;
    @BindView(R.id.menu_layout)
    ConstraintLayout menuLayout;
    @BindView(R.id.menu_layout2)
    ConstraintLayout menuLayout2;
    @BindView(R.id.channel_details_layout)
    ConstraintLayout channelDetailsLayout;
    @BindView(R.id.mChannelNumber)
    TextView mChannelNumber;
    @BindView(R.id.mChannelName)
    TextView mChannelName;
    @BindView(R.id.mChannelGroup)
    TextView mChannelGroup;
    @BindView(R.id.mChannelImage)
    ImageView mChannelImage;
    @BindView(R.id.select_tracks_button)
    Button selectTracksButton;
    @BindView(R.id.epgDescription)
    TextView epgDescription;
    @BindView(R.id.epgStart)
    TextView epgStart;
    @BindView(R.id.epgTitle)
    TextView epgTitle;
    @BindView(R.id.epgEnd)
    TextView epgEnd;
    @BindView(R.id.search_key)
    TextView search_key;
    /**
     * Obtained in onCreate from ViewModelProviders with viewModelFactory; loadPackage and
     * saveChannel go through it.
     */
    ChannelViewModel channelViewModel;
    /**
     * Index into channelAdapter of the current channel. The banner shows it plus one, typed
     * numbers are converted to it by subtracting one, and it is stored under
     * selectedChannelPosition.
     */
    int channelPosition=0;
    /**
     * Index into categoryAdapter of the current category, stored under selectedPackagePosition. On
     * first run it becomes 1, not 0, because onCreate reads it back with a default of 1.
     */
    int packagePosition=0;

    /**
     * Shared by every instance of the activity. The static block below fixes its cookie policy,
     * and onCreate installs it as the process-wide default handler.
     */
    private static final CookieManager cookieManager = new CookieManager();

    /**
     * Handed to ViewModelProviders in onCreate to build the three view models.
     */
    ViewModelFactory viewModelFactory;

    private LiveCatViewModel categoryViewModel ;
    /**
     * Each popup is built once by an init method called from onCreate and then reused. Each show
     * call only rebinds listeners and labels on it.
     */
    PopupWindow channelSettingsPopup;
    PopupWindow categorySettingsPopup;
    PopupWindow searchPopup;
    /**
     * These buttons live inside the popups' inflated views, so they are found with findViewById in
     * the init methods rather than bound by ButterKnife.
     */
    Button favoriteButton;
    Button lockButton;
    Button categoryLockButton;
    Button categoryUpButton;
    Button categoryDownButton;

    /**
     * Digits typed on the remote, one appended per key press. An empty string means no number is
     * pending.
     */
    String numberInput ="";
    /**
     * Created on the main thread, so the runnables it posts run there and may touch views. It
     * serves both the banner hide timer and the typed-number tune chain.
     */
    private Handler handler = new Handler();
    /**
     * Counts one-second ticks since the last digit. scheduleNumberTune resets it to 0.
     */
    private int idleCount;
    /**
     * The pending task that hides the channel banner. It is replaced each time the banner is
     * shown, after the old one has been removed from the handler.
     */
    private Runnable hideRunnable;
    private Runnable tuneRunnable;
    /**
     * Last channel handed to playChannel. It survives releasePlayer, so onResume can restart it
     * after the player was torn down.
     */
    private LiveStream playingChannel;

    /**
     * Starts the tune countdown after a digit. The new runnable runs at once with idleCount 0,
     * then reposts itself every second through scheduleIdleTick. Trace: it runs at 0 s (count 0,
     * ticks to 1), at 1 s (to 2), at 2 s (to 3), and at 3 s (3 is not above 3, so it ticks to 4).
     * At 4 s the count 4 is above 3, so it tunes. The channel is therefore tuned about four
     * seconds after the last digit, and each new digit restarts the count.
     */
    private void scheduleNumberTune() {
        idleCount = 0;
        // The chain of the previous digit is cancelled, so only one chain counts the idle ticks.
        handler.removeCallbacks(tuneRunnable);
        tuneRunnable = () -> {
            if (idleCount > 3) {
                // Example: input "12" gives pos 11, which plays the twelfth channel when the list
                // holds at least 12 entries.
                int pos = numberInput.isEmpty() ? -1 : Integer.parseInt(numberInput)-1;
                // An input of "0", or none left, gives pos -1, which is out of range like a number
                // past the end.
                if (pos>=0 && pos<(channelAdapter.getCount())) {
                    search_key.setVisibility(View.GONE);
                    channelPosition = pos;
                    // Cleared before tuning, so a locked channel's password dialog leaves no input
                    // for the next digit to append to.
                    numberInput="";
                    // Saved before selectChannel, so the typed position is stored even when the
                    // channel turns out to be locked and only the password dialog opens.
                    saveSelectedPositions();
                    selectChannel(channelPosition);
                    return;
                }
                // Out-of-range or empty input is dropped and the digits box hidden, with nothing
                // tuned.
                numberInput="";
                search_key.setVisibility(View.GONE);
            } else {
                scheduleIdleTick();
            }
        };
        tuneRunnable.run();
    }
    /**
     * Adds one tick and posts the current tuneRunnable one second ahead on the uptime clock.
     * Uptime does not advance in deep sleep, so the wait is counted in awake time only.
     */
    private void scheduleIdleTick() {
        idleCount++;
        /**
         * sets the delay after user press a number to check the go to channel
         */
        long waitMillis = 1 * 1000;
        long inactivityHandlerTime = SystemClock.uptimeMillis() + waitMillis;
        handler.postAtTime(tuneRunnable, inactivityHandlerTime);
    }
    /**
     * Stores per-item settings as ChannelSetting rows for both channels and categories;
     * syncCategories, saveCategory and saveChannel all write through it.
     */
    private ItemSettingViewModel channelSettingViewModel ;
    static {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server that sent
        // them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }
    /**
     * Handles swipes and taps on the screen
     */
    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Both limits must be passed on the chosen axis: at least 100 pixels of travel and at
         * least 100 pixels per second.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the gesture at its first touch. Without it the detector would
            // not go on to report the later fling or tap.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                final float diffY = e2.getY() - e1.getY();
                final float diffX = e2.getX() - e1.getX();
                // The axis with the larger travel wins. Example: dx -150, dy 20 and velocityX -400
                // is horizontal, passes both limits and calls onSwipeLeft. A dx of 80 on that axis
                // stays under 100, so the method returns false.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    } else {
                        return result;
                    }
                } else {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            onSwipeDown();
                        } else {
                            onSwipeUp();
                        }
                    } else {
                        return result;
                    }
                }
                result = true;
            } catch (Exception e) {
                Log.e("TAG",e.getMessage());
                e.printStackTrace();
            }
            return result;
        }
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A single tap toggles the menu: it opens the menu when closed and closes it when
            // open.
            if(!isMenuVisible()){
                showMenu();
            }else {
                hideMenu();
            }
            return true;
        }
    }



    /** Called when a swipe right is detected */
    public void onSwipeRight() {
    }
    /** Called when a swipe left is detected */
    public void onSwipeLeft() {
    }
    /** Called when a swipe up is detected */
    public void onSwipeUp() {
    }
    /** Called when a swipe down is detected */
    public void onSwipeDown() {
    }

    /**
     * Created in onCreate; onTouchEvent passes each touch to it.
     */
    private GestureDetector gestureDetector;

    /**
     * Channel list of the current category. Its indexes are what channelPosition, the arrow keys
     * and typed numbers refer to.
     */
    LiveAdapter channelAdapter;
    LiveCatAdapter categoryAdapter;

    boolean firstLoad = true;

    /**
     * Attached to each new player in playChannel. It keeps the tracks button current and restarts
     * loading after a failure by preparing the player again with its current media source.
     */
    private class PlayerListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updateTracksButton();
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            // Calling prepare() again after the error restarts loading of the same media source on
            // the same player.
            player.prepare();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // Only when the player reports an error
            if (player.getPlayerError() != null) {
                player.prepare();
            }
        }
    }


    /**
     * Non-null only while a player exists. releasePlayer clears it after copying its parameters
     * into trackParams.
     */
    private DefaultTrackSelector trackSelector;
    /**
     * True while the track dialog is open, so a second click on the button cannot open another
     * one.
     */
    private boolean selectingTracks;
    private MediaSource mediaSource;
    private PlayerApi apiService;
    private void updateTracksButton() {
        // Enabled only with a live player and a selector that TrackUtils accepts. It is called
        // when a player is created and on every player state change.
        selectTracksButton.setEnabled(player != null && TrackUtils.supportsTrackSelection(trackSelector));
    }

    /**
     * commit() writes synchronously on the calling thread, so both positions are stored before the
     * method returns. onCreate reads the same two keys back.
     */
    final void saveSelectedPositions(){
        AppPreferences.editor.putInt("selectedPackagePosition", packagePosition);
        AppPreferences.editor.putInt("selectedChannelPosition", channelPosition);
        AppPreferences.editor.commit();
    }

    /**
     * Rewrites category order from the adapter's current list order: the item at index i gets
     * order i. The settings are saved, then copied back onto the categories with the same id, and
     * the categories are stored. Example: adapter order C, A, B gives C 0, A 1, B 2. When two
     * categories share an id, the later setting wins for both, so ids at indexes 1 and 3 both end
     * with order 3. Every setting here carries true and 2 as its third and fifth arguments.
     */
    final void syncCategories(){
        List<ChannelSetting> channelSettings =new ArrayList<>();
        List<LiveCategory> items = categoryAdapter.getCategories();
        for (int i=0;i<items.size();i++){
            channelSettings.add(new ChannelSetting(items.get(i).getCategoryId(),i,true,items.get(i).isLocked(),2));}
        channelSettingViewModel.saveItems(channelSettings);
        for (ChannelSetting channelSetting:channelSettings){
            for (LiveCategory category:items){
                if (channelSetting.getEntityId().equals(category.getCategoryId())){
                    category.setOrderId(channelSetting.getItemOrder());
                    category.setLocked(channelSetting.isLocked());}}}
        categoryViewModel.insertAll(items);
    }
    /**
     * Asks the view model to load, then observes its category LiveData with this activity as
     * lifecycle owner. Updates therefore arrive only while the activity is started, and the
     * observer is removed when it is destroyed.
     */
    private void loadCategories() {
        categoryViewModel.loadCategories();
        categoryViewModel.getCategories().observe(this, new LiveActivityPackagesObserver(this));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        apiService = RetrofitClient.getRetrofit().create(PlayerApi.class);
        // Installs the shared manager as the default handler, skipping the call when it is already
        // installed.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        // If a read throws, the positions keep whatever was read before the failure, with 0 for
        // the rest; the exception is ignored.
        try {
            channelPosition = AppPreferences.preferences.getInt("selectedChannelPosition",0);
            packagePosition = AppPreferences.preferences.getInt("selectedPackagePosition",1);
        }catch (Exception e){}
        // Default track parameters for the first player. Each release replaces them with the last
        // selector's parameters.
        trackParams = new DefaultTrackSelector.ParametersBuilder(this).build();
        channelViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChannelViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveCatViewModel.class);
        channelSettingViewModel = ViewModelProviders.of(this, viewModelFactory).get(ItemSettingViewModel.class);

        channelAdapter = new LiveAdapter(LiveActivity.this);
        categoryAdapter = new LiveCatAdapter(LiveActivity.this);

        channelsRV.setAdapter(channelAdapter);
        packagesRV.setAdapter(categoryAdapter);

        gestureDetector = new GestureDetector(this, new GestureListener());
        loadCategories();
        initChannelSettings();
        initCategorySettings();
        initSearchPopup();

    }
    @Override
    public void onStart() {
        super.onStart();
        // From API 24 an activity can stay visible while paused in multi-window mode. So on those
        // versions the view is resumed in onStart and the player released in onStop; on API 23 and
        // below, onPause does the releasing instead.
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // On these versions the player is released here, and the pending number tune is cancelled
        // so it cannot fire while the screen is away.
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
            handler.removeCallbacks(tuneRunnable);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Counterpart of onPause for API 24 and later: releasing the player and cancelling the
        // tune here lets playback continue while the activity is visible but paused.
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
            handler.removeCallbacks(tuneRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // What onPause or onStop released or cancelled starts again: the channel that played, and
        // the tune of a typed number.
        if (player == null && playingChannel != null) {
            playChannel(playingChannel);
        }
        if (!numberInput.isEmpty()) {
            scheduleNumberTune();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Gives PlayerView the text to show for a playback error. The pair holds 0 as its integer and
     * the message as its string.
     */
    private class ErrorMessageProvider implements com.google.android.exoplayer2.util.ErrorMessageProvider<ExoPlaybackException> {

        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            String errorString = getString(R.string.error_generic);
            // Only renderer errors get a decoder-specific message. Every other error falls back to
            // the generic string.
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (MediaCodecRenderer.DecoderInitializationException) cause;
                    // No codec info means no usable decoder was found. The cases are checked in
                    // order: a failed decoder query, then a required secure decoder that is
                    // missing, then no decoder for the MIME type.
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString = getString(R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                        } else {
                            errorString = getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                        }
                    } else {
                        // A decoder existed but could not be created, so its name goes into the
                        // message.
                        errorString = getString(R.string.error_instantiating_decoder, decoderInitializationException.codecInfo.name);
                    }
                }
            }
            return Pair.create(0, errorString);
        }
    }

    /**
     * Track parameters are copied before release so the next player keeps the user's track
     * choices. The fields are then nulled so updateTracksButton and onResume see that no player
     * exists. With no player the call does nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            saveTrackParameters();
            player.release();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
    }
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void saveTrackParameters() {
        if (trackSelector != null) {
            // Overwrites trackParams only when a selector exists, so the previous value survives a
            // release when no selector is present.
            trackParams = trackSelector.getParameters();
        }
    }
    /**
     * Requires dataSourceFactory to be set first; playChannel assigns it just before calling this.
     * A stored download for the same URI takes precedence over the live URI.
     */
    private MediaSource createMediaSource(Uri uri)  {
        DownloadRequest request = ((QuickPlayerApp)getApplication()).getDownloadTracker().getDownload(uri);
        if(request!=null){
            return new DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(request.toMediaItem());
        }
        // The content type is inferred from the URI. Live URLs here end in ".ts", which reaches
        // the progressive branch (C.TYPE_OTHER) rather than DASH, SmoothStreaming or HLS.
        int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            default:
                // Any content type other than the four above ends here with an exception.
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }
    /**
     * Rebuilt in playChannel before each createMediaSource call, with a user agent made from the
     * app and the string "apx2".
     */
    DataSource.Factory dataSourceFactory;

    /**
     * Always starts from a fresh player: releasePlayer runs first, so the null check below holds
     * on every call. The stream address comes from UrlBuilder with "live" and the stream id plus
     * ".ts", so stream id 42 is passed as "42.ts".
     */
    void playChannel(LiveStream channel) {
        releasePlayer();
        playingChannel = channel;
        if (player == null) {
            Uri uri = Uri.parse(UrlBuilder.buildLiveStreamUrl("live",channel.getStreamId().toString()+".ts"));
            dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "apx2"));
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            RenderersFactory renderersFactory = ((QuickPlayerApp)getApplication())
                    .buildRenderersFactory(true);
            trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
            // Reapplies the parameters kept from the previous player, so track choices carry
            // across channel changes.
            trackSelector.setParameters(trackParams);
            player = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).build();
            player.addListener(new PlayerListener());
            player.setPlayWhenReady(true);
            playerView.setPlayer(player);
            // No on-screen controls are shown, and RESIZE_MODE_FILL stretches the video to the
            // view regardless of its aspect ratio.
            playerView.setUseController(false);
            playerView.setErrorMessageProvider(new ErrorMessageProvider());
            playerView.setKeepScreenOn(true);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            // REPEAT_MODE_ONE replays the same item when it ends instead of stopping.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            mediaSource = createMediaSource(uri);
            player.setMediaSource(mediaSource);
            player.prepare();
            updateTracksButton();
        }
    }
    /**
     * Clears the guide fields first, so the last channel's guide is not shown beside the new one
     * while the request is in flight. enqueue runs the call asynchronously, and LiveEpgCallback
     * receives the response.
     */
    void loadEpg(String id) {
        epgStart.setText("");
        epgEnd.setText("");
        epgTitle.setText("");
        epgDescription.setText("");
        apiService.getShortEpg(UrlBuilder.getShortEpgParams(id)).enqueue(new LiveEpgCallback(LiveActivity.this));
    }

    /**
     * Single entry point for tuning by index. A null channel does nothing. An unlocked channel
     * plays, gets the info banner, closes the menu and clears typed digits. A locked one opens the
     * password dialog with its position, and nothing plays here.
     */
    void selectChannel(int position) {
        LiveStream channel = channelAdapter.getChannel(position);
        if (channel!=null){
            if(!channel.isLocked()){
                playChannel(channel);
                showChannelInfo(position);
                hideMenu();
                numberInput="";
            }else{
                showChannelPasswordDialogAt(channel,position);
            }
        }
    }
    /**
     * Shows the popup and relabels its two buttons from the channel's current flags. The listeners
     * are set again on every call, so they act on this channel rather than on one from an earlier
     * popup.
     */
    private void showChannelSettings(LiveStream channel) {
        channelSettingsPopup.showAtLocation(playerView, Gravity.CENTER, 0, 0);
        if(channel.isFavorite()){
            favoriteButton.setText(getResources().getString(R.string.remove_fav));
        }else {
            favoriteButton.setText(getResources().getString(R.string.add_fav));
        }
        if(channel.isLocked()){
            lockButton.setText(getResources().getString(R.string.remove_lock));
        }else {
            lockButton.setText(getResources().getString(R.string.add_lock));
        }
        favoriteButton.setOnClickListener(v -> {
            channel.setFavorite(!channel.isFavorite());
            saveChannel(channel);
            channelSettingsPopup.dismiss();
        });
        lockButton.setOnClickListener(v -> {
            // With no password stored, the lock button first asks to create one. Locking an
            // unlocked channel needs no password, while an already locked channel opens the
            // password dialog instead.
            if(isPasswordUnset()){
                showCreatePasswordDialog();
            }else{
                if(channel.isLocked()){
                    showChannelPasswordDialog(channel);
                }else {
                    channel.setLocked(true);
                    saveChannel(channel);
                    channelSettingsPopup.dismiss();
                }
            }

        });
    }

    /**
     * Only the first menu layout is checked; hideMenu and showMenu always change both layouts
     * together.
     */
    private boolean isMenuVisible() {
        return menuLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Each call starts a load and observes the resulting LiveData with this activity as owner.
     * Exceptions on the favourites path are caught and ignored.
     */
    void loadPackage(String id) {
        // The id "-1" selects the Favorite category: the channels marked as favourite.
        if (id.equals("-1")) {
            try {
                channelViewModel.loadFavorites();
                channelViewModel.getFavoriteChannels().observe(this, new LiveActivityFavoriteChannelsObserver(this));
            }catch (Exception e){}
        }else {
            channelViewModel.loadChannels(id);
            channelViewModel.getPackageChannels().observe(this, new LiveActivityPackageChannelsObserver(this));
        }

    }
    /**
     * positionVar is a one-element array, so the up and down listeners and the lock lambda share
     * one mutable position. The lock lambda reads positionVar[0] at click time and acts on
     * whatever position is stored there then. The lock label, by contrast, is chosen once from the
     * position passed in.
     */
    private void showCategorySettings(int position) {
        final int[] positionVar = {position};
        categorySettingsPopup.showAtLocation(playerView, Gravity.CENTER, 0, 0);
        categoryUpButton.setOnClickListener(new LiveActivityPreviousPackageClickListener(LiveActivity.this, positionVar));
        categoryDownButton.setOnClickListener(new LiveActivityNextPackageClickListener(LiveActivity.this, positionVar));
        if(categoryAdapter.getCategory(position).isLocked()){
            categoryLockButton.setText(getResources().getString(R.string.remove_lock));
        }else {
            categoryLockButton.setText(getResources().getString(R.string.add_lock));
        }
        categoryLockButton.setOnClickListener(v -> {
            if(isPasswordUnset()){
                showCreatePasswordDialog();
            }else{
                if(categoryAdapter.getCategory(positionVar[0]).isLocked()){
                    showCategoryPasswordDialog(categoryAdapter.getCategory(positionVar[0]));
                }else {
                    categoryAdapter.getCategory(positionVar[0]).setLocked(true);
                    saveCategory(categoryAdapter.getCategory(positionVar[0]));
                    categorySettingsPopup.dismiss();
                }
            }

        });
    }
    /**
     * Writes the category row and a matching setting row, then refreshes the list. The setting
     * keeps the category's own order and lock flag, with true and 2 in the same slots
     * syncCategories uses.
     */
    void saveCategory(LiveCategory category) {
        categoryViewModel.insert(category);
        channelSettingViewModel.saveItem( new ChannelSetting(category.getCategoryId(),category.getOrderId(),true,category.isLocked(),2));
        categoryAdapter.notifyDataSetChanged();
    }
    /**
     * The channel's setting row is keyed by its stream id as a string and ordered by its number.
     * It carries the real favourite flag, and 1 in the last slot where category rows carry 2.
     */
    void saveChannel(LiveStream channel) {
        channelViewModel.saveStream(channel);
        channelSettingViewModel.saveItem( new ChannelSetting(channel.getStreamId().toString(),channel.getNum(),channel.isFavorite(),channel.isLocked(),1));
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the banner and cancels its pending hide before refilling it, so an older timer cannot
     * cut the new banner short. The number is the one-based position padded to three digits:
     * position 4 shows 005, and position 1233 shows 1234, since padding never truncates. After
     * filling, the guide is requested, and the banner hides again after 8000 ms.
     */
    final void showChannelInfo(int position) {
        channelDetailsLayout.setVisibility(View.GONE);
        handler.removeCallbacks(hideRunnable);
        mChannelNumber.setText(String.format(Locale.ENGLISH,"%03d",(position + 1)));
        mChannelName.setText(channelAdapter.getChannel(position).getName());
        // The group text comes from packagePosition, so it names the category currently selected
        // in the list.
        mChannelGroup.setText(categoryAdapter.getCategory(packagePosition).getCategoryName());
        String masterUrl = channelAdapter.getChannel(position).getStreamIcon();
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.app_logo).error(R.drawable.app_logo).centerCrop();
        // Loading through the application context ties the image request to the app's lifecycle
        // rather than this activity's. The logo is used both while loading and when loading fails.
        RequestBuilder<Drawable> builder = Glide.with(getApplicationContext()).load(masterUrl);
        builder.apply(options);
        builder.into(mChannelImage);
        channelDetailsLayout.setVisibility(View.VISIBLE);
        loadEpg(channelAdapter.getChannel(position).getStreamId().toString());
        hideRunnable = () -> channelDetailsLayout.setVisibility(View.GONE);
        handler.postDelayed(hideRunnable, 8000);
    }

    final void hideMenu() {
        menuLayout.setVisibility(View.GONE);
        menuLayout2.setVisibility(View.GONE);
    }
    /**
     * Focuses the channel list and moves it to channelPosition, so remote navigation starts at the
     * current channel index.
     */
    private void showMenu() {
        menuLayout.setVisibility(View.VISIBLE);
        menuLayout2.setVisibility(View.VISIBLE);
        channelsRV.requestFocus();
        channelsRV.setSelection(channelPosition);
        channelsRV.smoothScrollToPosition(channelPosition);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back closes the menu when it is open. Otherwise it releases the player and finishes
            // the activity.
            if (KeyEvent.KEYCODE_BACK == event.getKeyCode()){
                if(isMenuVisible()){
                    hideMenu();
                    return true;
                }else {
                    if (playerView != null) {
                        releasePlayer();
                    }
                    finish();
                }
            }
            // Centre or Enter opens the menu when it is closed. When the menu is open, the key is
            // passed on so the focused list item receives it.
            if ( (KeyEvent.KEYCODE_DPAD_CENTER == event.getKeyCode()) ||
                    (KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                if(!isMenuVisible()){
                    showMenu();
                    return  true;
                }
            }
            if ( (KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode()) ||
                    (KeyEvent.KEYCODE_DPAD_RIGHT == event.getKeyCode())) {
                // Left and right reveal the banner for 8 seconds only when both the menu and the
                // banner are hidden, and the key is not consumed.
                if ((!isMenuVisible())&&(channelDetailsLayout.getVisibility()==View.GONE)) {
                    channelDetailsLayout.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(hideRunnable);
                    hideRunnable = () -> channelDetailsLayout.setVisibility(View.GONE);
                    handler.postDelayed(hideRunnable, 8000);
                }
            }
            // Down moves to the previous index, wrapping from the first to the last: with 50
            // channels, position 0 becomes 49.
            if ( (KeyEvent.KEYCODE_DPAD_DOWN == event.getKeyCode()) ) {
                if (!isMenuVisible() ) {
                    channelPosition = (channelPosition==0)? channelAdapter.getCount():channelPosition;
                    channelPosition =channelPosition-1;
                    selectChannel(channelPosition);
                    saveSelectedPositions();
                    return true;
                }
            }
            if ( (KeyEvent.KEYCODE_DPAD_UP == event.getKeyCode())) {

                if (!isMenuVisible() ) {
                    // Up moves to the next index, wrapping from the last to the first: with 50
                    // channels, position 49 becomes 0.
                    channelPosition = (channelPosition == (channelAdapter.getCount()-1))?  0:channelPosition+1;
                    selectChannel(channelPosition);
                    saveSelectedPositions();
                    return true;
                }
            }
            // Each digit key from 0 to 9 runs the same steps with its own digit. It shows the
            // digits box, appends the digit, checks the range and restarts the tune countdown.
            if ( (KeyEvent.KEYCODE_0 == event.getKeyCode())) {
                if (!isMenuVisible() ) {
                    if(search_key.getVisibility()==View.GONE){
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberInput = numberInput + "0";
                    search_key.setText(numberInput);
                    // Digits keep accumulating. Once the number passes the channel count, "No
                    // exist data" is shown, the input is dropped, and the scheduled tune hides the
                    // message after the pause.
                    if ((Integer.parseInt(numberInput) - 1) > (channelAdapter.getCount() - 1)) {
                        search_key.setText("No exist data");
                        numberInput = "";
                        scheduleNumberTune();
                    }else {
                        scheduleNumberTune();
                    }
                    return true;
                }
            }
            if ( (KeyEvent.KEYCODE_1 == event.getKeyCode())) {
                if (!isMenuVisible() ) {
                    if(search_key.getVisibility()==View.GONE){
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberInput = numberInput + "1";
                    search_key.setText(numberInput);
                    // Example with 20 channels: typing 1 then 5 gives 15, and 14 is within 19, so
                    // index 14 is tuned about four seconds later. Typing 2 then 5 gives 25, and 24
                    // is above 19, so the message replaces the digits.
                    if ((Integer.parseInt(numberInput) - 1) > (channelAdapter.getCount() - 1)) {
                        search_key.setText("No exist data");
                        numberInput = "";
                        scheduleNumberTune();
                    }else {
                        scheduleNumberTune();
                    }
                    return true;
                }
            }
            if ( (KeyEvent.KEYCODE_2 == event.getKeyCode())) {
                if (!isMenuVisible() ) {
                    if(search_key.getVisibility()==View.GONE){
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberInput = numberInput + "2";
                    search_key.setText(numberInput);
                    if ((Integer.parseInt(numberInput) - 1) > (channelAdapter.getCount() - 1)) {
                        search_key.setText("No exist data");
                        numberInput = "";
                        scheduleNumberTune();
                    }else {
                        scheduleNumberTune();
                    }
                    return true;
                }
            }
            if ( (KeyEvent.KEYCODE_3 == event.getKeyCode())) {
                if (!isMenuVisible() ) {
                    if(search_key.getVisibility()==View.GONE){
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberInput = numberInput + "3";
                    search_key.setText(numberInput);
                    if ((Integer.parseInt(numberInput) - 1) > (channelAdapter.getCount() - 1)) {
                        search_key.setText("No exist data");
                        numberInput = "";
                        scheduleNumberTune();
                    }else {
                        scheduleNumberTune();
                    }
                    return true;
                }
            }
            if ( (KeyEvent.KEYCODE_4 == event.getKeyCode())) {
                if (!isMenuVisible() ) {
                    if(search_key.getVisibility()==View.GONE){
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberInput = numberInput + "4";
                    search_key.setText(numberInput);
                    if ((Integer.parseInt(numberInput) - 1) > (channelAdapter.getCount() - 1)) {
                        search_key.setText("No exist data");
                        numberInput = "";
                        scheduleNumberTune();
                    }else {
                        scheduleNumberTune();
                    }
                    return true;
                }
            }
            if ( (KeyEvent.KEYCODE_5 == event.getKeyCode())) {
                if (!isMenuVisible() ) {
                    if(search_key.getVisibility()==View.GONE){
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberInput = numberInput + "5";
                    search_key.setText(numberInput);
                    if ((Integer.parseInt(numberInput) - 1) > (channelAdapter.getCount() - 1)) {
                        search_key.setText("No exist data");
                        numberInput = "";
                        scheduleNumberTune();
                    }else {
                        scheduleNumberTune();
                    }
                    return true;
                }
            }
            if ( (KeyEvent.KEYCODE_6 == event.getKeyCode())) {
                if (!isMenuVisible() ) {
                    if(search_key.getVisibility()==View.GONE){
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberInput = numberInput + "6";
                    search_key.setText(numberInput);
                    if ((Integer.parseInt(numberInput) - 1) > (channelAdapter.getCount() - 1)) {
                        search_key.setText("No exist data");
                        numberInput = "";
                        scheduleNumberTune();
                    }else {
                        scheduleNumberTune();
                    }
                    return true;
                }
            }
            if ( (KeyEvent.KEYCODE_7 == event.getKeyCode())) {
                if (!isMenuVisible() ) {
                    if(search_key.getVisibility()==View.GONE){
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberInput = numberInput + "7";
                    search_key.setText(numberInput);
                    if ((Integer.parseInt(numberInput) - 1) > (channelAdapter.getCount() - 1)) {
                        search_key.setText("No exist data");
                        numberInput = "";
                        scheduleNumberTune();
                    }else {
                        scheduleNumberTune();
                    }
                    return true;
                }
            }
            if ( (KeyEvent.KEYCODE_8 == event.getKeyCode())) {
                if (!isMenuVisible() ) {
                    if(search_key.getVisibility()==View.GONE){
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberInput = numberInput + "8";
                    search_key.setText(numberInput);
                    if ((Integer.parseInt(numberInput) - 1) > (channelAdapter.getCount() - 1)) {
                        search_key.setText("No exist data");
                        numberInput = "";
                        scheduleNumberTune();
                    }else {
                        scheduleNumberTune();
                    }
                    return true;
                }
            }
            if ( (KeyEvent.KEYCODE_9 == event.getKeyCode())) {
                if (!isMenuVisible() ) {
                    if(search_key.getVisibility()==View.GONE){
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberInput = numberInput + "9";
                    search_key.setText(numberInput);
                    if ((Integer.parseInt(numberInput) - 1) > (channelAdapter.getCount() - 1)) {
                        search_key.setText("No exist data");
                        numberInput = "";
                        scheduleNumberTune();
                    }else {
                        scheduleNumberTune();
                    }
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        if(isMenuVisible()){
            hideMenu();
        }else{
            if (playerView != null) {
                releasePlayer();
            }
            finish();
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }
    /**
     * Opens the settings popup for the channel at i, and returns true to report the long click as
     * handled.
     */
    public boolean onLongChannelItemClick(AdapterView<?> adapterView, int i) {
        showChannelSettings(channelAdapter.getChannel(i));
        return true;
    }
    /**
     * Opens the category settings popup for index i, and returns true to report the long click as
     * handled.
     */
    public boolean onLongCategoryItemClick(AdapterView<?> adapterView, int i) {
        showCategorySettings(i);
        return true;
    }
    /**
     * An unlocked category becomes current: its channels load, and the channel index restarts at 0
     * and is saved at once. A locked category asks for the password, or for a new one when none is
     * stored, and the positions are not changed here.
     */
    public void onPackageItemClick(AdapterView<?> parent, int position) {
        LiveCategory category = categoryAdapter.getCategory(position);
        if(!category.isLocked()){
            packagePosition = position;
            channelPosition = 0;
            loadPackage(category.getCategoryId());
            saveSelectedPositions();
            channelsRV.requestFocus();
            channelsRV.setSelection(0);
        }else {
            if(!isPasswordUnset()){
                showCategoryPasswordDialogAt(category,position);
            }else {
                showCreatePasswordDialog();
            }
        }
    }
    /**
     * Closes the menu, shows the search popup centred horizontally and focuses its search view.
     * Any exception on the way is swallowed.
     */
    public void onSearchButtonClick() {
        try {
            hideMenu();
            searchView.setVisibility(View.VISIBLE);
            searchPopup.showAtLocation(playerView, Gravity.CENTER_HORIZONTAL, 0, 0);
            searchView.requestFocus();
        } catch (Exception e) {
        }
    }
    private ListView searchListView;
    /**
     * A second LiveAdapter, independent of channelAdapter, backing the list inside the search
     * popup.
     */
    LiveAdapter searchAdapter;
    /**
     * The clicked index is saved before selection, so it is stored even when the channel is locked
     * and only the password dialog opens.
     */
    public void onChannelItemClick(AdapterView<?> adapterView, int position) {

        channelPosition = position;
        saveSelectedPositions();
        selectChannel(channelPosition);
    }
    /**
     * The popup is focusable, as set by the last constructor argument, so it takes key input from
     * the remote. The transparent background lets outside touches dismiss it. Its two buttons are
     * looked up once here and get new listeners in showChannelSettings.
     */
    private void initChannelSettings() {

        View channelSettingsView = getLayoutInflater()
                .inflate(R.layout.channel_settings, null, false);

        channelSettingsPopup = new PopupWindow(
            channelSettingsView,
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        channelSettingsPopup.setOutsideTouchable(true);
        channelSettingsPopup.setTouchable(true);
        channelSettingsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        favoriteButton = channelSettingsView.findViewById(R.id.btn_favorite);
        lockButton = channelSettingsView.findViewById(R.id.btn_lock);
    }
    /**
     * Same popup setup as for channels. Its lock, up and down buttons get their listeners each
     * time showCategorySettings runs.
     */
    private void initCategorySettings() {
        View categorySettingsView = getLayoutInflater()
                .inflate(R.layout.category_settings, null, false);
        categorySettingsPopup = new PopupWindow(
                categorySettingsView,
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT,
                true);
        categorySettingsPopup.setOutsideTouchable(true);
        categorySettingsPopup.setTouchable(true);
        categorySettingsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        categoryLockButton = categorySettingsView.findViewById(R.id.btn_lock);
        categoryUpButton = categorySettingsView.findViewById(R.id.button_up);
        categoryDownButton = categorySettingsView.findViewById(R.id.button_down);
    }
    /**
     * Recolours the SearchView's inner text field and icons by their appcompat ids.
     * setIconified(false) keeps the field expanded, and clearFocus keeps it unfocused until
     * onSearchButtonClick requests focus.
     */
    private void initSearchPopup() {

        View searchPopupView = getLayoutInflater()
                .inflate(R.layout.search_channels_dialog, null, false);

        searchPopup = new PopupWindow(
                searchPopupView,
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        searchPopup.setAnimationStyle(R.style.TopAnimationFade);
        searchPopup.setOutsideTouchable(true);
        searchPopup.setTouchable(true);
        searchPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        searchAdapter = new LiveAdapter(LiveActivity.this);
        searchView = searchPopupView.findViewById(R.id.channel_search_view);
        searchListView = searchPopupView.findViewById(R.id.search_rv_channels);
        searchListView.setAdapter(searchAdapter);

        EditText searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(getResources().getColor(R.color.white_color));
        searchText.setHintTextColor(getResources().getColor(R.color.grey_light));

        ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);
        closeIcon.setImageResource(R.drawable.ic_close_white_24dp);

        ImageView searchIcon = searchView.findViewById(R.id.search_button);
        searchIcon.setImageResource(R.drawable.ic_search_white_24dp);
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new LiveSearchListener(LiveActivity.this));

        searchView.setOnQueryTextFocusChangeListener(new LiveFocusChangeListener(LiveActivity.this));

        searchListView.setOnItemClickListener(new ChannelItemClickListener(LiveActivity.this));


    }
    /**
     * Acts only for the tracks button, and only when no dialog is open and the selector supports
     * selection. The lambda passed to createDialog sets selectingTracks back to false.
     */
    public void setSelectTracksButtonClick(View view) {
        if (view == selectTracksButton && !selectingTracks && TrackUtils.supportsTrackSelection(trackSelector)) {
            selectingTracks = true;
            TrackUtils.createDialog(trackSelector, dialog -> selectingTracks = false)
                    .show(getSupportFragmentManager(), null);
        }
    }
    /**
     * A missing key reads as the empty default, so both a never-set and an empty password count as
     * unset.
     */
    private boolean isPasswordUnset() {
        String storePass = AppPreferences.preferences.getString("user_password", "");
        return storePass.length() == 0;
    }
    /**
     * The dialog is shown before focus is requested on the password field. PasswordSetListener
     * receives both fields and the dialog.
     */
    public void showCreatePasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_new_password, null);
        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        dialogTitle.setText(getResources().getString(R.string.create_pass));
        final EditText password = dialogView.findViewById(R.id.password);
        final EditText confirmPassword = dialogView.findViewById(R.id.confirm_password);
        Button confirmButton = dialogView.findViewById(R.id.save_password);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        password.requestFocus();
        confirmButton.setOnClickListener(new PasswordSetListener(LiveActivity.this, password, confirmPassword, dialog));
    }

    /**
     * The four password dialogs share one layout and differ only in their listener. This one
     * carries the category; the variants ending in At also carry the list position.
     */
    private void showCategoryPasswordDialog(LiveCategory category) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        final EditText password = dialogView.findViewById(R.id.password);
        Button confirmButton = dialogView.findViewById(R.id.enter_password);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        confirmButton.setOnClickListener(new LiveCategoryPasswordListener(LiveActivity.this, password, category, dialog));
    }
    /**
     * Used from onPackageItemClick, passing the clicked position along with the category.
     */
    private void showCategoryPasswordDialogAt(LiveCategory category,int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        final EditText password = dialogView.findViewById(R.id.password);
        Button confirmButton = dialogView.findViewById(R.id.enter_password);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        confirmButton.setOnClickListener(new LivePasswordConfirmListener(LiveActivity.this, password, position, category, dialog));
    }
    /**
     * Used from the channel settings popup for a channel that is already locked.
     */
    private void showChannelPasswordDialog(LiveStream channel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        final EditText password = dialogView.findViewById(R.id.password);
        Button confirmButton = dialogView.findViewById(R.id.enter_password);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        confirmButton.setOnClickListener(new LiveChannelPasswordListener(LiveActivity.this, password, channel, dialog));
    }
    /**
     * Used by selectChannel for a locked channel, together with the position it was tuned by.
     */
    void showChannelPasswordDialogAt(LiveStream channel,int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        final EditText password = dialogView.findViewById(R.id.password);
        Button confirmButton = dialogView.findViewById(R.id.enter_password);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        confirmButton.setOnClickListener(new LiveActivityPasswordClickListener(LiveActivity.this, password, channel, position, dialog));
    }

    /**
     * Does nothing when the input method service is unavailable. Flag 0 asks for the keyboard
     * without forcing it.
     */
    void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }


}
