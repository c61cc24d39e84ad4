/*
 * Tracks WebView loading with one of two indicators, chosen by constructor. Dialog mode shows a
 * ProgressDialog at once and dismisses it after a page starts. Bar mode shows a ProgressBar while
 * a page loads and hides it when the page finishes or its main frame fails. The other mode's
 * fields stay null and each callback checks for null, so one client never drives both.
 */
package com.mirorex.jobswipe.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.mirorex.jobswipe.ui.JobDetailWebViewActivity;

public class CustomClient extends WebViewClient {
    private Context context;
    private ProgressDialog progressDialog;
    private ProgressBar pbLoader;
    private final String TAG = "CustomClient";

    /**
     * Shows the dialog at once, so a null dialog throws here.
     */
    public CustomClient(Context context, ProgressDialog progressDialog) {
        this.context = context;
        this.progressDialog = progressDialog;
        progressDialog.show();
    }

    public CustomClient(ProgressBar pbLoader) {
        this.pbLoader = pbLoader;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.e(TAG, "onPageStarted: ");
        // isShown is false if the bar or any ancestor is hidden, so VISIBLE is set only when the
        // bar is not already on screen.
        if (pbLoader != null && !pbLoader.isShown()) {
            pbLoader.setVisibility(View.VISIBLE);
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            // Dismissal is scheduled only for a JobDetailWebViewActivity that is not finishing;
            // with any other context the dialog stays up. Each start while the dialog still shows
            // posts another dismissal 2500 ms later: a redirect at 1000 ms gives dismissals at
            // 2500 and 3500 ms.
            if (context instanceof JobDetailWebViewActivity) {
                if (!((JobDetailWebViewActivity) context).isFinishing()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                progressDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 2500);

                }
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e(TAG, "shouldOverrideUrlLoading: ");
        // Loads every URL in this WebView and returns true to mark the load as handled.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Log.e(TAG, "onReceivedError: ");
        // This overload is called for any failed resource, not only the main page, so only a
        // main-frame failure hides the bar.
        if (request.isForMainFrame() && pbLoader != null && pbLoader.isShown()) {
            pbLoader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.e(TAG, "onPageFinished: ");
        // Only the bar is hidden here; dialog mode relies on the dismissal posted in
        // onPageStarted.
        if (pbLoader != null && pbLoader.isShown()) {
            pbLoader.setVisibility(View.GONE);
        }
    }
}
