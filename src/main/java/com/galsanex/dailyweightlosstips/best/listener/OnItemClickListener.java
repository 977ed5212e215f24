/*
 * Receives a list item click: the view, its position and the typed item.
 */
package com.galsanex.dailyweightlosstips.best.listener;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T item);
}
