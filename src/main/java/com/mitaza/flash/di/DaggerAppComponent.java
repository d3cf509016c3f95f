/*
 * Builds the app's object graph and injects activities and fragments from it. AppComponent.Builder
 * collects an Application and a DatabaseModule, and build() checks both before the constructor
 * runs initialize. initialize creates providers in dependency order: the application instance,
 * then one shared AppDatabase, then one shared DAO per table, a view-model factory over each DAO,
 * a map from ViewModel class to factory, and finally one shared ViewModelFactory.
 * inject(QuickPlayerApp) hands the app a dispatcher that maps eight activity classes to
 * subcomponent builders. Those activity subcomponents set the shared ViewModelFactory, a fragment
 * dispatcher for three fragment classes, or both.
 */
package com.mitaza.flash.di;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.mitaza.flash.QuickPlayerApp;
import com.mitaza.flash.QuickPlayerApp_MembersInjector;
import com.mitaza.flash.activities.DaggerBaseActivity_MembersInjector;
import com.mitaza.flash.activities.LiveActivity;
import com.mitaza.flash.activities.LiveActivity_MembersInjector;
import com.mitaza.flash.activities.MainActivity;
import com.mitaza.flash.activities.MainActivity_MembersInjector;
import com.mitaza.flash.activities.MovieDetailsActivity;
import com.mitaza.flash.activities.SeriesDetailsActivity;
import com.mitaza.flash.activities.SettingsActivity;
import com.mitaza.flash.activities.SplashScreen;
import com.mitaza.flash.activities.SplashScreen_MembersInjector;
import com.mitaza.flash.activities.StreamsActivity;
import com.mitaza.flash.activities.StreamsActivity_MembersInjector;
import com.mitaza.flash.activities.VodActivity;
import com.mitaza.flash.database.AppDatabase;
import com.mitaza.flash.database.category.VodCategoryViewModel_Factory;
import com.mitaza.flash.database.category.VodCategoryDao;
import com.mitaza.flash.database.category.VodCategoryViewModel;
import com.mitaza.flash.database.itemsettings.ItemSettingBaseDao;
import com.mitaza.flash.database.itemsettings.ItemSettingViewModel;
import com.mitaza.flash.database.itemsettings.ItemSettingViewModelFactory;
import com.mitaza.flash.database.livecat.LiveCatDao;
import com.mitaza.flash.database.livecat.LiveCatViewModel;
import com.mitaza.flash.database.livecat.LiveCatViewModelFactory;
import com.mitaza.flash.database.livestreams.ChannelViewModel;
import com.mitaza.flash.database.livestreams.ChannelViewModelFactory;
import com.mitaza.flash.database.livestreams.LiveStreamBaseDao;
import com.mitaza.flash.database.series.SeriesDao;
import com.mitaza.flash.database.series.SeriesViewModel;
import com.mitaza.flash.database.series.SeriesViewModelFactory;
import com.mitaza.flash.database.seriescat.SeriesCatDao;
import com.mitaza.flash.database.seriescat.SeriesCatViewModel;
import com.mitaza.flash.database.seriescat.SeriesCatViewModelFactory;
import com.mitaza.flash.database.vod.VodDao;
import com.mitaza.flash.database.vod.VodViewModel;
import com.mitaza.flash.database.vod.VodViewModel_Factory;
import com.mitaza.flash.factory.ViewModelFactory;
import com.mitaza.flash.factory.ViewModelFactory_Factory;
import com.mitaza.flash.di2.AppDatabaseFactory;
import com.mitaza.flash.di2.DatabaseModule;
import com.mitaza.flash.di2.ItemSettingBaseDaoFactory;
import com.mitaza.flash.di2.LiveActivitySubcomponent;
import com.mitaza.flash.di2.LiveCatDaoFactory;
import com.mitaza.flash.di2.LiveStreamBaseDaoFactory;
import com.mitaza.flash.di2.MainActivitySubcomponent;
import com.mitaza.flash.di2.MovieDetailsActivitySubcomponent;
import com.mitaza.flash.di2.MoviesFragmentSubcomponent;
import com.mitaza.flash.di2.OnDemandFragmentSubcomponent;
import com.mitaza.flash.di2.SeriesCatDaoFactory;
import com.mitaza.flash.di2.SeriesDaoFactory;
import com.mitaza.flash.di2.SeriesDetailsActivitySubcomponent;
import com.mitaza.flash.di2.SeriesFragmentSubcomponent;
import com.mitaza.flash.di2.SettingsActivitySubcomponent;
import com.mitaza.flash.di2.SplashScreenSubcomponent;
import com.mitaza.flash.di2.StreamsActivitySubcomponent;
import com.mitaza.flash.di2.VodActivitySubcomponent;
import com.mitaza.flash.di2.VodCategoryDaoFactory;
import com.mitaza.flash.di2.VodDaoFactory;
import com.mitaza.flash.fragment.MoviesFragment;
import com.mitaza.flash.fragment.MoviesFragmentMembersInjector;
import com.mitaza.flash.fragment.OnDemandFragment;
import com.mitaza.flash.fragment.OnDemandFragmentInjector;
import com.mitaza.flash.fragment.SeriesFragment;
import com.mitaza.flash.fragment.SeriesFragmentInjector;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

/**
 * Implements AppComponent by keeping every provider in a field that is assigned once in
 * initialize. The inner subcomponent classes read those fields later through
 * DaggerAppComponent.this, so all activities and fragments draw from the same singletons.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * This is the first of eight activity builder providers. Each one is created with this component
   * in initialize and paired with its activity class in activityInjectorMap.
   */
  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<SplashScreenSubcomponent.Builder> splashScreenSubcomponentBuilderProvider;

  private Provider<StreamsActivitySubcomponent.Builder> streamsSubcomponentBuilderProvider;

  private Provider<MovieDetailsActivitySubcomponent.Builder>
      movieDetailsSubcomponentBuilderProvider;

  private Provider<SeriesDetailsActivitySubcomponent.Builder>
      seriesDetailsSubcomponentBuilderProvider;

  private Provider<VodActivitySubcomponent.Builder> vodSubcomponentBuilderProvider;

  private Provider<LiveActivitySubcomponent.Builder> liveSubcomponentBuilderProvider;

  private Provider<SettingsActivitySubcomponent.Builder> settingsSubcomponentBuilderProvider;

  /**
   * Wraps the Application passed to the builder, so every get returns that same object.
   */
  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the database is opened on the first get and reused after that. All
   * seven DAO providers below read it.
   */
  private Provider<AppDatabase> appDatabaseProvider;

  /**
   * Like every DAO provider here, this is memoized with DoubleCheck, so each DAO is made once per
   * component.
   */
  private Provider<LiveStreamBaseDao> liveStreamDaoProvider;

  /**
   * Kept as its concrete factory type and cast to a raw Provider when the view-model map is built.
   * Unlike the DAO providers it is not wrapped in DoubleCheck.
   */
  private ChannelViewModelFactory channelViewModelFactory;

  private Provider<LiveCatDao> liveCatDaoProvider;

  private LiveCatViewModelFactory liveCatViewModelFactory;

  private Provider<VodDao> vodDaoProvider;

  private VodViewModel_Factory vodViewModelFactory;

  private Provider<VodCategoryDao> vodCategoryDaoProvider;

  private VodCategoryViewModel_Factory vodCategoryViewModelFactory;

  private Provider<SeriesDao> seriesDaoProvider;

  private SeriesViewModelFactory seriesViewModelFactory;

  private Provider<SeriesCatDao> seriesCatDaoProvider;

  private SeriesCatViewModelFactory seriesCatViewModelFactory;

  private Provider<ItemSettingBaseDao> itemSettingDaoProvider;

  private ItemSettingViewModelFactory itemSettingViewModelFactory;

  /**
   * Maps seven ViewModel classes to their factories. The values are providers, so building the map
   * creates no view model.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactories;

  /**
   * Memoized, so MainActivity, SplashScreen, LiveActivity and the three fragments all receive one
   * and the same ViewModelFactory instance.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * These three fragment builder providers are read only inside the activity subcomponents'
   * fragmentInjectorMap methods, and all seven of those methods share them.
   */
  private Provider<MoviesFragmentSubcomponent.Builder> moviesFragmentSubcomponentBuilderProvider;

  private Provider<SeriesFragmentSubcomponent.Builder> seriesFragmentSubcomponentBuilderProvider;

  private Provider<OnDemandFragmentSubcomponent.Builder>
      onDemandFragmentSubcomponentBuilderProvider;

  /**
   * Private, so the only path here is DaggerAppComponentBuilder.build after its checks have
   * passed.
   */
  private DaggerAppComponent(DaggerAppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh builder. Two components built this way hold separate AppDatabase and
   * ViewModelFactory singletons.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponentBuilder();
  }

  /**
   * Unchecked casts come from the raw (Provider) conversions below. The statement order matters
   * because each create call reads fields already assigned. Moving a DAO line above
   * appDatabaseProvider would pass the field's current null value into that DAO factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DaggerAppComponentBuilder builder) {
    this.mainActivitySubcomponentBuilderProvider =
        new MainActivityBuilderProvider(this);
    this.splashScreenSubcomponentBuilderProvider =
        new SplashScreenBuilderProvider(this);
    this.streamsSubcomponentBuilderProvider =
        new StreamsActivityBuilderProvider(this);
    this.movieDetailsSubcomponentBuilderProvider =
        new MovieDetailsBuilderProvider(this);
    this.seriesDetailsSubcomponentBuilderProvider =
        new SeriesDetailsBuilderProvider(this);
    this.vodSubcomponentBuilderProvider =
        new VodActivityBuilderProvider(this);
    this.liveSubcomponentBuilderProvider =
        new LiveActivityBuilderProvider(this);
    this.settingsSubcomponentBuilderProvider =
        new SettingsActivityBuilderProvider(this);
    // builder.application is non-null here, because build() throws before this point when it is
    // unset.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // The database comes from defaultAppModule, not from the module passed to the builder, and
    // gets the Application through applicationProvider.
    this.appDatabaseProvider =
        DoubleCheck.provider(AppDatabaseFactory.create(builder.defaultAppModule, applicationProvider));
    // Every DAO provider pairs defaultAppModule with appDatabaseProvider. That means all DAOs come
    // from the same single database instance.
    this.liveStreamDaoProvider = DoubleCheck.provider(LiveStreamBaseDaoFactory.create(builder.defaultAppModule, appDatabaseProvider));
    // Each view-model factory receives the DAO provider rather than a DAO, so the database is not
    // touched until a view model is requested.
    this.channelViewModelFactory = ChannelViewModelFactory.create(liveStreamDaoProvider);
    this.liveCatDaoProvider = DoubleCheck.provider(LiveCatDaoFactory.create(builder.defaultAppModule, appDatabaseProvider));
    this.liveCatViewModelFactory = LiveCatViewModelFactory.create(liveCatDaoProvider);
    this.vodDaoProvider = DoubleCheck.provider(VodDaoFactory.create(builder.defaultAppModule, appDatabaseProvider));
    this.vodViewModelFactory = VodViewModel_Factory.create(vodDaoProvider);
    this.vodCategoryDaoProvider = DoubleCheck.provider(VodCategoryDaoFactory.create(builder.defaultAppModule, appDatabaseProvider));
    this.vodCategoryViewModelFactory = VodCategoryViewModel_Factory.create(vodCategoryDaoProvider);
    this.seriesDaoProvider = DoubleCheck.provider(SeriesDaoFactory.create(builder.defaultAppModule, appDatabaseProvider));
    this.seriesViewModelFactory = SeriesViewModelFactory.create(seriesDaoProvider);
    this.seriesCatDaoProvider = DoubleCheck.provider(SeriesCatDaoFactory.create(builder.defaultAppModule, appDatabaseProvider));
    this.seriesCatViewModelFactory = SeriesCatViewModelFactory.create(seriesCatDaoProvider);
    this.itemSettingDaoProvider = DoubleCheck.provider(ItemSettingBaseDaoFactory.create(builder.defaultAppModule, appDatabaseProvider));
    this.itemSettingViewModelFactory = ItemSettingViewModelFactory.create(itemSettingDaoProvider);
    // The 7 is the expected size and matches the seven put calls below. The raw casts let the
    // concrete factory types go in as Provider<ViewModel>. A new ViewModel class must be added
    // here, or ViewModelFactory has no entry for it.
    this.viewModelFactories = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(7)
        .put(ChannelViewModel.class, (Provider) channelViewModelFactory)
        .put(LiveCatViewModel.class, (Provider) liveCatViewModelFactory)
        .put(VodViewModel.class, (Provider) vodViewModelFactory)
        .put(VodCategoryViewModel.class, (Provider) vodCategoryViewModelFactory)
        .put(SeriesViewModel.class, (Provider) seriesViewModelFactory)
        .put(SeriesCatViewModel.class, (Provider) seriesCatViewModelFactory)
        .put(ItemSettingViewModel.class, (Provider) itemSettingViewModelFactory)
        .build();
    // ViewModelFactory_Factory receives the map provider, and DoubleCheck turns the result into
    // one shared ViewModelFactory.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelFactories));
    // These are assigned last because nothing in initialize reads them. They are first read when
    // an activity subcomponent builds its fragment map during injection.
    this.moviesFragmentSubcomponentBuilderProvider =
        new MoviesFragmentBuilderProvider(this);
    this.seriesFragmentSubcomponentBuilderProvider =
        new SeriesFragmentBuilderProvider(this);
    this.onDemandFragmentSubcomponentBuilderProvider =
        new OnDemandFragmentBuilderProvider(this);
  }

  /**
   * This is the only injection entry point the component itself exposes. Activities and fragments
   * are reached later through the injector it installs on the app.
   */
  @Override
  public void inject(QuickPlayerApp app) {
    injectApp(app);
  }

  /**
   * Returns the instance for chaining; inject ignores the return value.
   */
  private QuickPlayerApp injectApp(QuickPlayerApp instance) {
    // Installs a dispatcher that is created on this call. Activity injection works only after this
    // has run on the app.
    QuickPlayerApp_MembersInjector.injectActivityInjector(instance, activityInjector());
    return instance;
  }

  /**
   * Builds a new DispatchingAndroidInjector on every call. The string-keyed map is empty, so
   * activities are matched only by their Class key.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        activityInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Rebuilt on every call with eight entries. For example, injecting a MainActivity looks up
   * MainActivity.class and gets mainActivitySubcomponentBuilderProvider. The builder from that
   * provider is seeded with the activity, built, and then asked to inject it. Lookup uses the
   * exact runtime class.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(8).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(SplashScreen.class, (Provider) splashScreenSubcomponentBuilderProvider).put(StreamsActivity.class, (Provider) streamsSubcomponentBuilderProvider).put(MovieDetailsActivity.class, (Provider) movieDetailsSubcomponentBuilderProvider).put(SeriesDetailsActivity.class, (Provider) seriesDetailsSubcomponentBuilderProvider).put(VodActivity.class, (Provider) vodSubcomponentBuilderProvider).put(LiveActivity.class, (Provider) liveSubcomponentBuilderProvider).put(SettingsActivity.class, (Provider) settingsSubcomponentBuilderProvider).build();
  }

  /**
   * Takes its builder only to be constructed and keeps nothing from it. MainActivity gets the
   * ViewModelFactory but no fragment injector.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilderImpl builder) {}

    private MainActivity injectMainActivity(MainActivity instance) {
      // Pulls the memoized factory from the outer component, so MainActivity shares it with every
      // other injected class.
      MainActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }
  }

  /**
   * SplashScreen is one of the two activities here that receive both a fragment injector and the
   * ViewModelFactory.
   */
  private final class SplashScreenSubcomponentImpl implements SplashScreenSubcomponent {
    private SplashScreenSubcomponentImpl(SplashScreenSubcomponentBuilderImpl builder) {}

    /**
     * A fresh dispatcher is built per call over this subcomponent's map. The raw Map cast widens
     * the fragment-typed map to the dispatcher's parameter type.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) fragmentInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Three entries: Movies, Series and OnDemand fragments. This map has identical contents in all
     * seven activity subcomponents, and every copy uses the outer component's fragment builder
     * providers.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider).put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider).put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider).build();
    }

    private SplashScreen injectSplashScreen(SplashScreen instance) {
      // Sets the member declared on the shared base activity type, using
      // DaggerBaseActivity_MembersInjector.
      DaggerBaseActivity_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
      SplashScreen_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashScreen splashScreen) {
      injectSplashScreen(splashScreen);
    }
  }

  /**
   * MovieDetailsActivity receives only the fragment injector and no ViewModelFactory.
   */
  private final class MovieDetailsSubcomponentImpl implements MovieDetailsActivitySubcomponent {
    private MovieDetailsSubcomponentImpl(MovieDetailsSubcomponentBuilderImpl builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) fragmentInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Its fragments still reach the shared ViewModelFactory through their own subcomponents, via
     * the map below.
     */
    private MovieDetailsActivity injectMovieDetailsActivity(MovieDetailsActivity instance) {
      DaggerBaseActivity_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
      return instance;
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider).put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider).put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider).build();
    }

    @Override
    public void inject(MovieDetailsActivity movieDetailsActivity) {
      injectMovieDetailsActivity(movieDetailsActivity);
    }
  }

  /**
   * LiveActivity, like SplashScreen, receives both the fragment injector and the shared
   * ViewModelFactory.
   */
  private final class LiveSubcomponentImpl implements LiveActivitySubcomponent {
    private LiveSubcomponentImpl(LiveSubcomponentBuilderImpl builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) fragmentInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private LiveActivity injectLiveActivity(LiveActivity instance) {
      DaggerBaseActivity_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
      // Same memoized instance that the fragments hosted by this activity receive.
      LiveActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider).put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider).put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider).build();
    }

    @Override
    public void inject(LiveActivity liveActivity) {
      injectLiveActivity(liveActivity);
    }
  }

  /**
   * SettingsActivity receives only the fragment injector; no ViewModelFactory is set here.
   */
  private final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilderImpl builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) fragmentInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      DaggerBaseActivity_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
      return instance;
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider).put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider).put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider).build();
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }
  }

  /**
   * VodActivity receives only the fragment injector, built from the same three-entry map.
   */
  private final class VodSubcomponentImpl implements VodActivitySubcomponent {
    private VodSubcomponentImpl(VodSubcomponentBuilderImpl builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) fragmentInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private VodActivity injectVodActivity(VodActivity instance) {
      DaggerBaseActivity_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
      return instance;
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider).put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider).put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider).build();
    }

    @Override
    public void inject(VodActivity vodActivity) {
      injectVodActivity(vodActivity);
    }
  }

  /**
   * SeriesDetailsActivity receives only the fragment injector.
   */
  private final class SeriesDetailsSubcomponentImpl implements SeriesDetailsActivitySubcomponent {
    private SeriesDetailsSubcomponentImpl(SeriesDetailsSubcomponentBuilderImpl builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) fragmentInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private SeriesDetailsActivity injectSeriesDetailsActivity(SeriesDetailsActivity instance) {
      DaggerBaseActivity_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
      return instance;
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider).put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider).put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider).build();
    }

    @Override
    public void inject(SeriesDetailsActivity seriesDetailsActivity) {
      injectSeriesDetailsActivity(seriesDetailsActivity);
    }
  }

  /**
   * StreamsActivity gets a fragment injector through two separate member injectors.
   */
  private final class StreamsSubcomponentImpl implements StreamsActivitySubcomponent {
    private StreamsSubcomponentImpl(StreamsSubcomponentBuilderImpl builder) {}

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          (Map) fragmentInjectorMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private StreamsActivity injectStreamsActivity(StreamsActivity instance) {
      DaggerBaseActivity_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
      // fragmentInjector runs again here, so this member receives a second
      // DispatchingAndroidInjector with the same three entries but a different identity from the
      // one set on the line above.
      StreamsActivity_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
      return instance;
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(MoviesFragment.class, (Provider) moviesFragmentSubcomponentBuilderProvider).put(SeriesFragment.class, (Provider) seriesFragmentSubcomponentBuilderProvider).put(OnDemandFragment.class, (Provider) onDemandFragmentSubcomponentBuilderProvider).build();
    }

    @Override
    public void inject(StreamsActivity activity) {
      injectStreamsActivity(activity);
    }
  }

  /**
   * Fragment-level subcomponent; the only thing it sets is the shared ViewModelFactory.
   */
  private final class OnDemandFragmentSubcomponentImpl implements OnDemandFragmentSubcomponent {
    private OnDemandFragmentSubcomponentImpl(OnDemandFragmentSubcomponentBuilderImpl builder) {}

    private OnDemandFragment injectOnDemandFragment(OnDemandFragment instance) {
      // Same instance that LiveActivity, SplashScreen and MainActivity receive, because the outer
      // provider is memoized.
      OnDemandFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(OnDemandFragment onDemandFragment) {
      injectOnDemandFragment(onDemandFragment);
    }
  }

  /**
   * Reached through any of the seven activity fragment maps under MoviesFragment.class.
   */
  private final class MoviesFragmentSubcomponentImpl implements MoviesFragmentSubcomponent {
    private MoviesFragmentSubcomponentImpl(MoviesFragmentSubcomponentBuilderImpl builder) {}

    private MoviesFragment injectMoviesFragment(MoviesFragment instance) {
      // The factory comes from the outer component, not from the hosting activity's subcomponent.
      MoviesFragmentMembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MoviesFragment moviesFragment) {
      injectMoviesFragment(moviesFragment);
    }
  }

  /**
   * Reached through the SeriesFragment.class entry in each activity's fragment map.
   */
  private final class SeriesFragmentSubcomponentImpl implements SeriesFragmentSubcomponent {
    private SeriesFragmentSubcomponentImpl(SeriesFragmentSubcomponentBuilderImpl builder) {}

    /**
     * The shared ViewModelFactory is passed through SeriesFragmentInjector.injectViewModelFactory.
     */
    private SeriesFragment injectSeriesFragment(SeriesFragment instance) {
      SeriesFragmentInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SeriesFragment seriesFragment) {
      injectSeriesFragment(seriesFragment);
    }
  }

  /**
   * Setters return this for chaining and reject null at once through checkNotNull. build then
   * rejects any value that was never set.
   */
  static final class DaggerAppComponentBuilder implements AppComponent.Builder {
    /**
     * Has no setter; build fills it with a new DatabaseModule, and initialize uses it for every
     * database and DAO provider.
     */
    private DatabaseModule defaultAppModule;

    private Application application;

    /**
     * Read in this file only by build's null check.
     */
    private DatabaseModule appModule;

    private DaggerAppComponentBuilder() {}

    @Override
    public DaggerAppComponentBuilder application(Application application) {
      // A null Application fails here with checkNotNull's exception, before build is ever called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public DaggerAppComponentBuilder module(DatabaseModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The default module is created before the checks, so a failing build still leaves it set, and
     * a later retry reuses it. For example, with only application set, the call throws an
     * IllegalStateException whose message starts with DatabaseModule's canonical name.
     */
    @Override
    public AppComponent build() {
      // Providers use the default module; the module passed in only has to be set.
      if (defaultAppModule == null) {
        this.defaultAppModule = new DatabaseModule();
      }
      if (application == null) {
        // The message is the canonical class name followed by " must be set", for example
        // "android.app.Application must be set".
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
      }
      // The constructor reads application and defaultAppModule from this builder during initialize
      // and keeps no reference to the builder afterwards.
      return new DaggerAppComponent(this);
    }
  }

  /**
   * The activity dispatcher seeds this builder with the activity and then calls build. The seeded
   * activity is held only for the null check, because the instance to inject arrives again through
   * inject.
   */
  final class MainActivitySubcomponentBuilderImpl extends MainActivitySubcomponent.Builder {
    private MainActivity mainActivity;

    @Override
    public MainActivitySubcomponent build() {
      // Reached only if build runs before seedInstance; the dispatcher's normal path always seeds
      // first.
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity mainActivity) {
      // Rejects null with checkNotNull's exception, so build's own check covers only the
      // never-seeded case.
      this.mainActivity = Preconditions.checkNotNull(mainActivity);
    }
  }

  /**
   * Same seed-then-build contract as the MainActivity builder. It produces the subcomponent that
   * adds both injectors.
   */
  final class SplashScreenSubcomponentBuilderImpl extends SplashScreenSubcomponent.Builder {
    private SplashScreen splashScreen;

    @Override
    public SplashScreenSubcomponent build() {
      if (splashScreen == null) {
        throw new IllegalStateException(SplashScreen.class.getCanonicalName() + " must be set");
      }
      return new SplashScreenSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashScreen splashScreen) {
      this.splashScreen = Preconditions.checkNotNull(splashScreen);
    }
  }

  /**
   * Builds MovieDetailsSubcomponentImpl once the activity has been seeded. The seeded value is not
   * passed on.
   */
  final class MovieDetailsSubcomponentBuilderImpl extends MovieDetailsActivitySubcomponent.Builder {
    private MovieDetailsActivity movieDetailsActivity;

    @Override
    public MovieDetailsActivitySubcomponent build() {
      if (movieDetailsActivity == null) {
        throw new IllegalStateException(MovieDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new MovieDetailsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MovieDetailsActivity movieDetailsActivity) {
      this.movieDetailsActivity = Preconditions.checkNotNull(movieDetailsActivity);
    }
  }

  /**
   * Builds LiveSubcomponentImpl after a non-null LiveActivity is seeded.
   */
  final class LiveSubcomponentBuilderImpl extends LiveActivitySubcomponent.Builder {
    private LiveActivity liveActivity;

    @Override
    public LiveActivitySubcomponent build() {
      if (liveActivity == null) {
        throw new IllegalStateException(LiveActivity.class.getCanonicalName() + " must be set");
      }
      return new LiveSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LiveActivity liveActivity) {
      this.liveActivity = Preconditions.checkNotNull(liveActivity);
    }
  }

  /**
   * Builds SettingsActivitySubcomponentImpl. An unseeded build throws with SettingsActivity's
   * canonical name.
   */
  final class SettingsActivitySubcomponentBuilderImpl extends SettingsActivitySubcomponent.Builder {
    private SettingsActivity settingsActivity;

    @Override
    public SettingsActivitySubcomponent build() {
      if (settingsActivity == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity settingsActivity) {
      this.settingsActivity = Preconditions.checkNotNull(settingsActivity);
    }
  }

  /**
   * Builds VodSubcomponentImpl. The stored VodActivity serves only the null check in build.
   */
  final class VodSubcomponentBuilderImpl extends VodActivitySubcomponent.Builder {
    private VodActivity vodActivity;

    @Override
    public VodActivitySubcomponent build() {
      if (vodActivity == null) {
        throw new IllegalStateException(VodActivity.class.getCanonicalName() + " must be set");
      }
      return new VodSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VodActivity vodActivity) {
      this.vodActivity = Preconditions.checkNotNull(vodActivity);
    }
  }

  /**
   * Builds SeriesDetailsSubcomponentImpl after a non-null SeriesDetailsActivity is seeded.
   */
  final class SeriesDetailsSubcomponentBuilderImpl
      extends SeriesDetailsActivitySubcomponent.Builder {
    private SeriesDetailsActivity seriesDetailsActivity;

    @Override
    public SeriesDetailsActivitySubcomponent build() {
      if (seriesDetailsActivity == null) {
        throw new IllegalStateException(SeriesDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new SeriesDetailsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SeriesDetailsActivity seriesDetailsActivity) {
      this.seriesDetailsActivity = Preconditions.checkNotNull(seriesDetailsActivity);
    }
  }

  /**
   * Builds StreamsSubcomponentImpl. The seeded StreamsActivity is checked, then dropped.
   */
  final class StreamsSubcomponentBuilderImpl extends StreamsActivitySubcomponent.Builder {
    private StreamsActivity streamsActivity;

    @Override
    public StreamsActivitySubcomponent build() {
      if (streamsActivity == null) {
        throw new IllegalStateException(StreamsActivity.class.getCanonicalName() + " must be set");
      }
      return new StreamsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StreamsActivity activity) {
      // The parameter is named activity, but it is stored as streamsActivity, which is the field
      // build checks.
      this.streamsActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Fragment builders follow the same contract. The activity's fragment dispatcher seeds the
   * fragment, then builds.
   */
  final class OnDemandFragmentSubcomponentBuilderImpl
      extends OnDemandFragmentSubcomponent.Builder {
    private OnDemandFragment onDemandFragment;

    @Override
    public OnDemandFragmentSubcomponent build() {
      if (onDemandFragment == null) {
        // The message carries OnDemandFragment's canonical name, so an unseeded build is easy to
        // trace in a stack trace.
        throw new IllegalStateException(OnDemandFragment.class.getCanonicalName() + " must be set");
      }
      return new OnDemandFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OnDemandFragment onDemandFragment) {
      this.onDemandFragment = Preconditions.checkNotNull(onDemandFragment);
    }
  }

  /**
   * Builds MoviesFragmentSubcomponentImpl. The MoviesFragment stored here is not handed to the
   * subcomponent.
   */
  final class MoviesFragmentSubcomponentBuilderImpl extends MoviesFragmentSubcomponent.Builder {
    private MoviesFragment moviesFragment;

    @Override
    public MoviesFragmentSubcomponent build() {
      if (moviesFragment == null) {
        throw new IllegalStateException(MoviesFragment.class.getCanonicalName() + " must be set");
      }
      return new MoviesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MoviesFragment moviesFragment) {
      this.moviesFragment = Preconditions.checkNotNull(moviesFragment);
    }
  }

  /**
   * Builds SeriesFragmentSubcomponentImpl after a non-null SeriesFragment is seeded.
   */
  final class SeriesFragmentSubcomponentBuilderImpl extends SeriesFragmentSubcomponent.Builder {
    private SeriesFragment seriesFragment;

    @Override
    public SeriesFragmentSubcomponent build() {
      if (seriesFragment == null) {
        throw new IllegalStateException(SeriesFragment.class.getCanonicalName() + " must be set");
      }
      return new SeriesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SeriesFragment seriesFragment) {
      // Null fails here through checkNotNull, so build's IllegalStateException appears only when
      // seedInstance was skipped.
      this.seriesFragment = Preconditions.checkNotNull(seriesFragment);
    }
  }
}
