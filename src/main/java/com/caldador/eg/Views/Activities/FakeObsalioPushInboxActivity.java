/*
 * Displays the inbox screen; onCreate only inflates a layout, with no data or listeners.
 */
package com.caldador.eg.Views.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.caldador.eg.R;

public class FakeObsalioPushInboxActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_obsalio_push_inbox);
    }
}
