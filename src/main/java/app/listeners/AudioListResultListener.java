/*
 * Turns the audio-list server response into list rows for AudioListActivity, then shows either the
 * list or an error text. Success parses the "audio_list" array and pairs each entry with a file
 * already present in the "FileA" folder under the app's external Downloads directory. It fills the
 * activity's audioList and searchResults, then builds a new AudioListAdapter that shares those
 * lists. Error and both outcomes of Success end the same way: a RefreshStopRunnable is posted to
 * the swipe refresh layout and the progress dialog is dismissed.
 */
package app.listeners;

import android.os.Environment;
import android.view.View;

import com.cydanix.mishrajitechnical.activity.AudioListActivity;
import com.cydanix.mishrajitechnical.adapter.AudioListAdapter;
import com.cydanix.mishrajitechnical.model.AudioListModel;
import com.cydanix.mishrajitechnical.utils.VolleyResultListner;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AudioListResultListener implements VolleyResultListner {
    public final AudioListActivity activity;

    public AudioListResultListener(final AudioListActivity passed){
        this.activity=passed;
    }


    @Override
    public void Error(final String message) {
        // Same wind-down as Success, with the server's message shown in the error text in place of
        // the list.
        this.activity.swipeRefreshLayout.post(new com.bumptech.glide.load.engine.RefreshStopRunnable(this.activity, 28));
        this.activity.progressDialog.dismiss();
        this.activity.errorText.setText(message);
        this.activity.errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void Success(final String message) {
        try {
            final JSONObject object=new JSONObject(message);
            final File folder=new File(this.activity.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+"/FileA");
            // listFiles returns null when the folder does not exist, which the null check below
            // allows for; in that case no entry gets a matching file.
            final File[] fileNames=folder.listFiles();
            final JSONArray audioArray=object.getJSONArray("audio_list");
            for(int i=0;i<audioArray.length();i++){
                final JSONObject audioObject=audioArray.getJSONObject(i);
                // a stored file is matched by the part of its name before "@"
                String fileName="0";
                if(fileNames!=null){
                    for (int fi = 0; fi < fileNames.length; fi++) {
                        if(fileNames[fi].getName().contains("@")) {
                            if (fileNames[fi].getName().split("@")[0].equals(audioObject.getString("id"))) {
                                fileName = fileNames[fi].getName();
                                break;
                            }
                        }
                    }
                }
                // Each field is read with getString, so an entry missing any of these five keys
                // throws and sends the whole response to the catch block.
                final AudioListModel model=new AudioListModel(audioObject.getString("id"),audioObject.getString("audio_title"),audioObject.getString("audio_link"),audioObject.getString("status"),fileName);
                this.activity.audioList.add(model);
                // Only entries whose status is exactly "0" also go to searchResults, which the
                // adapter later receives as audioListFree.
                if(audioObject.getString("status").equals("0")){
                    this.activity.searchResults.add(model);
                }
            }
            if(this.activity.audioList.size()>0){
                this.activity.errorText.setVisibility(View.GONE);
                // The paid flag given to the adapter comes from the "subcat_is_paid" extra only
                // when a "main_cat_id" extra is present; otherwise "0" is passed.
                if(this.activity.getIntent().hasExtra("main_cat_id")){
                    this.activity.adapter=new AudioListAdapter(this.activity.activity,this.activity.getIntent().getStringExtra("category_id"),this.activity.getIntent().getStringExtra("category"),this.activity.getIntent().getStringExtra("subcat_is_paid"));
                }
                else{
                    this.activity.adapter=new AudioListAdapter(this.activity.activity,this.activity.getIntent().getStringExtra("category_id"),this.activity.getIntent().getStringExtra("category"),"0");
                }
                // audioList and filteraudioList point to the same list object, so a change made
                // through one is seen through the other; audioListFilter is reset to null.
                this.activity.adapter.audioList=this.activity.audioList;
                this.activity.adapter.audioListFree=this.activity.searchResults;
                this.activity.adapter.filteraudioList=this.activity.audioList;
                this.activity.adapter.audioListFilter=null;
                // The search query is cleared with submit set to false, so no query submission is
                // fired.
                this.activity.searchView.setQuery(null, false);

                this.activity.audioRecyclerView.setAdapter(this.activity.adapter);
                this.activity.audioRecyclerView.setVisibility(View.VISIBLE);
            }
            else{
                this.activity.audioRecyclerView.setVisibility(View.GONE);
                this.activity.errorText.setText("No Record Found");
                this.activity.errorText.setVisibility(View.VISIBLE);
            }
            this.activity.swipeRefreshLayout.post(new com.bumptech.glide.load.engine.RefreshStopRunnable(this.activity, 28));

            this.activity.progressDialog.dismiss();
        }
        catch (final JSONException e) {
            e.printStackTrace();
            this.activity.swipeRefreshLayout.post(new com.bumptech.glide.load.engine.RefreshStopRunnable(this.activity, 28));
            this.activity.progressDialog.dismiss();
            this.activity.errorText.setText("Something went wrong.");
            this.activity.errorText.setVisibility(View.VISIBLE);
        }

    }
}
