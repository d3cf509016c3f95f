/*
 * Shows series in a two-row horizontal grid with a radio-button category filter and a search box.
 * After injection in onCreate and view binding in BaseFragment, onViewCreated gets both view
 * models, builds the adapter and search view, then starts the latest-series and category loads.
 * Each category list rebuilds the radio group with button ids equal to list positions and checks
 * the first, and the listener classes of this package reach the private loaders and keyboard
 * helper through static accessors. Clicking an item opens the details screen with a shared poster
 * animation.
 */
package com.mitaza.flash.fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import dagger.android.support.AndroidSupportInjection;

import com.mitaza.flash.R;
import com.mitaza.flash.activities.SeriesDetailsActivity;
import com.mitaza.flash.adapter.SeriesAdapter;
import com.mitaza.flash.database.series.SeriesViewModel;
import com.mitaza.flash.database.seriescat.SeriesCatViewModel;
import com.mitaza.flash.factory.ViewModelFactory;
import com.mitaza.flash.model.Category;
import com.mitaza.flash.model.Series;
import com.mitaza.flash.utils.AppPreferences;

import java.util.List;

public class SeriesFragment extends BaseFragment implements SeriesAdapter.OnItemClickListener {

    ViewModelFactory viewModelFactory;
    HorizontalGridView mSeriesRV;
    RadioGroup radioGroup;
    SearchView searchView;


    SeriesViewModel seriesViewModel;

    private SeriesCatViewModel seriesCatViewModel;


    SeriesAdapter adapter;


    // accessors used by the listener classes of this fragment
    static void showKeyboardFor(SeriesFragment fragment, View view) {
        fragment.showKeyboard(view);
    }

    static void loadCategorySeriesFor(SeriesFragment fragment, String categoryId) {
        fragment.loadCategorySeries(categoryId);
    }

    static void showCategoriesFor(SeriesFragment fragment, List<Category> categories) {
        fragment.showCategories(categories);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragmen_movies;
    }

    public void setupRecyclerView() {
        adapter = new SeriesAdapter(getActivity(), this);
        mSeriesRV.setAdapter(adapter);
        mSeriesRV.setNumRows(2);
        mSeriesRV.setHasFixedSize(true);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both view models need viewModelFactory from onCreate; the adapter must exist before the
        // loads below, whose observers write into it.
        seriesViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);
        seriesCatViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesCatViewModel.class);
        setupRecyclerView();
        setupSearchView();

        loadLatestSeries();
        loadCategories();
    }


    /**
     * Load series categories
     */
    private void loadCategories() {
        seriesCatViewModel.loadSeriesCats();
        // Tied to the view lifecycle, so this observer is dropped when the view is destroyed and
        // does not reach the bound radio group afterward.
        seriesCatViewModel.getSeriesCats().observe(getViewLifecycleOwner(), new Observer<List<Category>>() {
            @Override
            public void onChanged(final List<Category> categories) {
                if (categories != null) {
                    showCategories(categories);
                }
            }
        });
    }

    /**
     * Expanding with setIconified(false) makes the search field request focus, so clearFocus has
     * to come after it to keep focus off the box when the screen opens.
     */
    private void setupSearchView() {
        // get editText view
        EditText txtSearch = searchView.findViewById(R.id.search_src_text);
        // set text color
        txtSearch.setTextColor(getResources().getColor(R.color.colorPrimary));
        // hint color
        txtSearch.setHintTextColor(getResources().getColor(R.color.grey_light));
        // close button set image
        ((ImageView) searchView.findViewById(R.id.search_close_btn )).setImageResource(R.drawable.ic_close_white_24dp);
        // search button set image
        ((ImageView) searchView.findViewById(R.id.search_button )).setImageResource(R.drawable.ic_search_white_24dp);
        // iconified set no icon (show search view full size)
        searchView.setIconified(false);
        // not get focus on creation
        searchView.clearFocus();
        // Add search listener
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        // Focus listener
        searchView.setOnQueryTextFocusChangeListener(new SeriesFocusListener(this));
    }

    /**
     * Set series categories
     */
    private void showCategories(List<Category> categories) {
        // a new list replaces the buttons of the one before, with nothing checked
        radioGroup.setOnCheckedChangeListener(null);
        // Done while no listener is attached, so resetting the checked id to -1 reports nothing;
        // it also makes the later check(0) a real change even when the same list arrives again,
        // since RadioGroup ignores checking the id already checked.
        radioGroup.clearCheck();
        radioGroup.removeAllViews();
        // Ids run from 0 to size-1, so three categories give buttons 0, 1 and 2, and a checked id
        // maps back to its category by index.
        for (int i =0; i<categories.size();i++) {
            // inflate layout
            RadioButton rb = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.package_item, radioGroup,false);
            // set button text to category name
            rb.setText(categories.get(i).getCategoryName());
            // set id to category position
            rb.setId(i);
            // match parent width, wrap content height
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            // set margins
            params.setMargins(AppPreferences.dpToPx(getActivity(),3.0F), AppPreferences.dpToPx(getActivity(),3.0F), AppPreferences.dpToPx(getActivity(),3.0F), 0);
            // add views
            radioGroup.addView(rb,params);
        }

        // listen for category changes
        radioGroup.setOnCheckedChangeListener(new SeriesFilterListener(this, categories));

        // check and focus first category
        if(categories.size() > 0){
            // Runs after the new listener is attached, so it fires for the first category; an
            // empty list leaves nothing checked and reports no change.
            radioGroup.check(0);
            radioGroup.requestFocus();
        }
    }

    /**
     * Load latest added series
     */
    final void loadLatestSeries() {
        seriesViewModel.loadLatest();
        // Clears every observer this fragment holds on the LiveData before adding one, so repeated
        // calls leave exactly one SeriesListObserver from this fragment.
        seriesViewModel.getLatestSeries().removeObservers(this);
        seriesViewModel.getLatestSeries().observe(this, new SeriesListObserver(this));
    }

    /**
     * Load series of selected category
     */
    private void loadCategorySeries(String categoryId) {
        // Same pattern as loadLatestSeries: load first, then swap this fragment's observers for
        // one SeriesGridObserver on the category LiveData.
        seriesViewModel.loadByCategory(categoryId);
        seriesViewModel.getCategorySeries().removeObservers(this);
        seriesViewModel.getCategorySeries().observe(this, new SeriesGridObserver(this));
    }

    /**
     * Show keyboard
     */
    private void showKeyboard(View view) {
        // Needs an attached activity for getSystemService; when no input method manager comes
        // back, the keyboard request is skipped.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }

    }

    @Override
    public void onItemClick(View v, int pos) {
        Series series = adapter.getSeries(pos);

        Intent i = new Intent(getActivity(), SeriesDetailsActivity.class);
        i.putExtra("id",series.getSeriesId().toString());

        // The poster view inside the clicked item is the shared element; the animation pairs it
        // with a view in the next screen carrying the same transition name.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                getActivity(),
                v.findViewById(R.id.iv_poster),
                getString(R.string.transition_poster));

        startActivity(i,options.toBundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which reads viewModelFactory.
        AndroidSupportInjection.inject(this);
    }
}
