/*
 * Opens a WebView that sends a fixed form-encoded POST with sample registration fields to a fixed
 * address, and displays whatever page comes back. Everything happens in onCreate; onStart adds
 * nothing.
 */
package com.mirorex.jobswipe.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.welnotro.jobswipe.R;

import java.nio.charset.Charset;

public class WebViewActivitySample extends ParentActivity {

    public static final String URL = "url";
    private WebView webView;
    private ProgressBar pbLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        findViews();
        initialize();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void findViews() {
        webView = findViewById(R.id.web_view);
        pbLoader = findViewById(R.id.pb_loader);
    }

    private void initialize() {
        webView.getSettings().setJavaScriptEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Fields are URL-encoded name=value pairs joined by '&'. The Content-Type text goes inside
        // the body as one more pair, because postUrl takes only a body.
        String postData = "Email=user%40mail.example" +
                "&FirstName=yo&LastName=test" +
                "&JobSwipeId=00000000-0000-0000-0000-000000000000&PhoneNumber=1234567890" +
                "&Content-Type=application/x-www-form-urlencoded; charset=utf-8";
        String postUrl = "http://www.cvpartner.example/Account/JobSwipeRegistration";


        // postUrl sends the UTF-8 bytes as the request body and loads the response into this
        // WebView.
        webView.postUrl(postUrl, postData.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
