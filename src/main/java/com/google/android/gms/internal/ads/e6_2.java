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
 * download b from manager c until it ends and shows the percentage in dialog d. Mode 2 serves an
 * EbookListAdapter and mode 3 a PdfListAdapter, held in e; DeferredUiRunnable 21 and 22 read the
 * adapter back from e for the "Download Compeleted" toast.
 */
public final class e6_2 implements Runnable {
    public final int a;
    public final long b;
    public final DownloadManager c;
    public final ProgressDialog d;
    public final Object e;

    public e6_2(Object adapter, long downloadId, DownloadManager manager, ProgressDialog dialog, int mode) {
        this.a = mode;
        this.b = downloadId;
        this.c = manager;
        this.d = dialog;
        this.e = adapter;
    }

    @Override
    public final void run() {
        Activity activity;
        String label;
        int doneIndex;
        switch (a) {
            case 2:
                activity = ((EbookListAdapter) e).activity;
                label = "Downloading E-book...";
                doneIndex = 21;
                break;
            default:
                // The PDF list adapter is built with its activity as the context.
                activity = (Activity) ((PdfListAdapter) e).context;
                label = "Downloading PDF...";
                doneIndex = 22;
                break;
        }
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(b);
        while (true) {
            Cursor cursor = c.query(query);
            // No row means the download was removed, for example from the notification. The
            // dialog cannot be cancelled by the user, so it is closed here on every end.
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                d.dismiss();
                return;
            }
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            long downloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            cursor.close();
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                d.dismiss();
                activity.runOnUiThread(new DeferredUiRunnable(this, doneIndex));
                return;
            }
            if (status == DownloadManager.STATUS_FAILED) {
                d.dismiss();
                return;
            }
            // The total stays -1 until the server has sent the size.
            if (total > 0) {
                String message = label + (int) (downloaded * 100 / total) + "%";
                activity.runOnUiThread(() -> d.setMessage(message));
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException ex) {
                d.dismiss();
                return;
            }
        }
    }
}
