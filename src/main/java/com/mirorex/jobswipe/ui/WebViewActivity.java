/*
 * Shows the web page passed in the "url" intent extra inside a WebView with a progress bar, and
 * records an analytics screen name chosen from that same URL. onCreate binds the views, configures
 * the WebView and starts loading before it creates the analytics helper. onStart, which runs after
 * onCreate, reads the extra again to pick the screen name.
 */
package com.mirorex.jobswipe.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.welnotro.jobswipe.R;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.util.AnalyticsHelper;
import com.mirorex.jobswipe.util.CustomClient;

public class WebViewActivity extends ParentActivity {

    /**
     * Intent extra key for the page address; both initialize and onStart read it.
     */
    public static final String URL = "url";
    private WebView webView;
    private ProgressBar pbLoader;
    private AnalyticsHelper analyticsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        findViews();
        initialize();

        JobswipeApplication application = (JobswipeApplication) getApplication();
        // onStart uses this helper, and onCreate always runs before onStart, so it is never null
        // there.
        analyticsHelper = new AnalyticsHelper();
    }

    @Override
    protected void onStart() {
        super.onStart();

        String url = getIntent().getStringExtra(URL);
        if (url!=null) {
            // The two fixed terms pages get their own screen names. Any other URL is named by the
            // "isFromMessage" extra, which defaults to false and so gives "Buyers Terms and
            // Conditions". A null URL tracks nothing.
            switch (url) {
                case "https://www.portal-a.example/terms_conditions.html":
                    analyticsHelper.trackFirebaseScreen(this, "Apply Gateway Terms and Conditions");
                    break;
                case "https://www.portal-b.example/about/termsandconditions":
                    analyticsHelper.trackFirebaseScreen(this, "JobSwipe Terms and Conditions");
                    break;
                default:
                    if (getIntent().getBooleanExtra("isFromMessage", false)) {
                        analyticsHelper.trackFirebaseScreen(this, "Open Link Internally in WebView");
                    } else {
                        analyticsHelper.trackFirebaseScreen(this, "Buyers Terms and Conditions");
                    }
            }
        }
    }

    private void findViews(){
        webView = findViewById(R.id.web_view);
        pbLoader = findViewById(R.id.pb_loader);
    }

    private void initialize() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);
        CustomClient mWebViewClient = new CustomClient(pbLoader);
        webView.setWebViewClient(mWebViewClient);

        String url = "";
        if (getIntent().getStringExtra(URL) != null) {
            url = getIntent().getStringExtra(URL).replaceAll("\\\\", "");
        }
        webView.loadUrl(url);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the action bar's up arrow behave like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
