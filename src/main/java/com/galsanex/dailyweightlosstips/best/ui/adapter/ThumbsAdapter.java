/*
 * Supplies one thumbnail per publication page for a grid, with the count taken from the
 * publication's page count. Each getView builds a new ImageView and has Picasso load that page's
 * thumbnail file from the publication's tmb folder. The cell's size depends on the API level.
 */
package com.galsanex.dailyweightlosstips.best.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galsanex.dailyweightlosstips.best.App;
import com.galsanex.dailyweightlosstips.best.model.PublicationInfo;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class ThumbsAdapter extends BaseAdapter {

    private Context mContext;
    private PublicationInfo mPublicationInfo;
    private Map<Integer,Bitmap> cache;

    public ThumbsAdapter(Context c, PublicationInfo publicationInfo){
        cache = new HashMap<>();
        mContext = c;
        mPublicationInfo = publicationInfo;
    }

    public int getCount() {
        return mPublicationInfo.getPublicationPagesCount();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }
// create a new ImageView for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(mContext);

        // Thumbnail files are numbered from 1 and zero-padded to three digits, so position 0 loads
        // 001.jpg and position 11 loads 012.jpg.
        int thumbIndex = position + 1;

        try {
            Picasso.with(mContext).load(new File(App.getPublicationsDir()+ File.separator+mPublicationInfo.getPublicationObjectId()+File.separator+"tmb"+File.separator+String.format("%03d",thumbIndex)+".jpg")).into(imageView);

            // Before API 11 the cell is 180x262 with 3 px padding; from API 11 it is 320x440 with
            // 8 px padding, all in raw pixels.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                imageView.setLayoutParams(new AbsListView.LayoutParams(180, 262));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setPadding(3, 3, 3, 3);
            } else {
                imageView.setLayoutParams(new AbsListView.LayoutParams(320, 440));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setPadding(8, 8, 8, 8);
            }

        } catch (Exception e) {
            // Any failure is printed and the ImageView is still returned, leaving a blank cell.
            e.printStackTrace();
        }
        return imageView;
    }


}
