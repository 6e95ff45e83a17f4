package files;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.cydanix.mishrajitechnical.activity.CoursePdfWebNewActivity;
import com.cydanix.mishrajitechnical.adapter.CoursePdfListAdapter;
import com.cydanix.mishrajitechnical.adapter.MyPdfAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a saved PDF in CoursePdfWebNewActivity. That viewer deletes the file it shows, so the
 * saved file is first copied in the background to a cache file. The copy is kept in the adapter's
 * fileout, which the list screen deletes when the viewing ends.
 */
public final class PdfOpenTask extends AsyncTask<Void, Void, File> {

    public final CoursePdfListAdapter coursePdfAdapter;
    public final MyPdfAdapter myPdfAdapter;
    public final Context context;
    public final String path;

    public PdfOpenTask(CoursePdfListAdapter adapter, Context context, String path) {
        this.coursePdfAdapter = adapter;
        this.myPdfAdapter = null;
        this.context = context;
        this.path = path;
    }

    public PdfOpenTask(MyPdfAdapter adapter, Context context, String path) {
        this.coursePdfAdapter = null;
        this.myPdfAdapter = adapter;
        this.context = context;
        this.path = path;
    }

    /**
     * Returns the copy, or null when the saved file cannot be read; a partial copy is deleted.
     */
    @Override
    public File doInBackground(Void... params) {
        File source = new File(path);
        File copy = new File(context.getCacheDir(), source.getName());
        try {
            InputStream input = new FileInputStream(source);
            try {
                OutputStream output = new FileOutputStream(copy);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                    }
                } finally {
                    output.close();
                }
            } finally {
                input.close();
            }
            return copy;
        } catch (IOException e) {
            e.printStackTrace();
            copy.delete();
            return null;
        }
    }

    @Override
    public void onPostExecute(File copy) {
        if (copy == null) {
            Toast.makeText(context, "PDF is not available.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (coursePdfAdapter != null) {
            coursePdfAdapter.fileout = copy;
        } else {
            myPdfAdapter.fileout = copy;
        }
        Intent intent = new Intent(context, CoursePdfWebNewActivity.class);
        // The "url" extra is read as a local file path.
        intent.putExtra("url", copy.getAbsolutePath());
        context.startActivity(intent);
    }
}
