package com.mitaza.flash;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.mitaza.flash.activities.SplashScreen;
import com.mitaza.flash.database.category.VodCategoryViewModel;
import com.mitaza.flash.database.itemsettings.ItemSettingViewModel;
import com.mitaza.flash.database.livecat.LiveCatViewModel;
import com.mitaza.flash.database.livestreams.ChannelViewModel;
import com.mitaza.flash.database.series.SeriesViewModel;
import com.mitaza.flash.database.seriescat.SeriesCatViewModel;
import com.mitaza.flash.database.vod.VodViewModel;
import com.mitaza.flash.factory.ViewModelFactory;
import com.mitaza.flash.model.Category;
import com.mitaza.flash.model.ChannelSetting;
import com.mitaza.flash.model.LiveCategory;
import com.mitaza.flash.model.LiveStream;
import com.mitaza.flash.model.Movie;
import com.mitaza.flash.model.Series;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The catalogue that the splash downloads from the panel at activation, read back through the view models the screens use. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /** A view model as the screens get it: from the ViewModelFactory that Dagger injected into the main screen. */
    private static <T extends ViewModel> T model(Activity main, Class<T> type) throws Exception {
        // getDeclaredField looks only at the activity's own class. If the main screen does not
        // declare viewModelFactory itself, it throws NoSuchFieldException, and the test passes
        // that on as an error.
        java.lang.reflect.Field factory = main.getClass().getDeclaredField("viewModelFactory");
        factory.setAccessible(true);
        return ((ViewModelFactory) factory.get(main)).create(type);
    }

    /** Runs a load and waits for the new value it brings. */
    private static <T> T read(Runnable load, LiveData<T> data) {
        // The wait compares by reference, so a new but equal list still ends it. A load that posts
        // nothing, or posts the same object again, waits out the 15 s of waitFor and then returns
        // the old value. With a null start value, any posted non-null value counts.
        T before = data.getValue();
        load.run();
        AppRun.waitFor(() -> data.getValue() != before);
        return data.getValue();
    }

    /**
     * Keeps the list's order, so each assertEquals on names checks order as well as content.
     */
    private static <T> List<String> names(List<T> items, Function<T, String> name) {
        return items.stream().map(name).collect(Collectors.toList());
    }

    @Test
    public void theDownloadedCatalogueIsStoredAndReadBack() throws Exception {
        Activity main = AppRun.activate("demo", "demo123");
        ChannelViewModel channels = model(main, ChannelViewModel.class);
        VodViewModel vods = model(main, VodViewModel.class);
        SeriesViewModel series = model(main, SeriesViewModel.class);

        List<LiveStream> news = read(() -> channels.loadChannels("1"), channels.getPackageChannels());
        assertEquals(asList("News One", "News Two", "News Three"), names(news, LiveStream::getName));
        assertEquals(Integer.valueOf(101), news.get(0).getStreamId());
        assertEquals("http://streams.example/images/news_one.png", news.get(0).getStreamIcon());
        // newest first, by the panel's "added"
        assertEquals(asList("Demo Movie C", "Demo Movie B", "Demo Movie A"),
                names(read(() -> vods.loadCategoryVods("11"), vods.getCategoryVods()), Movie::getName));
        assertEquals(asList("Demo Comedy A", "Demo Comedy B"), names(read(() -> vods.searchVods("Comedy"), vods.getSearchResults()), Movie::getName));
        List<Movie> recent = read(vods::loadRecentVods, vods.getRecentVods());
        assertEquals(7, recent.size());
        assertEquals("Demo Oceans", recent.get(0).getName());
        assertEquals("mp4", recent.get(0).getContainerExtension());
        assertEquals(asList("Demo Courtroom", "Demo Detective"),
                names(read(() -> series.loadByCategory("22"), series.getCategorySeries()), Series::getName));

        VodCategoryViewModel vodCategories = model(main, VodCategoryViewModel.class);
        SeriesCatViewModel seriesCategories = model(main, SeriesCatViewModel.class);
        assertEquals(asList("Action", "Comedy", "Documentary"),
                names(read(vodCategories::loadCategories, vodCategories.getCategoriesLiveData()), Category::getCategoryName));
        assertEquals(asList("Drama", "Crime"), names(read(seriesCategories::loadSeriesCats, seriesCategories.getSeriesCats()), Category::getCategoryName));
    }

    @Test
    public void favouriteAndLockSettingsAreMergedIntoTheNextDownload() throws Exception {
        Activity main = AppRun.activate("demo", "demo123");
        ItemSettingViewModel settings = model(main, ItemSettingViewModel.class);
        // as the live screen saves them: channels by stream id with origin 1, categories by category id with origin 2
        settings.saveItem(new ChannelSetting("302", 7, true, true, 1));
        // Stream 101 is saved twice, first as favourite and then not. The later save has to
        // replace the earlier one, which is why News One must be missing from the favourites read
        // back after the restart.
        settings.saveItem(new ChannelSetting("101", 1, true, false, 1));
        settings.saveItem(new ChannelSetting("101", 1, false, false, 1));
        // Category 1 is given order 50 and a lock. After the next download, News is expected last
        // in the category list, locked, with order id 50.
        settings.saveItem(new ChannelSetting("1", 50, true, true, 2));
        // the next start downloads the catalogue again with the stored account
        SplashScreen splash = AppRun.startSplash().get();
        Activity next = AppRun.openNext(splash);
        ChannelViewModel channels = model(next, ChannelViewModel.class);
        LiveCatViewModel categories = model(next, LiveCatViewModel.class);

        List<LiveStream> kids = read(() -> channels.loadChannels("3"), channels.getPackageChannels());
        assertEquals(asList("Kids One", "Kids Two"), names(kids, LiveStream::getName));
        // Stream 302 was saved as favourite and locked, and the second Kids channel is expected to
        // carry both flags. The first Kids channel has no saved setting and must carry neither.
        assertFalse(kids.get(0).isFavorite() || kids.get(0).isLocked());
        assertTrue(kids.get(1).isFavorite() && kids.get(1).isLocked());
        List<String> favourites = names(read(channels::loadFavorites, channels.getFavoriteChannels()), LiveStream::getName);
        assertTrue(favourites.toString(), favourites.contains("Kids Two") && !favourites.contains("News One"));

        // Favorite is expected at the head of the stored categories, ahead of those the panel
        // sends.
        List<LiveCategory> stored = read(categories::loadCategories, categories.getCategories());
        LiveCategory last = stored.get(stored.size() - 1);
        assertEquals("Favorite", stored.get(0).getCategoryName());
        assertEquals("News", last.getCategoryName());
        assertTrue(last.isLocked());
        assertEquals(50, last.getOrderId());
        // openNext already took the main screen's intent off this splash's queue, so any further
        // intent here would mean the splash started a second screen.
        assertNull("the splash opens the main screen once", shadowOf(splash).getNextStartedActivity());
    }
}
