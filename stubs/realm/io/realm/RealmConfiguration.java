/*
 * Stand-in for Realm 1.x's RealmConfiguration (see Realm): names the file in the files folder.
 */
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {

    private final File mFile;
    private final boolean mDeleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        mFile = builder.mFile;
        mDeleteRealmIfMigrationNeeded = builder.mDeleteRealmIfMigrationNeeded;
    }

    public String getPath() {
        return mFile.getAbsolutePath();
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return mDeleteRealmIfMigrationNeeded;
    }

    public static class Builder {

        private final File mFile;
        private boolean mDeleteRealmIfMigrationNeeded;

        public Builder(Context context) {
            mFile = new File(context.getFilesDir(), "default.realm");
        }

        public Builder deleteRealmIfMigrationNeeded() {
            mDeleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
