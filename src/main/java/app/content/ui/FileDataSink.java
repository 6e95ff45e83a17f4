/*
 * Lets an ExoPlayer data source write straight into a MediaDownloadTask's file. open creates a
 * stream on the task's outputFile and stores it in the task's output field; write and close use
 * that shared stream, so open must run first.
 */
package app.content.ui;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileDataSink implements DataSink {
  public final MediaDownloadTask task;

  public FileDataSink(MediaDownloadTask task) {
    this.task = task;
  }

  @Override
  public final void close() throws IOException {
    task.output.close();
  }

  @Override
  public final void open(DataSpec dataSink) throws FileNotFoundException {
    MediaDownloadTask task2 = task;
    File outputFile = task2.outputFile;
    task2.output = new FileOutputStream(outputFile);
  }

  @Override
  public final void write(byte[] buffer, int offset, int length) throws IOException {
    task.output.write(buffer, offset, length);
  }
}
