/*
 * Handles the reply to the update check. It parses the reply as JSON. When status is success, it
 * shows an update dialog whose yes button acts on the parsed object and whose cancel button closes
 * it; any other status shows the server's message in a long toast.
 */
package com.mitaza.flash.fragment;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.mitaza.flash.R;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateCheckResponseListener implements Response.Listener<String> {
    final UserSettingsFragment fragment;

    UpdateCheckResponseListener(final UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        JSONObject jsonObject;
        // A null body is ignored and shows nothing.
        if (response != null) {
            try {
                jsonObject = new JSONObject(response);
                // optString does not throw on a missing key, so a reply without status goes to the
                // toast branch.
                if (jsonObject.optString("status").equals("success")) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                    // Inflated with a null parent because the dialog supplies its own window.
                    final View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_message, null);
                    final Button yesButton = dialogView.findViewById(R.id.yes_button);
                    final Button cancelButton = dialogView.findViewById(R.id.cancel_button);
                    final TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
                    final TextView dialogText = dialogView.findViewById(R.id.dialog_text);
                    yesButton.setText(fragment.getResources().getString(R.string.update));
                    dialogText.setText(fragment.getResources().getString(R.string.update_message));
                    dialogTitle.setText(fragment.getResources().getString(R.string.update_message_title));
                    builder.setView(dialogView);
                    // The dialog is created before the listeners are attached so that both
                    // listeners can hold a reference to it.
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // The yes listener gets the whole JSON object, so it can read fields beyond
                    // status.
                    yesButton.setOnClickListener(new ServerMessageDialogListener(this, dialog, jsonObject));
                    cancelButton.setOnClickListener(new DialogDismissListener(this, dialog));
                } else {
                    Toast.makeText(fragment.getContext(), jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                // Malformed JSON is logged under the tag "TAG" and shows the user nothing.
                Log.e("TAG", e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
