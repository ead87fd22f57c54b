/*
 * Shows one web page, given by the intent's "URL" extra, in a WebView under a toolbar. The page
 * client hides the progress bar when loading finishes. The chrome client feeds load progress to
 * that bar and the page title to the toolbar. Downloads are handed to whatever app handles the
 * link through ACTION_VIEW.
 */
package com.selrarex.todomanager.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.selrarex.todomanager.R;

import app.shared.ui.util.DrawableUtils;
import ui.lock.LockScreenActivity;
import app.todo.core.databinding.ActivityWebBinding;

public class WebActivity extends LockScreenActivity {

    public ActivityWebBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.ab);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(this, R.drawable.ex, R.color.bu));
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Left empty until onReceivedTitle supplies the page's own title.
        actionBar.setTitle("");

        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bar is hidden once a page finishes, and nothing in this class makes it
                // visible again.
                binding.progressBar.setVisibility(View.GONE);
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                binding.toolbar.setTitle(title);
            }
        });

        binding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not saved by this activity; the link is passed to another app as a
                // VIEW intent.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app can open it: the page stays as it is.
                }
            }
        });

        Intent intent = getIntent();
        binding.webView.loadUrl(intent.getStringExtra("URL"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the screen directly instead of stepping back through the WebView's page
        // history.
        finish();
        return true;
    }
}
