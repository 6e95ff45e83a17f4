/*
 * Shows one course passed in the Intent as a serialized CourseListModel: title, item counts, an
 * HTML description, and either a YouTube embed or a cover image. The model's is_paid value picks
 * the layout. The literal string "null" shows validity, prices, discount and a buy button; any
 * other value is shown as the expiry date and hides the price and buy rows. The model is also
 * stored in the static courseModel, which shareData reads to put the course id into a Firebase
 * dynamic link. Clicks go to one listener class with an index per control.
 */
package com.cydanix.mishrajitechnical.activity;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.cydanix.mishrajitechnical.BaseActivity;
import com.cydanix.mishrajitechnical.R;
import com.cydanix.mishrajitechnical.model.CourseListModel;
import com.cydanix.mishrajitechnical.utils.WrapContentDraweeView;

import app.listeners.CourseWhatsappClickListener;
import app.listeners.CourseDetailClickListener;
import app.listeners.ShareLinkCompleteListener;

import java.net.MalformedURLException;
import java.net.URL;

public class CourseDetailActivity extends BaseActivity {
    public CourseDetailActivity detailContext;
    public RelativeLayout rootLayout;
    public WrapContentDraweeView courseImage;
    public WebView videoWebView;
    public AppCompatTextView courseTitleText, totalPdfText, totalVideoText, totalMockText;
    public WebView descriptionWebView;

    public RelativeLayout durationLayout, expireLayout, priceLayout;
    public AppCompatTextView validityText, expireDateText, salePriceText, showPriceText, offPercentText;
    public AppCompatButton continueButton, buyNowButton;

    /**
     * Wraps the server's description HTML. Images are scaled to the view's width, the montserrat
     * font loads from the app's resources, and body text is grey, justified and 15px.
     */
    public final String htmlHead = "<html><head><style type=\"text/css\">img{display: inline;height: auto !important;width: 100%;max-width: 100%;}@font-face{font-family: montserrat;src: url(\"file:///android_res/font/montserrat.ttf\")}body{font-family: montserrat; color: #807F7F; text-align: justify; line-height:20px; font-size:15px;}</style></head><body>";
    public final String htmlTail = "</body></html>";

    public AppCompatImageView whatsappImage;

    public ImageView backButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);

        backButton=findViewById(R.id.back_btn_iv);
        detailContext=this;
        rootLayout=findViewById(R.id.rlRoot);

        whatsappImage = findViewById(R.id.imgWhatsapp);
        Glide.with(this).asGif().load(R.drawable.img_whatsapp2).into(whatsappImage);
        whatsappImage.setOnClickListener(new CourseWhatsappClickListener(this));

        courseImage = findViewById(R.id.imgCourse);
        videoWebView=findViewById(R.id.videoCourse);
        // JavaScript is enabled so the embedded YouTube iframe can run; long-click is turned off
        // on both web views.
        videoWebView.getSettings().setJavaScriptEnabled(true);
        videoWebView.setLongClickable(false);

        courseTitleText=findViewById(R.id.txtCourse);
        totalPdfText=findViewById(R.id.txtTotalPdf);
        totalVideoText=findViewById(R.id.txtTotalVideo);
        totalMockText=findViewById(R.id.txtTotalMock);
        descriptionWebView=findViewById(R.id.wvDescription);
        descriptionWebView.getSettings().setJavaScriptEnabled(true);
        descriptionWebView.setLongClickable(false);

        validityText=findViewById(R.id.txtValidity);
        durationLayout=findViewById(R.id.rlDuration);
        expireDateText=findViewById(R.id.txtExpireDate);
        expireLayout=findViewById(R.id.rlExpire);
        salePriceText=findViewById(R.id.txtSalePrice);
        showPriceText=findViewById(R.id.txtShowPrice);
        offPercentText=findViewById(R.id.txtOffPercent);
        priceLayout=findViewById(R.id.rlPrice);

        continueButton=findViewById(R.id.btnContinue);
        buyNowButton=findViewById(R.id.btnBuyNow);

        backButton.setOnClickListener(new CourseDetailClickListener(this, 0));

        // The static courseModel is set before any branch reads it; after this, model and
        // courseModel are the same object.
        CourseListModel model=(CourseListModel) getIntent().getSerializableExtra("courseModel");
        courseModel=model;
        // An is_paid value equal to the literal string "null" means a course not yet owned; any
        // other value is text shown as the expiry date.
        if(courseModel.getIs_paid().equals("null")){
            // A validity1 other than "0" is a day count, e.g. "30" shows "30 Day(S)"; otherwise
            // validity is shown as given.
            if(!courseModel.getValidity1().equals("0"))
                validityText.setText(courseModel.getValidity1()+" Day(S)");
            else
                validityText.setText(courseModel.getValidity());
            showPriceText.setText("₹ "+courseModel.getPrice());
            showPriceText.setPaintFlags(showPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            salePriceText.setText("₹ "+courseModel.getSale_price());
            // Discount percent from list and sale price, e.g. price 1000 and sale 750 give
            // (250/1000)*100 = 25, shown as "25.00% Off". A zero price gives 0 instead of dividing
            // by zero.
            double off=Double.parseDouble(courseModel.getPrice())==0 ? 0 : (((Double.parseDouble(courseModel.getPrice())-Double.parseDouble(courseModel.getSale_price()))/Double.parseDouble(courseModel.getPrice()))*100);
            offPercentText.setText(String.format("%.2f", off)+"% Off");

            expireLayout.setVisibility(View.GONE);
            durationLayout.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.VISIBLE);

            buyNowButton.setVisibility(View.VISIBLE);
            continueButton.setVisibility(View.VISIBLE);
        }
        else{
            expireDateText.setText(courseModel.getIs_paid());
            durationLayout.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);

            buyNowButton.setVisibility(View.GONE);
            continueButton.setVisibility(View.VISIBLE);
            expireLayout.setVisibility(View.VISIBLE);
        }

        // An empty video field shows the cover image instead; an image path not starting with http
        // is joined to the server's base path.
        if(model.getVideo().equals("")){
            if(model.getImage().startsWith("http"))
                courseImage.setImageURI(model.getImage());
            else
                courseImage.setImageURI("http://courses.example/crm/"+model.getImage());
        }
        else{
                String link = model.getVideo();
                String videoId = null;
                // Short links: take the text after youtu.be/ and cut at the first ?, & or #, e.g.
                // youtu.be/abc123?t=5 gives abc123.
                if(link.contains("youtu.be/")){
                    String[] parts = link.split("youtu.be/");
                    videoId = parts[1].split("[?&#]")[0];
                }else {
                    // Full links: split the query on & and then on =, and keep the value of v,
                    // e.g. v=abc123&list=x gives abc123. With no query the list of parameters is
                    // empty, and a malformed URL is only logged.
                    URL url = null;
                    try {
                        url = new URL(link);
                        String[] params = url.getQuery() == null ? new String[0] : url.getQuery().split("&");
                        for (String param : params){
                            String[] pair = param.split("=");
                            if (pair[0].equals("v")){
                                videoId = pair[1];
                            }
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
            // The id goes into a fixed 326x206 iframe on YouTube's embed path, and the page loads
            // with no base URL.
            String temp="<html><body><iframe style=\"border:0; height:206px; width:326px; padding:0px; margin:0px\" src=\"https://www.youtube.com/embed/"+videoId+"\" frameborder=\"0\" allow=\"accelerometer; autoplay;\"></iframe></body></html>";
            videoWebView.loadDataWithBaseURL(null, temp, "text/html", "utf-8",null);
        }

        courseTitleText.setText(model.getTitle());
        totalPdfText.setText(model.getTotal_pdf()+" PDF");
        totalVideoText.setText(model.getTotal_video()+" Video");
        totalMockText.setText(model.getTotal_mock()+" Mock Test");
        // The same button reads View Demo for a course not yet owned and View Course otherwise;
        // its click index is 1 in both cases.
        if(model.getIs_paid().equals("null"))
            continueButton.setText("View Demo");
        else
            continueButton.setText("View Course");
        // The description is placed between htmlHead and htmlTail as raw HTML, not escaped.
        String html=htmlHead+model.getDescription()+htmlTail;
        descriptionWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        // Indexes: back 0, continue 1, buy now 2, share 3.
        continueButton.setOnClickListener(new CourseDetailClickListener(this, 1));
        buyNowButton.setOnClickListener(new CourseDetailClickListener(this, 2));
        findViewById(R.id.imgShare).setOnClickListener(new CourseDetailClickListener(this, 3));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()== android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // Static: the subject and video rows opened from this course (SubjectViewHolder, VideoViewHolder)
    // read it as the course being studied.
    public static CourseListModel courseModel;

    /**
     * Builds a long dynamic link whose inner link carries the course id as the course parameter,
     * with apn naming the Android package and afl the store page to fall back on. It then asks
     * Firebase for a short link asynchronously, and ShareLinkCompleteListener receives the result.
     * courseModel must be set, which onCreate does.
     */
    public void shareData() {

        String link= "https://courses.example/?link=http://courses.example/?course="+courseModel.getId()+"&apn=com.cydanix.mishrajitechnical&afl=https://play.google.com/store/apps/details?id=com.cydanix.mishrajitechnical";

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(link))
                .buildShortDynamicLink().addOnCompleteListener(new ShareLinkCompleteListener(this));
    }
}
