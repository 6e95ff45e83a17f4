package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.database.Cursor;

import com.cydanix.mishrajitechnical.adapter.EbookListAdapter;
import com.cydanix.mishrajitechnical.adapter.PdfListAdapter;

import app.listeners.DeferredUiRunnable;

/**
 * Download progress poller, run on its own thread after DownloadManager.enqueue. It reads the
 * download downloadId from manager until it ends and shows the percentage in dialog. Mode 2
 * serves an EbookListAdapter and mode 3 a PdfListAdapter, held in adapter; DeferredUiRunnable 21
 * and 22 read the adapter back for the "Download Compeleted" toast.
 */
public final class DownloadProgressPoller implements Runnable {
    public final int mode;
    public final long downloadId;
    public final DownloadManager manager;
    public final ProgressDialog dialog;
    public final Object adapter;

    public DownloadProgressPoller(Object adapter, long downloadId, DownloadManager manager, ProgressDialog dialog, int mode) {
        this.mode = mode;
        this.downloadId = downloadId;
        this.manager = manager;
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        Activity activity;
        String label;
        int doneIndex;
        switch (mode) {
            case 2:
                activity = ((EbookListAdapter) adapter).activity;
                label = "Downloading E-book...";
                doneIndex = 21;
                break;
            default:
                // The PDF list adapter is built with its activity as the context.
                activity = (Activity) ((PdfListAdapter) adapter).context;
                label = "Downloading PDF...";
                doneIndex = 22;
                break;
        }
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        while (true) {
            Cursor cursor = manager.query(query);
            // No row means the download was removed, for example from the notification. The
            // dialog cannot be cancelled by the user, so it is closed here on every end.
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                dialog.dismiss();
                return;
            }
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            long downloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            cursor.close();
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                dialog.dismiss();
                activity.runOnUiThread(new DeferredUiRunnable(this, doneIndex));
                return;
            }
            if (status == DownloadManager.STATUS_FAILED) {
                dialog.dismiss();
                return;
            }
            // The total stays -1 until the server has sent the size.
            if (total > 0) {
                String message = label + (int) (downloaded * 100 / total) + "%";
                activity.runOnUiThread(() -> dialog.setMessage(message));
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException ex) {
                dialog.dismiss();
                return;
            }
        }
    }
}
