package com.cydanix.mishrajitechnical;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The common parent of the app's screens. Listeners that serve several screens hold a screen as a
 * BaseActivity and cast it to the one they were given. The screens' layouts hold Fresco image
 * views, so Fresco is started before the first of them is inflated.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(getApplicationContext());
        }
        super.onCreate(savedInstanceState);
    }
}
