package com.galsanex.dailyweightlosstips.best.util;

import java.text.DecimalFormat;

public class Utils {

    private static final DecimalFormat MEGABYTES = new DecimalFormat("0.00");

    /**
     * Size text shown beside the progress bar, in megabytes, e.g. "1.20M/3.45M".
     */
    public static String getDownloadPerSize(long finished, long length) {
        // 1048576 bytes make one megabyte. The replace keeps a dot where the locale writes a
        // comma.
        return MEGABYTES.format(finished / 1048576d).replace(',', '.') + "M/"
                + MEGABYTES.format(length / 1048576d).replace(',', '.') + "M";
    }
}
