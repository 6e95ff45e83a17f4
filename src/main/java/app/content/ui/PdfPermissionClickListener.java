package app.content.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cydanix.mishrajitechnical.adapter.PdfListAdapter;

/**
 * Download icon of a free PDF row. With the storage (below API 33) or media permission granted it
 * starts downloadPdf; otherwise it only asks for the permission, and the user taps again.
 */
public final class PdfPermissionClickListener implements View.OnClickListener {

    public final PdfListAdapter adapter;
    public final int position;

    /**
     * The position is the one captured at bind time.
     */
    public PdfPermissionClickListener(PdfListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.selectedPosition = position;
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(adapter.context, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) adapter.context, PdfListAdapter.READ_MEDIA_PERMISSION, 200);
            } else {
                adapter.downloadPdf();
            }
        } else {
            if (ContextCompat.checkSelfPermission(adapter.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) adapter.context, PdfListAdapter.READ_STORAGE_PERMISSION, 200);
            } else {
                adapter.downloadPdf();
            }
        }
    }
}
