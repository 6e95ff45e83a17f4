/*
 * Handles a tap on one audio row. With no audio link it shows a short toast; otherwise it builds a
 * full URL and starts a MediaDownloadTask for that row's holder and position, passing the model's
 * id and title.
 */
package app.content.ui;

import android.view.View;
import android.widget.Toast;

import com.cydanix.mishrajitechnical.adapter.AudioListAdapter;
import com.cydanix.mishrajitechnical.model.AudioListModel;

public final class AudioClickListener implements View.OnClickListener {
  public final AudioViewHolder holder;
  public final AudioListAdapter adapter;
  public final int position;
  public final AudioListModel model;

  public AudioClickListener(
      AudioListAdapter adapter,
      AudioListModel model,
      AudioViewHolder holder,
      int position) {
    this.adapter = adapter;
    this.model = model;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
		AudioListAdapter adapter2 = adapter;
    AudioListModel model2 = model;
		if (model2.getAudio_link().equals("")) {
			Toast.makeText(adapter2.context, "Audio is not available.", Toast.LENGTH_SHORT).show();
		} else {
			String audio_link;
			// A link that already starts with http and ends with .mp3 is used as it is. Any other
			// non-empty link is treated as relative and appended to the fixed base address.
			if((audio_link =model2.getAudio_link()).startsWith("http") && (model2.getAudio_link().endsWith(".mp3"))){
				audio_link = model2.getAudio_link();
			}
			else{
				audio_link = "http://content-host.example/crm/";
				audio_link += model2.getAudio_link();
			}
			new MediaDownloadTask(adapter2, adapter2.context, holder, position, model2.getId(), model2.getAudio_title()).execute(new String[]{audio_link});
		}


  }
}
