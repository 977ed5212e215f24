/*
 * Connects the seven widget fields of a PublicationAdapter.ViewHolder to views found by id in a
 * source view, and clears them again. bind looks up each id as a required view, so a layout
 * lacking any id fails at bind time with the field name in the message. It then casts the view to
 * the field's type. unbind sets every field back to null.
 */
package com.galsanex.dailyweightlosstips.best.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.galsanex.dailyweightlosstips.best.R;

public class PublicationAdapter$ViewHolder$$ViewBinder<T extends PublicationAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvPublicationDate, "field 'tvPublicationDate'");
        target.tvPublicationDate = finder.castView(view, R.id.tvPublicationDate, "field 'tvPublicationDate'");
        view = finder.findRequiredView(source, R.id.btnDownload, "field 'btnDownload'");
        target.btnDownload = finder.castView(view, R.id.btnDownload, "field 'btnDownload'");
        view = finder.findRequiredView(source, R.id.tvDownloadPerSize, "field 'tvDownloadPerSize'");
        target.tvDownloadPerSize = finder.castView(view, R.id.tvDownloadPerSize, "field 'tvDownloadPerSize'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.btnDelete, "field 'btnDelete'");
        target.btnDelete = finder.castView(view, R.id.btnDelete, "field 'btnDelete'");
    }

    /**
     * Dropping the references stops the holder from keeping the row's views reachable.
     */
    @Override public void unbind(T target) {
        target.ivIcon = null;
        target.tvName = null;
        target.tvPublicationDate = null;
        target.btnDownload = null;
        target.tvDownloadPerSize = null;
        target.progressBar = null;
        target.btnDelete = null;
    }
}
