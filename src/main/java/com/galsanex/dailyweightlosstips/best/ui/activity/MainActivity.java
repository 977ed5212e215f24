/*
 * Hosts GalleryFragment directly in the activity's content view, with no layout of its own.
 */
package com.galsanex.dailyweightlosstips.best.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galsanex.dailyweightlosstips.best.ui.fragment.GalleryFragment;

/**
 * The launcher: shows the publication list.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After a recreation the fragment manager restores the existing fragment, so adding it
        // again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new GalleryFragment())
                    .commit();
        }
    }
}
