package com.cydanix.mishrajitechnical;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The common parent of the app's screens. Listeners that serve several screens hold a screen as a
 * BaseActivity and cast it to the one they were given.
 */
public class BaseActivity extends AppCompatActivity {
}
