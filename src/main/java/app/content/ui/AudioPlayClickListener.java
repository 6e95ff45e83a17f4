/*
 * Opens the audio player screen for a tapped row, passing the row position and the adapter's whole
 * audio list as extras. Any player still held statically by AudioPlayerRendaringActivity is
 * released first.
 */
package app.content.ui;

import android.content.Intent;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.AudioPlayerRendaringActivity;
import com.cydanix.mishrajitechnical.adapter.MyAudioAdapter;

/**
 * Handles a tap to play an audio file.
 */
public final class AudioPlayClickListener implements View.OnClickListener {

    public final MyAudioAdapter adapter;
    public final int position;

    public AudioPlayClickListener(MyAudioAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (AudioPlayerRendaringActivity.player != null) {
            AudioPlayerRendaringActivity.releaseExoPlayer();
        }
        Intent intent = new Intent(adapter.context, AudioPlayerRendaringActivity.class);
        // The start item is given as an index into the list sent alongside, e.g. 2 means the third
        // entry.
        intent.putExtra("position", position);
        intent.putExtra("list", adapter.audioList);
        adapter.context.startActivity(intent);
    }
}
