/*
 * Started for a result with a PublicationInfo under "extra_publication_info". It builds an
 * auto-fitting grid in code, takes its cells from ThumbsAdapter and closes on the first tap.
 */
package com.galsanex.dailyweightlosstips.best.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.galsanex.dailyweightlosstips.best.model.PublicationInfo;
import com.galsanex.dailyweightlosstips.best.ui.adapter.ThumbsAdapter;

/**
 * Grid of the publication's page thumbnails; a tap returns the 1-based "page" to the caller.
 */
public class ThumbsActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PublicationInfo publicationInfo = (PublicationInfo) getIntent().getSerializableExtra("extra_publication_info");

        GridView gridView = new GridView(this);
        gridView.setNumColumns(GridView.AUTO_FIT);
        // With AUTO_FIT the grid fits as many 320-pixel columns as the width allows.
        gridView.setColumnWidth(320);
        gridView.setAdapter(new ThumbsAdapter(this, publicationInfo));
        gridView.setOnItemClickListener(this);
        setContentView(gridView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent result = new Intent();
        // Grid position 0 is page 1; a back press instead leaves RESULT_CANCELED with no "page"
        // extra.
        result.putExtra("page", position + 1);
        setResult(RESULT_OK, result);
        finish();
    }
}
