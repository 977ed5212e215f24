/*
 * Sets up process-wide services once, when Android creates the application, and exposes the shared
 * state through static getters. onCreate stores the application context and builds a medium-length
 * date format for the device locale. It then configures the download manager, initialises
 * Backendless with ids read from string resources, names the publications directory and installs
 * the default Realm configuration. Each getter returns null until onCreate has run.
 */
package com.galsanex.dailyweightlosstips.best;

import android.app.Application;
import android.content.Context;

import com.aspsine.multithreaddownload.DownloadConfiguration;
import com.aspsine.multithreaddownload.DownloadManager;
import com.backendless.Backendless;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.text.DateFormat;
import java.util.Locale;

public class App extends Application {

    private static Context sContext;
    private static File sPublicationsDir;
    private static DateFormat sDateFormat;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is stored before the later steps because Backendless.initApp and the Realm builder
        // both read it through getContext().
        sContext = getApplicationContext();

        sDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());

        initDownloader();
        Backendless.initApp(getContext(), getResources().getString(R.string.backendless_app_id), getResources().getString(R.string.backendless_secret), getResources().getString(R.string.backendless_version));

        // This only names a path under internal storage; creating the File object does not create
        // the directory on disk.
        sPublicationsDir = new File(getFilesDir(), "Publication");

        RealmConfiguration realmConfig = new RealmConfiguration.Builder(getContext())
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(realmConfig);
    }

    private void initDownloader() {
        DownloadConfiguration configuration = new DownloadConfiguration();
        configuration.setMaxThreadNum(10);
        configuration.setThreadNum(3);
        DownloadManager.getInstance().init(getApplicationContext(), configuration);
    }

    public static Context getContext() {
        return sContext;
    }

    public static File getPublicationsDir() {
        return sPublicationsDir;
    }


    public static DateFormat getDateFormat() {
        return sDateFormat;
    }

}
