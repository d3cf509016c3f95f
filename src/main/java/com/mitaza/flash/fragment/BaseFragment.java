package com.mitaza.flash.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Subclasses supply only the layout id; inflation and view binding happen here, and the bindings
 * are released when the view is destroyed.
 */
public abstract class BaseFragment extends androidx.fragment.app.Fragment {

    // instance of unbinder
    private Unbinder unbinder;

    /**
     * Relies on onCreateView having set the unbinder for this view.
     */
    @Override
    public void onDestroyView() {
        // unbind from fragment
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Must return id of layout to inflate
     * @return layout resource id
     */
    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // inflate layout id
        View rootView = inflater.inflate(getLayoutId(), container, false);

        // bind views
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }


}
