/*
 * Backs a list of publications. setData replaces the held list. getView inflates or reuses a row,
 * fills name, date, progress, button text and cover image, and shows or hides progress and delete
 * controls by status. The download and delete buttons send clicks to the same registered listener
 * with the row position and publication, so the listener tells them apart by the clicked view.
 */
package com.galsanex.dailyweightlosstips.best.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galsanex.dailyweightlosstips.best.R;
import com.galsanex.dailyweightlosstips.best.listener.OnItemClickListener;
import com.galsanex.dailyweightlosstips.best.model.PublicationInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PublicationAdapter extends BaseAdapter {

    private List<PublicationInfo> mPublicationInfos = new ArrayList<>();
    private OnItemClickListener mListener;

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not seen; it
     * does not notify observers, so the caller must refresh the view.
     */
    public void setData(List<PublicationInfo> publicationInfos) {
        mPublicationInfos.clear();
        mPublicationInfos.addAll(publicationInfos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mPublicationInfos.size();
    }

    @Override
    public PublicationInfo getItem(int position) {
        return mPublicationInfos.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the id, so ids do not follow an item across setData calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder viewHolder;
        // A recycled row carries the ViewHolder stored in its tag at inflation, so views are
        // looked up once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publication, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final PublicationInfo publicationInfo = mPublicationInfos.get(position);
        viewHolder.tvName.setText(publicationInfo.getPublicationName());
        viewHolder.tvDownloadPerSize.setText(publicationInfo.getDownloadPerSize());
        viewHolder.tvPublicationDate.setText(publicationInfo.getPublicationDate());
        viewHolder.progressBar.setProgress(publicationInfo.getProgress());
        viewHolder.btnDownload.setText(publicationInfo.getButtonText());

        // Installed or not downloaded: no progress to show
        if (publicationInfo != null && (publicationInfo.getStatus() == PublicationInfo.STATUS_READY || publicationInfo.getStatus() == PublicationInfo.STATUS_NOT_DOWNLOAD)) {
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.tvDownloadPerSize.setVisibility(View.GONE);
        } else {
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            viewHolder.tvDownloadPerSize.setVisibility(View.VISIBLE);
        }

        // The delete button shows only for a ready publication; every other status hides it.
        if (publicationInfo != null && publicationInfo.getStatus() == PublicationInfo.STATUS_READY) {
            viewHolder.btnDelete.setVisibility(View.VISIBLE);
        } else {
            viewHolder.btnDelete.setVisibility(View.GONE);
        }

        // Picasso loads the cover asynchronously into the row's ImageView, and a new request for a
        // recycled view replaces its earlier one.
        Picasso.with(parent.getContext()).load(publicationInfo.getCoverImage()).into(viewHolder.ivIcon);
        // Listeners are set again on every bind so the captured position and publication match the
        // current row, not the one the recycled view showed before.
        viewHolder.btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position, publicationInfo);
                }
            }
        });

        viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position, publicationInfo);
                }
            }
        });


        return convertView;
    }

    /**
     * Fields are public and non-final so the ViewBinder class can assign and clear them.
     */
    public static final class ViewHolder {

        @Bind(R.id.ivIcon)
        public ImageView ivIcon;
        @Bind(R.id.tvName)
        public TextView tvName;
        @Bind(R.id.tvPublicationDate)
        public TextView tvPublicationDate;
        @Bind(R.id.btnDownload)
        public Button btnDownload;
        @Bind(R.id.tvDownloadPerSize)
        public TextView tvDownloadPerSize;
        @Bind(R.id.progressBar)
        public ProgressBar progressBar;
        @Bind(R.id.btnDelete)
        public Button btnDelete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
