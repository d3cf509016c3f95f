package com.mitaza.flash.activities;

import androidx.lifecycle.Observer;

import com.mitaza.flash.models.ChannelSetting;
import com.mitaza.flash.models.LiveCategory;

import java.util.List;

class SplashScreenFilterObserver implements Observer<List<ChannelSetting>> {
    final SplashScreen screen;
    final List items;

    SplashScreenFilterObserver(SplashScreen screen, List items) {
        this.screen = screen;
        this.items = items;
    }

    @Override
    public void onChanged(List<ChannelSetting> settings) {
        if (settings != null) {
            for (ChannelSetting setting : settings) {
                for (LiveCategory category : (List<LiveCategory>) items) {
                    // settings of type 2 are applied to the matching category
                    if (setting.getId().equals(category.getId()) && setting.getType() == 2) {
                        category.setValue(setting.getValue());
                        category.setPosition(setting.getPosition());
                    }
                }
            }
        }
        screen.categoriesViewModel.update(items);
    }
}
