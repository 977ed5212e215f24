package com.galsanex.dailyweightlosstips.best.util;

import java.util.Locale;

/**
 * Builds the HTML of one page; ViewerAdapter fills in the tokens #path#, #width# and #height#
 * and rescales the viewport.
 */
public class HTMLCreator {

    /**
     * The page's image slices pag/NNN_S.jpg (page and slice 1-based), stacked from top to bottom;
     * null when there is no page or no slice to show.
     */
    public static String createHTML(int page, Integer slices) {
        // Zero, negative or null input yields null rather than an empty page.
        if (page < 1 || slices == null || slices < 1) {
            return null;
        }
        StringBuilder html = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1, minimum-scale=1\"/></head>"
                + "<body style=\"margin:0\"><div style=\"width:#width#px;height:#height#px\">");
        for (int slice = 1; slice <= slices; slice++) {
            // %03d pads the page number: page 7, slice 2 gives #path#007_2.jpg. Each slice gets
            // 100/slices percent of the height, so 3 slices get 33% each.
            html.append(String.format(Locale.US, "<img src=\"#path#%03d_%d.jpg\" style=\"display:block;width:100%%;height:%d%%\"/>", page, slice, 100 / slices));
        }
        return html.append("</div></body></html>").toString();
    }
}
