/*
 * Builds its screen in code: one padded TextView with the app name and, on the next line, the
 * installed version name.
 */
package com.galsanex.dailyweightlosstips.best.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.galsanex.dailyweightlosstips.best.R;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String version;
        try {
            // The lookup is for the app's own package, and if it is not found the version is
            // empty, so only the name shows.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }

        TextView textView = new TextView(this);
        // Padding is in pixels, not density-independent units.
        textView.setPadding(32, 32, 32, 32);
        textView.setText(getString(R.string.app_name) + "\n" + version);
        setContentView(textView);
    }
}
