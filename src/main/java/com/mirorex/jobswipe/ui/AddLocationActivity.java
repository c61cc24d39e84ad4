package com.mirorex.jobswipe.ui;

import android.os.Bundle;

/**
 * Set the job-search location by hand at the end of registration (when the device's own location
 * could not be had): the app shell opened on its location screen.
 */
public class AddLocationActivity extends HomeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("appliedFrom", APPLIED_FROM_LOCATION);
        super.onCreate(savedInstanceState);
    }
}
