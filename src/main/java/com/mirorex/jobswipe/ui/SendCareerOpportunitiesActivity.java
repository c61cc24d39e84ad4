package com.mirorex.jobswipe.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.welnotro.jobswipe.R;

/**
 * Asks whether the user wants career-development opportunities sent to them; the answer goes
 * back to the caller as the boolean extra "careerDevOpportunities".
 */
public class SendCareerOpportunitiesActivity extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_career_oppurtunities);
        Button btYesSend = findViewById(R.id.bt_yes_send);
        Button btNoThanks = findViewById(R.id.bt_no_thanks);
        btYesSend.setOnClickListener(v -> answer(true));
        btNoThanks.setOnClickListener(v -> answer(false));
    }

    private void answer(boolean send) {
        setResult(RESULT_OK, new Intent().putExtra("careerDevOpportunities", send));
        finish();
    }
}
