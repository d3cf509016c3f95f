/*
 * Shows account details from shared preferences in six text views bound after inflation.
 * showUserInfo runs only after ButterKnife.bind has filled the fields, and missing preference keys
 * show as empty text.
 */
package com.mitaza.flash.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.mitaza.flash.R;
import com.mitaza.flash.utils.AppPreferences;

public class UserInfoFragment extends Fragment {

    TextView mUserCode;
    TextView mExpireDate;
    TextView mCreateDate;
    TextView mIsTrial;
    TextView mMacAddress;
    TextView mVersion;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_info, container, false);
        ButterKnife.bind(this, rootView);
        showUserInfo();
        return rootView;
    }

    public void showUserInfo() {
        // The user code is made visible when activation_type is true or absent; a false value
        // leaves its layout visibility unchanged.
        if(AppPreferences.preferences.getBoolean("activation_type",true)){
            mUserCode.setVisibility(View.VISIBLE);
        }
        mUserCode.setText(AppPreferences.preferences.getString("username",""));
        mExpireDate.setText(AppPreferences.preferences.getString("exp_date",""));
        mCreateDate.setText(AppPreferences.preferences.getString("created_at",""));
        mIsTrial.setText(AppPreferences.preferences.getString("is_trial",""));
        mMacAddress.setText(AppPreferences.macAddress);
        // A fixed version string, not read from the installed package.
        mVersion.setText("3.1");
    }
}
