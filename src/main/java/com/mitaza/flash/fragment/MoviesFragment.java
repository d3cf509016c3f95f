/*
 * Movie browsing screen. A group of radio buttons lists VOD categories, a two-row grid shows
 * movies, and a search box filters them. onCreate injects viewModelFactory; onViewCreated then
 * gets both view models, sets up the grid and the search box, and starts loading categories.
 * Checking a category or typing text asks VodViewModel for results and re-observes the matching
 * LiveData, and either result replaces the grid's movies. Clicking a movie opens
 * MovieDetailsActivity with a shared poster transition.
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
import androidx.lifecycle.ViewModelProviders;

import com.mitaza.flash.R;
import com.mitaza.flash.activities.MovieDetailsActivity;
import com.mitaza.flash.adapter.MovieAdapter;
import com.mitaza.flash.database.category.VodCategoryViewModel;
import com.mitaza.flash.database.vod.VodViewModel;
import com.mitaza.flash.factory.ViewModelFactory;
import com.mitaza.flash.model.Category;
import com.mitaza.flash.model.Movie;
import com.mitaza.flash.utils.AppPreferences;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

public class MoviesFragment extends BaseFragment implements MovieAdapter.OnMovieClickListener {

    /**
     * Filled by MoviesFragment_ViewBinding from the layout and set back to null on unbind.
     */
    HorizontalGridView mMoviesRV;
    RadioGroup radioGroup;
    SearchView searchView;

    MovieAdapter adapter;

    VodViewModel moviesViewModel;
    /**
     * Set by injection in onCreate and used as the factory for both view models.
     */
    ViewModelFactory viewModelFactory;
    private VodCategoryViewModel categoryViewModel;

    String currentQuery;

    /**
     * Builds one radio button per category, using the list position as the view id. A new list
     * replaces the buttons of the one before, with nothing checked.
     */
    void showCategories(List<Category> items) {
        // The listener is detached first, so clearing the old check and removing the old buttons
        // cannot fire a search through it.
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.clearCheck();
        radioGroup.removeAllViews();

        for (int i = 0; i < items.size(); i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity())
                    .inflate(R.layout.package_item, radioGroup, false);
            radioButton.setText(items.get(i).getCategoryName());
            // Because each id equals its list position, the listener can index items with
            // checkedId; for example, checking the third button gives id 2 and items.get(2).
            radioButton.setId(i);

            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            // A 3 dp margin on the left, top and right and none at the bottom, each converted to
            // pixels for this screen.
            params.setMargins(AppPreferences.dpToPx(getActivity(), 3.0F), AppPreferences.dpToPx(getActivity(), 3.0F),
                    AppPreferences.dpToPx(getActivity(), 3.0F), 0);
            radioGroup.addView(radioButton, params);
        }
        // The lambda captures this call's list, so it indexes the same list that built the
        // buttons.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            search(items.get(checkedId).getCategoryId());
        });
        // Only a non-empty list checks the first button, which fires the listener and loads the
        // first category's movies. An empty list leaves the group empty and loads nothing.
        if (!(items.size() <= 0)) {
            radioGroup.check(0);
            radioGroup.requestFocus();
        }
    }

    void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, 0);
    }

    /**
     * The observer of the previous selection is removed, so one observer shows the movies.
     */
    void search(String categoryId) {
        moviesViewModel.loadCategoryVods(categoryId);
        moviesViewModel.getCategoryVods().removeObservers(this);
        // This observer is tied to the fragment's own lifecycle, while the category observer is
        // tied to the view's.
        moviesViewModel.getCategoryVods().observe(this, movies -> {
            adapter.setMovies(movies);
        });
    }

    private void setupSearchView() {
        EditText searchPlate = searchView.findViewById(R.id.search_src_text);
        searchPlate.setTextColor(getResources().getColor(R.color.colorPrimary));
        searchPlate.setHintTextColor(getResources().getColor(R.color.grey_light));

        ImageView icon = searchView.findViewById(R.id.search_close_btn);
        icon.setImageResource(R.drawable.ic_close_white_24dp);

        ImageView searchIcon = searchView.findViewById(R.id.search_button);
        searchIcon.setImageResource(R.drawable.ic_search_white_24dp);
        // setIconified(false) shows the field expanded, and clearFocus keeps it from taking focus
        // and raising the keyboard at once.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; results
                // already update on each change of text.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                currentQuery = newText;
                // Each text change starts a new search with no delay or minimum length, so
                // clearing the field also runs a search.
                moviesViewModel.searchVods(newText);
                // The observer of the previous text is removed, so one observer shows the results.
                moviesViewModel.getSearchResults().removeObservers(MoviesFragment.this);
                moviesViewModel.getSearchResults().observe(MoviesFragment.this, movies -> {
                    adapter.setMovies(movies);
                });
                return false;
            }
        });
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus raises the soft keyboard; losing focus does nothing here.
                if (hasFocus) showKeyboard(view);
            }
        });
    }

    private void loadCategories() {
        categoryViewModel.loadCategories();
        // Called once from view setup; the observer lives as long as the view.
        categoryViewModel.getCategoriesLiveData().observe(getViewLifecycleOwner(), categories -> {
            showCategories(categories);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to this fragment and come from the same injected factory.
        moviesViewModel = ViewModelProviders.of(this, viewModelFactory).get(VodViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(VodCategoryViewModel.class);
        setupRecyclerView();
        setupSearchView();
        loadCategories();
    }

    @Override
    public void onMovieClick(View v, int pos) {
        // pos indexes the adapter's current list, which was set by the latest category or search
        // result.
        Movie movie = adapter.getMovie(pos);
        Intent intent = new Intent(getActivity(), MovieDetailsActivity.class);
        // getStreamId() must not be null or toString throws.
        intent.putExtra("id", movie.getStreamId().toString());
        // The poster view inside the clicked item is the shared element, paired under the name in
        // R.string.transition_poster.
        startActivity(intent, ActivityOptions
                .makeSceneTransitionAnimation(getActivity(), v.findViewById(R.id.iv_poster), getString(R.string.transition_poster))
                .toBundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before the view is created, so viewModelFactory is set by the time
        // onViewCreated uses it.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmen_movies;
    }

    public void setupRecyclerView() {
        adapter = new MovieAdapter(getActivity(), this);
        mMoviesRV.setAdapter(adapter);
        // Items flow horizontally in two rows. Fixed size tells the grid that changes to the
        // adapter do not alter its own dimensions.
        mMoviesRV.setNumRows(2);
        mMoviesRV.setHasFixedSize(true);
    }

}
