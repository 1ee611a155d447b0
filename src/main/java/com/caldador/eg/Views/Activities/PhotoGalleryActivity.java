package com.caldador.eg.Views.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.caldador.eg.R;

import java.util.ArrayList;

/**
 * Shows the company photos one at a time, starting at the tapped one. The "links" extra holds
 * every photo URL and "index" the position to open at; previous and next move between them.
 */
public class PhotoGalleryActivity extends AppCompatActivity {
    private ImageView photoImageView;
    private TextView counterTextView;
    private Button previousButton;
    private Button nextButton;

    private ArrayList<String> links;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);

        Bundle extras = getIntent().getExtras();
        links = extras.getStringArrayList("links");
        index = extras.getInt("index");

        photoImageView = (ImageView) findViewById(R.id.galleryPhotoImageView);
        counterTextView = (TextView) findViewById(R.id.galleryCounterTextView);
        previousButton = (Button) findViewById(R.id.galleryPreviousButton);
        nextButton = (Button) findViewById(R.id.galleryNextButton);

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoto(index - 1);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoto(index + 1);
            }
        });

        showPhoto(index);
    }

    /**
     * Loads the photo at position and updates the "n / total" counter. The previous button is
     * disabled on the first photo and the next button on the last.
     */
    private void showPhoto(int position) {
        index = position;
        Picasso.with(this).load(links.get(index)).into(photoImageView);
        counterTextView.setText((index + 1) + " / " + links.size());
        previousButton.setEnabled(index > 0);
        nextButton.setEnabled(index < links.size() - 1);
    }
}
