/*
 * Start-up screen that gets permissions, signs the user in and loads the catalogue. onCreate binds
 * the views, injects the ViewModelFactory and builds the API service and view models. On Android M
 * and newer it then waits for the permission result before initPreferences; older versions call it
 * at once. initPreferences sets up the shared AppPreferences, listens for network changes and
 * checks the network, so stored credentials lead to authenticate() and missing ones show the
 * activation form. onActivationResult runs the live categories through the favourites step and a
 * second later starts SplashScreenDataRunnable, while loadAllData fetches six lists in one zipped
 * request.
 */
package com.mitaza.flash.activities;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.mitaza.flash.R;
import com.mitaza.flash.api.ContentBundle;
import com.mitaza.flash.api.PlayerApi;
import com.mitaza.flash.api.RetrofitClient;
import com.mitaza.flash.database.category.VodCategoryViewModel;
import com.mitaza.flash.database.itemsettings.ItemSettingViewModel;
import com.mitaza.flash.database.livecat.LiveCatViewModel;
import com.mitaza.flash.database.livestreams.ChannelViewModel;
import com.mitaza.flash.database.series.SeriesViewModel;
import com.mitaza.flash.database.seriescat.SeriesCatViewModel;
import com.mitaza.flash.database.vod.VodViewModel;
import com.mitaza.flash.factory.ViewModelFactory;
import com.mitaza.flash.model.LiveCategory;
import com.mitaza.flash.model.LiveStream;
import com.mitaza.flash.utils.AppPreferences;
import com.mitaza.flash.utils.DownloadHelper;
import com.mitaza.flash.utils.NetworkReceiver;
import com.mitaza.flash.utils.UrlBuilder;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import net.idik.lib.cipher.so.CipherClient;

public class SplashScreen extends DaggerBaseActivity implements NetworkReceiver.ConnectionListener{

    EditText usernameEditBox,passwordEditBox;
     TextView messageTxtView;
    ProgressBar mLoading;
    LinearLayout act_layout;
    Button activateButton,updateButton;
    /**
     * Filled by AndroidInjection.inject in onCreate; every view model below is built from it
     * there, so none exists before onCreate.
     */
    @Inject
    ViewModelFactory viewModelFactory;
    ChannelViewModel channelViewModel;
    LiveCatViewModel categoriesViewModel;
    VodViewModel movieViewModel;
    VodCategoryViewModel vodCategoryViewModel;
    SeriesCatViewModel seriesCategoryViewModel;
    SeriesViewModel seriesViewModel;
    private PlayerApi apiService;
    /**
     * Held only while registered; onStop unregisters it and clears it, so a second onStop does not
     * unregister it again.
     */
    NetworkReceiver networkReceiver;
    /**
     * Serves both favourites steps, which call fetchByOrigin with 2 for categories or 1 for
     * channels before observing getItems().
     */
    ItemSettingViewModel favoritesModel;



    void showKeyboard(View view){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view,0);
        }
    }
    /**
     * The timestamp is in seconds and is scaled to milliseconds, so "90" becomes 90000 ms. Text
     * that is not a whole number makes Long.parseLong throw NumberFormatException. The result uses
     * the default time zone and English day and month names.
     */
    public static String formatTimestamp(String timeStamp, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format,Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(timeStamp)*1000);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * The live categories are stored with the favourites step. Loading the channels is then put off
     * by one second on the main looper.
     */
    void onActivationResult(ContentBundle contentBundle){
        showFavoriteCategories(contentBundle.getLiveCategories());
        final Handler handler = new Handler();
        final SplashScreenDataRunnable dataTask = new SplashScreenDataRunnable(this,contentBundle);
        handler.postDelayed(dataTask,1000);

    }


    void showToast(String message){
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }



    /**
     * Inserts a "Favorite" entry with id "-1" at index 0 of the given list, so the list must
     * accept additions. SplashScreenFilterObserver then receives the enlarged list.
     */
    private void showFavoriteCategories(List<LiveCategory> liveCategories){
        liveCategories.add(0,new LiveCategory("-1", "Favorite",0,false,0));
        favoritesModel.fetchByOrigin(2);
        favoritesModel.getItems().observe(this,new SplashScreenFilterObserver(this,liveCategories));

    }

    void fetchUpdateInfo(String url){
        mLoading.setVisibility(View.VISIBLE);
        DownloadHelper downloadHelper = new DownloadHelper(this);
        downloadHelper.downloadUpdate(url);
    }



    void showLiveStreams(List<LiveStream> liveStreamList){
        favoritesModel.fetchByOrigin(1);
        favoritesModel.getItems().observe(this,new SplashChannelsObserver(this,liveStreamList));
    }



    /**
     * Runs at start-up and on every connectivity change. When online with a stored username, it
     * copies the stored credentials into AppPreferences and the form, then authenticates. When
     * online without one, it shows the activation form. When offline, it only shows the not-online
     * message.
     */
    private void handleConnectionState(boolean isOnline){
        if(isOnline){
            if(AppPreferences.preferences.getString("username","").length()!=0){
                AppPreferences.username = AppPreferences.preferences.getString("username","");
                AppPreferences.password = AppPreferences.preferences.getString("password","");
                usernameEditBox.setText(AppPreferences.preferences.getString("username",""));
                passwordEditBox.setText(AppPreferences.preferences.getString("password",""));
                showLoading();
                authenticate();
            }else{
                messageTxtView.setText(getResources().getString(R.string.activation_type));
                showActivationForm();
                showActivationForm();
            }
        }else{
            messageTxtView.setText(getResources().getString(R.string.not_online));
        }
    }

    private void checkConnectivity(){
        boolean isOnline = NetworkReceiver.isOnline(getApplicationContext());
        handleConnectionState(isOnline);
    }


    /**
     * The account request is queued asynchronously with parameters from
     * UrlBuilder.getAuthParams(), and ActivationCallback receives the answer.
     */
    private void authenticate(){
        //authenticating
        apiService.getAccountInfo(UrlBuilder.getAuthParams()).enqueue(new ActivationCallback(this));
    }


    final void showActivationForm(){
        mLoading.setVisibility(View.GONE);
        act_layout.setVisibility(View.VISIBLE);
    }


    /**
     * Must run before anything reads AppPreferences.preferences or editor, since both static
     * fields are first set here. Registering the receiver before the first check lets later
     * network changes reach handleConnectionState too.
     */
    private void initPreferences(){
        AppPreferences.preferences = getSharedPreferences("user_info",MODE_PRIVATE);
        AppPreferences.editor = AppPreferences.preferences.edit();
        registerNetworkReceiver();
        checkConnectivity();
    }

    private void requestPermissions(){
        String[] permissions = {Manifest.permission.INTERNET,Manifest.permission.ACCESS_NETWORK_STATE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.RECEIVE_BOOT_COMPLETED,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ActivityCompat.requestPermissions(this,permissions,1);
    }


    private void showLoading(){
        mLoading.setVisibility(View.VISIBLE);
        act_layout.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        handleConnectionState(isConnected);
    }


    public void checkUpdate(){
        // The endpoint comes from CipherClient.url2(). The POST goes through a new Volley queue,
        // with SplashScreenUpdateListener for replies and SplashScreenErrorListener for failures.
        String url = CipherClient.url2();
        Volley.newRequestQueue(this).add(new SplashScreenRequest(SplashScreen.this, Request.Method.POST, url,new SplashScreenUpdateListener(this),new SplashScreenErrorListener(this)));
    }
    public void loadAllData(){
        // Zip waits until all six calls have emitted, then ChannelListCombiner merges them into
        // one value for SplashScreenSubscriber. An error from any call goes to the subscriber
        // instead. The calls run on a new thread, and the result arrives on the main thread, where
        // views may be touched.
        Observable.zip(apiService.getLiveStreams(UrlBuilder.getActionParams("get_live_streams")),
                apiService.getLiveCategories(UrlBuilder.getActionParams("get_live_categories")),
                apiService.getVodStreams(UrlBuilder.getActionParams("get_vod_streams")),
                apiService.getVodCategories(UrlBuilder.getActionParams("get_vod_categories")),
                apiService.getSeries(UrlBuilder.getActionParams("get_series")),
                apiService.getSeriesCategories(UrlBuilder.getActionParams("get_series_categories")),
                ChannelListCombiner.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new SplashScreenSubscriber(this));
    }

    public void registerNetworkReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // NetworkReceiver is given this activity as its ConnectionListener.
        networkReceiver = new NetworkReceiver(this);
        registerReceiver(networkReceiver,intentFilter);
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // ButterKnife.bind fills the view fields from the layout set just above. Injection must
        // come before the view models are built from viewModelFactory.
        ButterKnife.bind(this);
        AndroidInjection.inject(this);
        apiService = RetrofitClient.getRetrofit().create(PlayerApi.class);
        channelViewModel = ViewModelProviders.of(this,viewModelFactory).get(ChannelViewModel.class);
        categoriesViewModel = ViewModelProviders.of(this,viewModelFactory).get(LiveCatViewModel.class);
        movieViewModel = ViewModelProviders.of(this,viewModelFactory).get(VodViewModel.class);
        vodCategoryViewModel = ViewModelProviders.of(this,viewModelFactory).get(VodCategoryViewModel.class);
        seriesCategoryViewModel = ViewModelProviders.of(this,viewModelFactory).get(SeriesCatViewModel.class);
        seriesViewModel = ViewModelProviders.of(this,viewModelFactory).get(SeriesViewModel.class);
        favoritesModel = ViewModelProviders.of(this,viewModelFactory).get(ItemSettingViewModel.class);
        // From Android M on, permissions are granted at run time, so start-up continues only in
        // onRequestPermissionsResult, matching request code 1.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            requestPermissions();
        }else{
            initPreferences();
        }

        usernameEditBox.setOnFocusChangeListener(new UsernameFocusListener(this));
        passwordEditBox.setOnFocusChangeListener(new PasswordFocusListener(this));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode==1){
            // Only the first result, the INTERNET permission, decides. A grant continues start-up;
            // anything else, including an empty result from a cancelled request, closes the
            // screen.
            if(grantResults.length>0&&grantResults[0]== PackageManager.PERMISSION_GRANTED){
                initPreferences();
            }else{
                finish();
            }
        }
    }

    @Override
    protected void onStop() {
        if(networkReceiver!=null){
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        super.onStop();
    }
    public void startActivate(){
        messageTxtView.setText(getResources().getString(R.string.loading));
        // The typed credentials are trimmed and kept in the AppPreferences fields for
        // authenticate(). Only the two flags are written to the preferences here, and commit()
        // stores them synchronously.
        AppPreferences.username = usernameEditBox.getText().toString().trim();
        AppPreferences.password = passwordEditBox.getText().toString().trim();
        //saving activation and startup flags in shared preferences
        AppPreferences.editor.putBoolean("activation_type",true);
        AppPreferences.editor.putBoolean("runOnStartUp",true);
        AppPreferences.editor.commit();
        authenticate();
        showLoading();
    }


}
