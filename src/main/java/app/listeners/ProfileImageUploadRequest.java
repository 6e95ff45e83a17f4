package app.listeners;

import android.graphics.Bitmap;

import com.android.volley.Request;
import com.cydanix.mishrajitechnical.activity.ProfileNewActivity;
import com.cydanix.mishrajitechnical.utils.VolleyMultipartRequest;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public final class ProfileImageUploadRequest extends VolleyMultipartRequest {

    public final ProfileNewActivity activity;

    public ProfileImageUploadRequest(ProfileNewActivity activity, ProfileNewActivity context, ProfileImageResponseListener mmListener, UploadErrorListener mmErrorListener) {
        super(context,
                Request.Method.POST,
                "http://edu-portal.example/crm/mobileapp11/editProfile",
                mmListener,
                mmErrorListener);

        this.activity=activity;
    }

    /*
     * The only parameter sent with the image
     * is the status
     * */
    @Override
    public Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        params.put("status","image");
        return params;
    }


    /*
     * Here we are passing image by naming it with the current time
     * */
    @Override
    public Map<String, DataPart> getByteData() {
        Map<String, DataPart> params = new HashMap<>();

        long imageName =System.currentTimeMillis();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();      //Create a new byte array output stream.
        activity.selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);       //Compress the bitmap and write the compressed data to a stream.
        params.put("filename", new DataPart(imageName+".jpeg", byteArrayOutputStream.toByteArray()));     //JPEG bytes of the selected bitmap.
        return params;
    }
}
