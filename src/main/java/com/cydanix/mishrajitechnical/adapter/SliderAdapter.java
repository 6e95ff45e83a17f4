/*
 * Pages slider images in a ViewPager from sliderList, which callers fill before the pager requests
 * pages. instantiateItem inflates custom_slider, loads the model's image from the server, attaches
 * a CourseAndSlideClickListener, adds the page to the container and returns the page view as its
 * key; destroyItem removes that same view. The static fetchSingleCategory sends a category request
 * through VolleyApi and hands the reply to a ResponseHandler. It shows the adapter's progress
 * dialog before sending.
 */
package com.cydanix.mishrajitechnical.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.SliderModel;
import com.cydanix.mishrajitechnical.utils.CustomProgressDialog;
import com.cydanix.mishrajitechnical.utils.DisplayMessage;
import com.cydanix.mishrajitechnical.utils.SessionManager;
import com.cydanix.mishrajitechnical.utils.VolleyApi;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;

import app.content.ui.ResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class SliderAdapter extends PagerAdapter {

    public ArrayList<SliderModel> sliderList = new ArrayList<>();
    public final Context context;
    public final ProgressDialog progressDialog;
    public final SessionManager sessionManager;
    public final DisplayMessage displayMessage;

    public SliderAdapter(Context context) {
        this.context = context;
        progressDialog = CustomProgressDialog.getProgressDialog(this.context);
        sessionManager = new SessionManager(this.context);
        displayMessage = new DisplayMessage();
    }

    @Override
    public int getCount() {
        return sliderList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_slider, container, false);

        WrapContentDraweeView imageView = view.findViewById(R.id.imgSlider);

        // The model is taken by position, so sliderList must not shrink while the pager still
        // holds that page count.
        final SliderModel sliderModel = sliderList.get(position);
        String imagePath = "http://learning.example/crm/" + sliderModel.getImage();
        Uri uri = Uri.parse(imagePath);
        imageView.setImageURI(uri);

        // The listener receives the adapter and this page's model, so each page carries its own
        // slide data.
        imageView.setOnClickListener(new androidx.appcompat.widget.CourseAndSlideClickListener(12, this, sliderModel));

        // PagerAdapter expects instantiateItem to add the page to the container; without this the
        // page never appears.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the view added in instantiateItem, so casting it back to View and
        // removing it undoes that add.
        container.removeView((View)object);
    }

    public static void fetchSingleCategory(SliderAdapter adapter, final String category_id,  final String menu) {
        String url = "http://learning.example/crm/mobileapp11/getSingleCategory";
        // Shown before the request starts; nothing in this method hides it.
        adapter.progressDialog.show();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("category_id", category_id);
        hashMap.put("menu", menu);

        // The handler gets the adapter plus the same menu and category_id values sent in the
        // request map.
        ResponseHandler responseHandler = new ResponseHandler(1, adapter, menu, category_id);
        VolleyApi volleyApi = new VolleyApi(adapter.context,url,hashMap,responseHandler);
        volleyApi.getResponse();
    }
}
