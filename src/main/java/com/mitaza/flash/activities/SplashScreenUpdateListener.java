/*
 * Handles the update-check response. The body is parsed as JSON; on status success a custom dialog
 * offers the update, otherwise the response's message is shown as a long toast. The update button
 * gets MessageDialogOkListener with the dialog and the parsed object, so it can read the response
 * fields. The cancel button gets DialogDismissListener.
 */
package com.mitaza.flash.activities;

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

class SplashScreenUpdateListener implements Response.Listener<String> {
    final SplashScreen screen;

    SplashScreenUpdateListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onResponse(String response) {
        try {

            JSONObject mainObject = new JSONObject(response);
            String status = mainObject.optString("status");
            // Any other status, including a missing status field, takes the toast branch.
            if (status.equals("success")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(screen);
                // Inflated with no parent; setView then puts the view into the dialog's window.
                View view = screen.getLayoutInflater().inflate(R.layout.dialog_message, null);
                Button yes_button = view.findViewById(R.id.yes_button);
                Button no_button = view.findViewById(R.id.cancel_button);
                TextView message_title = view.findViewById(R.id.dialog_title);
                TextView message_text = view.findViewById(R.id.dialog_text);

                yes_button.setText(screen.getResources().getString(R.string.update));
                message_text.setText(screen.getResources().getString(R.string.update_message));
                message_title.setText(screen.getResources().getString(R.string.update_message_title));

                builder.setView(view);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();

                yes_button.setOnClickListener(new MessageDialogOkListener(this, alertDialog, mainObject));
                no_button.setOnClickListener(new DialogDismissListener(this, alertDialog));
            } else {
                // The application context is used for the toast, so it does not hold on to the
                // activity.
                Toast.makeText(screen.getApplicationContext(), mainObject.optString("message"), Toast.LENGTH_LONG).show();
            }

        } catch (JSONException e) {
            // A body that is not valid JSON is only logged, so the user sees neither a dialog nor
            // a toast.
            Log.e("TAG", e.getMessage());
            e.printStackTrace();
        }
    }
}
