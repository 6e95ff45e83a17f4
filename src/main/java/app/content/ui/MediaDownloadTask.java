package app.content.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TeeDataSource;
import com.cydanix.mishrajitechnical.activity.CoursePdfWebNewActivity;
import com.cydanix.mishrajitechnical.adapter.AudioListAdapter;
import com.cydanix.mishrajitechnical.adapter.CoursePdfListAdapter;
import com.cydanix.mishrajitechnical.model.AudioListModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Downloads the URL given to execute() into outputFile in the background, showing the progress on
 * the row's holder. The bytes are read through a TeeDataSource, whose FileDataSink writes them to
 * output. Audio goes to Download/FileA/<id>@<title>; a PDF in "download" mode goes to
 * Download/File/<id>@<title>, and in "view" mode to a cache file that is opened at once and
 * deleted by the screens when the viewing ends.
 */
public final class MediaDownloadTask extends AsyncTask<String, Integer, String> {

    public final AudioListAdapter audioAdapter;
    public final AudioViewHolder audioHolder;
    public final CoursePdfListAdapter pdfAdapter;
    public final PdfDownloadViewHolder pdfHolder;
    /**
     * "audio" for the audio list, otherwise the PDF mode: "view" or "download".
     */
    public final String mode;
    public final Context context;
    public final int position;
    public final String id;
    public final String title;
    public final File outputFile;
    // opened and closed by FileDataSink
    public FileOutputStream output;

    public MediaDownloadTask(AudioListAdapter adapter, Context context, AudioViewHolder holder, int position, String id, String title) {
        this.audioAdapter = adapter;
        this.audioHolder = holder;
        this.pdfAdapter = null;
        this.pdfHolder = null;
        this.mode = "audio";
        this.context = context;
        this.position = position;
        this.id = id;
        this.title = title;
        this.outputFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/FileA", id + "@" + title);
    }

    public MediaDownloadTask(CoursePdfListAdapter adapter, String mode, Context context, PdfDownloadViewHolder holder, int position, String id, String title) {
        this.audioAdapter = null;
        this.audioHolder = null;
        this.pdfAdapter = adapter;
        this.pdfHolder = holder;
        this.mode = mode;
        this.context = context;
        this.position = position;
        this.id = id;
        this.title = title;
        if (mode.equals("view")) {
            this.outputFile = new File(context.getCacheDir(), id + "@" + title);
        } else {
            this.outputFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/File", id + "@" + title);
        }
    }

    @Override
    public void onPreExecute() {
        if (audioHolder != null) {
            audioHolder.downloadIcon.setVisibility(View.GONE);
            audioHolder.progressBar.setProgress(0);
            audioHolder.progressText.setText("0%");
            audioHolder.progressLayout.setVisibility(View.VISIBLE);
        } else {
            pdfHolder.progressBar.setProgress(0);
            pdfHolder.subtitleText.setText("0%");
            pdfHolder.overlayLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the saved file's path, or null when the download failed; a partial file is deleted.
     */
    @Override
    public String doInBackground(String... urls) {
        outputFile.getParentFile().mkdirs();
        DataSource dataSource = new TeeDataSource(
                new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true).createDataSource(),
                new FileDataSink(this));
        try {
            try {
                long length = dataSource.open(new DataSpec(Uri.parse(urls[0])));
                byte[] buffer = new byte[8192];
                long total = 0;
                int read;
                while ((read = dataSource.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) {
                    total += read;
                    // Without a known length only the end is reported.
                    if (length != C.LENGTH_UNSET && length > 0) {
                        publishProgress((int) (total * 100 / length));
                    }
                }
            } finally {
                dataSource.close();
            }
            return outputFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            outputFile.delete();
            return null;
        }
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        if (audioHolder != null) {
            audioHolder.progressBar.setProgress(values[0]);
            audioHolder.progressText.setText(values[0] + "%");
        } else {
            pdfHolder.progressBar.setProgress(values[0]);
            pdfHolder.subtitleText.setText(values[0] + "%");
        }
    }

    public static void replaceModel(ArrayList<AudioListModel> list, AudioListModel model, AudioListModel downloaded) {
        int index = list.indexOf(model);
        if (index != -1) {
            list.set(index, downloaded);
        }
    }

    @Override
    public void onPostExecute(String path) {
        if (audioHolder != null) {
            audioHolder.progressLayout.setVisibility(View.GONE);
            if (path == null) {
                audioHolder.downloadIcon.setVisibility(View.VISIBLE);
                Toast.makeText(context, "Download failed.", Toast.LENGTH_SHORT).show();
                return;
            }
            // The row keeps showing "downloaded" when it is bound again. One new model replaces the
            // old one in the searched (full), the shown and the free list, so the lists keep
            // sharing it.
            for (AudioListModel model : new ArrayList<AudioListModel>(audioAdapter.filteraudioList)) {
                if (model.getId().equals(id)) {
                    AudioListModel downloaded = new AudioListModel(model.getId(), model.getAudio_title(), model.getAudio_link(), model.getStatus(), outputFile.getName());
                    replaceModel(audioAdapter.filteraudioList, model, downloaded);
                    replaceModel(audioAdapter.audioList, model, downloaded);
                    replaceModel(audioAdapter.audioListFree, model, downloaded);
                }
            }
            audioHolder.downloadedText.setVisibility(View.VISIBLE);
            Toast.makeText(context, "Download Completed", Toast.LENGTH_SHORT).show();
            return;
        }
        pdfHolder.overlayLayout.setVisibility(View.GONE);
        if (path == null) {
            Toast.makeText(context, "Download failed.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mode.equals("view")) {
            // The adapter's screen deletes fileout when it comes back; the viewer deletes its
            // file too.
            pdfAdapter.fileout = outputFile;
            Intent intent = new Intent(context, CoursePdfWebNewActivity.class);
            intent.putExtra("url", path);
            context.startActivity(intent);
        } else {
            pdfAdapter.pdfList.get(position).setIsDownloadOff(outputFile.getName());
            pdfHolder.image.setVisibility(View.GONE);
            pdfHolder.statusText.setVisibility(View.VISIBLE);
            Toast.makeText(context, "Download Completed", Toast.LENGTH_SHORT).show();
        }
    }
}
