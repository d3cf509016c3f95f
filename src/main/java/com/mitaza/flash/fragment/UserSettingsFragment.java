package com.mitaza.flash.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.mitaza.flash.R;
import com.mitaza.flash.utils.AppPreferences;
import com.mitaza.flash.utils.DownloadHelper;

import net.idik.lib.cipher.so.CipherClient;

/**
 * Settings screen. It changes the local password, toggles launch on start-up, checks for updates,
 * and resets the app behind an optional password.
 */
public class UserSettingsFragment extends Fragment {

    EditText mOldPassword;
    EditText mPassword;
    EditText mConformPassword;
    ProgressBar mLoading;
    CheckBox mRunOnStartCheckBox;
    Button mSaveButton;

    /**
     * Bound to the looper of the thread that creates the fragment. It is used later to hide the
     * progress bar.
     */
    private Handler handler = new Handler();

    // accessors used by the listener classes of this fragment
    static void showKeyboardFor(UserSettingsFragment fragment, View view) {
        fragment.showKeyboard(view);
    }

    static void startUpdateFor(UserSettingsFragment fragment, String url) {
        fragment.startUpdate(url);
    }

    /**
     * Show keyboard
     */
    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }

    }

    /**
     * Start apk download
     * @param url download url
     */
    private void startUpdate(String url) {
        // show progress
        showLoading();
        // download it
        new DownloadHelper(getActivity()).downloadUpdate(url);
        // hide progress after 10s
        handler.postDelayed(this::hideLoading,10000);
    }


    /**
     * Show password confirm dialog
     */
    private void showPasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Inflated without a parent, because the dialog provides its own container.
        final View view = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        final EditText password = view.findViewById(R.id.password);
        final Button enterButton = view.findViewById(R.id.enter_password);

        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();


        // The listener is set after show. It gets the typed field and the dialog so it can check
        // the entry and close the dialog.
        enterButton.setOnClickListener(new PasswordConfirmListener(this, password, dialog));
    }



    /**
     * Hide loading indicator
     */
    private void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    private void setupViews() {
        mOldPassword.setOnFocusChangeListener(new OldPasswordFocusListener(this));
        mConformPassword.setOnFocusChangeListener(new ConfirmPasswordFocusListener(this));
        mPassword.setOnFocusChangeListener(new NewPasswordFocusListener(this));
        // Launch on start-up stays on unless the stored flag says otherwise.
        mRunOnStartCheckBox.setChecked(AppPreferences.preferences.getBoolean("runOnStartUp", true));
        mRunOnStartCheckBox.setOnClickListener(new RunOnStartupToggleListener(this));
        // set save button primary focus
        mSaveButton.requestFocus();
    }

    /**
     * Show loading Indicator
     */
    private void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_settings, container, false);
        ButterKnife.bind(this, rootView);
        // Runs after binding because it uses the bound fields.
        setupViews();
        return rootView;
    }


    /**
     * Show simple toast message
     * @param message text to show
     */
    public void showMessage(String message) {
        // Long toast, so messages stay readable.
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }


    /**
     * Check for app updates
     */
    public void checkUpdate() {
        String url = CipherClient.url2();

        // Request a string response from the provided URL.
        AppInfoRequest stringRequest = new AppInfoRequest(this, Request.Method.POST, url,
                /**
                 * Info received
                 */
                new UpdateCheckResponseListener(this),
                /**
                 * Something went wrong
                 */
                new UpdateCheckErrorListener(this));

        // Add the request to the RequestQueue.
        Volley.newRequestQueue(getActivity()).add(stringRequest);

    }


    /**
     * Show reset app dialog
     */
    public void showResetDialog() {
        // Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // inflate layout
        View layout = getLayoutInflater().inflate(R.layout.dialog_message, null);

        // get dialog views
        Button button = layout.findViewById(R.id.yes_button);
        Button cancel = layout.findViewById(R.id.cancel_button);
        TextView dialogTitle = layout.findViewById(R.id.dialog_title);
        TextView dialogText = layout.findViewById(R.id.dialog_text);

        // set dialog texts
        button.setText(getResources().getString(R.string.reset));
        dialogText.setText(getResources().getString(R.string.reset_text));
        dialogTitle.setText(getResources().getString(R.string.reset_app));

        // Show the popup
        builder.setView(layout);
        // Built and shown before the listeners are set, so both buttons can close this dialog.
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // Reset button listener
        button.setOnClickListener(new LogoutClickListener(this, alertDialog));
        // Cancel button listener
        cancel.setOnClickListener(new DismissClickListener(this, alertDialog));
    }



    /**
     * user clicks app reset button.
     * shows password dialog if there is a password.
     *      or show confirm dialog if there is no password
     */
    public void onResetAppClicked() {
        // get user password from prefs
        String savedPassword = AppPreferences.preferences.getString("user_password","");
        // An empty stored password, which includes none saved, skips the prompt and goes straight
        // to the reset confirmation.
        if (savedPassword.isEmpty()){
            showResetDialog();
        }
        else {
            showPasswordDialog();
        }
    }


    /**
     * User clicks save password button.
     * This function called when save button clicked
     */
    public void savePassword(){
        // fields texts
        String password = mPassword.getText().toString();
        String confirmPassword = mConformPassword.getText().toString();
        String oldPassword = mOldPassword.getText().toString();

        // The old password must match the stored one first. With none stored, the old field must
        // be left empty.
        if(!AppPreferences.preferences.getString("user_password","").equals(oldPassword)){
            showMessage(getString(R.string.wrong_old_password));
            return;
        }

        // validate values
        if (password.isEmpty()||confirmPassword.isEmpty()) {
            showMessage(getString(R.string.pass_not_empty));
            return;
        }

        // Both entries need at least 5 characters, so "1234" is rejected and "12345" passes.
        if (!(password.length() >= 5) || !(confirmPassword.length() >= 5 )) {
            showMessage(getString(R.string.pass_only_5_digits));
            return;
        }

        // Matching is checked last, after each entry is valid on its own.
        if (!password.equals(confirmPassword)) {
            showMessage(getString(R.string.pass_must_be_same));
            return;
        }

        // show user a feedback
        showMessage(getString(R.string.password_saved));

        // Clear password inputs
        mOldPassword.setText("");
        // The inputs are cleared only after every check has passed.
        mPassword.setText("");
        mConformPassword.setText("");

        // save user password in shared preferences
        AppPreferences.editor.putString("user_password",password).commit();
    }
}
