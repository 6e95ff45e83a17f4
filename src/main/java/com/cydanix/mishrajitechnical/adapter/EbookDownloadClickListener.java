/*
 * Starts an e-book download for the tapped row, first asking for the media or storage read
 * permission when it is missing.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class EbookDownloadClickListener implements View.OnClickListener {
    public final EbookListAdapter.ViewHolder holder;

    public EbookDownloadClickListener(EbookListAdapter.ViewHolder holder){
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // The position is stored on the adapter before anything else, because startDownload takes
        // no argument and the permission request branch does not start the download itself.
        holder.adapter.selectedPosition = holder.getAdapterPosition();
        // API level 33 and above check READ_MEDIA_IMAGES, and older levels check
        // READ_EXTERNAL_STORAGE; both requests use request code 200.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(holder.adapter.context, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(holder.adapter.activity, EbookListAdapter.MEDIA_PERMISSIONS, 200);
            else
                holder.adapter.startDownload();
        } else {
            if (ContextCompat.checkSelfPermission(holder.adapter.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(holder.adapter.activity, EbookListAdapter.STORAGE_PERMISSIONS, 200);
            } else
                holder.adapter.startDownload();
        }
    }
}
