/*
 * Shows the side menu. It inflates a view binding, fills the account expiry label from
 * preferences, and gives each of the six menu entries a focus listener and a click listener.
 * sendHandlerMessage forwards a focus state to MainActivity's static menu handler.
 */
package com.mitaza.flash.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mitaza.flash.databinding.FragmentMenuBinding;
import com.mitaza.flash.utils.AppPreferences;

import java.util.Locale;

public class MenuFragment extends Fragment {

    /**
     * Static and overwritten on every onCreateView, so it refers to the most recently created menu
     * view.
     */
    public static FragmentMenuBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMenuBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs before the listeners are set and reads only preferences.
        updateExpiryText();

        binding.lilLive.setOnFocusChangeListener(new MenuLiveFocusListener(this));
        binding.lilMovies.setOnFocusChangeListener(new MenuMoviesFocusListener(this));
        binding.lilSeries.setOnFocusChangeListener(new MenuSeriesFocusListener(this));
        binding.lilOndemand.setOnFocusChangeListener(new MenuOnDemandFocusListener(this));
        binding.lilSettings.setOnFocusChangeListener(new MenuSettingsFocusListener(this));
        binding.lilExit.setOnFocusChangeListener(new MenuExitFocusListener(this));

        binding.lilLive.setOnClickListener(new MenuLiveClickListener(this));
        binding.lilMovies.setOnClickListener(new MenuMoviesClickListener(this));
        binding.lilSeries.setOnClickListener(new MenuSeriesClickListener(this));
        binding.lilOndemand.setOnClickListener(new MenuOnDemandClickListener(this));
        binding.lilSettings.setOnClickListener(new MenuSettingsClickListener(this));
        binding.lilExit.setOnClickListener(new MenuExitClickListener(this));
    }

    /**
     * Unless exp_date is "Forever", exp_date_long is read as epoch seconds (it is compared with
     * currentTimeMillis / 1000), and the label shows the date. Within 908940 seconds of that end,
     * the label switches to a whole-day count: for example, 200000 seconds left gives 200000 /
     * 86400 = 2 days, with the remainder dropped. A non-numeric exp_date_long throws before the
     * first setText, so the catch leaves the label unchanged.
     */
    public void updateExpiryText() {
        try {
            if(!AppPreferences.preferences.getString("exp_date", "").equals("Forever")) {
                long nowDate = System.currentTimeMillis() / 1000;
                long endDate = Long.parseLong(AppPreferences.preferences.getString("exp_date_long", ""));
                binding.accountValid.setText(String.format(Locale.ENGLISH,"Expire in:\n %s", AppPreferences.preferences.getString("exp_date", "")));
                // Close to expiry: show the remaining days instead of the date
                if(nowDate > (endDate - 908940)) {
                    long remainingTime = Long.parseLong(AppPreferences.preferences.getString("exp_date_long", "")) - nowDate;
                    remainingTime = remainingTime / (60 * 60 * 24);
                    binding.accountValid.setText(String.format(Locale.ENGLISH,"VENCIMENTO:\n %d DIAS", remainingTime));
                }
            } else {
                binding.accountValid.setText("Vencimento:\nDias");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends MainActivity's menu handler message 0 (open the pane) when a menu item gains focus and
     * 1 (close the pane) when it loses it; nothing is sent when no handler is set.
     */
    public void sendHandlerMessage(boolean hasFocus) {
        Handler handler;
        if(hasFocus) {
            handler = MainActivity.menuHandler;
            if(handler == null)
                return;

            handler.sendEmptyMessage(0);
        } else {
            handler = MainActivity.menuHandler;
            if(handler == null)
                return;

            handler.sendEmptyMessage(1);
        }
    }
}
