/*
 * Downloads an update package through the system DownloadManager and opens the saved file in a
 * viewer app once the download is reported finished. downloadUpdate registers a completion
 * receiver built around this helper, then enqueues a download to update.apk in the public
 * Downloads directory. handleDownloadComplete looks the download up by id and passes a successful
 * result to openDownloadedFile. That method turns file URIs into shareable content URIs and
 * finishes the activity once a viewer starts.
 */
package com.mitaza.flash.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.mitaza.flash.R;

import java.io.File;

public class DownloadHelper {

    /**
     * One receiver per helper; it is registered on the activity inside downloadUpdate.
     */
    private BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);
    private Activity activity;

    public DownloadHelper(Activity activity) {
        this.activity = activity;
    }

    final void handleDownloadComplete(Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // If no row matches the id, nothing is opened, but the cursor is still closed below.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String mediaType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            // Downloads that failed, are still pending or have no local URI are not opened.
            if (status == DownloadManager.STATUS_SUCCESSFUL && uri != null) {
                openDownloadedFile(context, Uri.parse(uri), mediaType);
            }
        }
        cursor.close();
    }

    private void openDownloadedFile(Context context, Uri uri, String mediaType) {
        if (uri != null) {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                File file = new File(uri.getPath());
                // Other apps are given a content URI instead of a raw file path. The authority,
                // package name plus ".provider", must match a FileProvider declared for the app,
                // or getUriForFile throws.
                uri = FileProvider.getUriForFile(activity, context.getApplicationContext().getPackageName() + ".provider", file);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, mediaType);
            // The read grant lets the receiving app open the content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
                // The activity is closed only after a viewer has started; if no app can handle the
                // file, a toast is shown and the activity stays open.
                activity.finish();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, context.getString(R.string.unable_to_open_file), Toast.LENGTH_LONG).show();
            }
        }
    }

    private String getMimeTypeFromUrl(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            type = mimeTypeMap.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    public void downloadUpdate(String link) {
        DownloadManager downloadManager;
        try {
            // A null or empty link does nothing: no receiver is registered and nothing is
            // enqueued.
            if ((link != null) && (!link.isEmpty())) {
                Uri uri = Uri.parse(link);
                // The receiver is registered before the download is enqueued, so the completion
                // broadcast cannot arrive unheard.
                activity.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setMimeType(getMimeTypeFromUrl(uri.toString()));
                request.setTitle("update.apk");
                request.setDescription("Downloading attachment..");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "update.apk");
                downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.enqueue(request);
            }
        } catch (IllegalStateException e) {
            Toast.makeText(activity, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }
    }
}
