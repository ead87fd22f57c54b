/*
 * Collects feedback text and a contact email, checks that both are filled in and posts them as a
 * Feedback to the FeedbackApi endpoint built from the app's shared Retrofit instance. A progress
 * dialog is shown during the request, and FeedbackSubscriber receives the outcome on the main
 * thread.
 */
package com.selrarex.todomanager.feedback;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.selrarex.todomanager.App;
import com.selrarex.todomanager.R;
import com.selrarex.todomanager.data.remote.Feedback;

import app.shared.ui.util.DrawableUtils;

import app.databinding.FeedbackBinding;
import app.feedback.FeedbackSubscriber;
import app.network.ApiHelper;
import app.network.FeedbackApi;
import app.network.VoidResultHandler;
import ui.lock.LockScreenActivity;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class FeedbackActivity extends LockScreenActivity {
    public FeedbackBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.a6);
        setSupportActionBar(binding.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(this, R.drawable.ex, R.color.bu));
        actionBar.setTitle(R.string.aq);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.b, menu);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 提交
        if (item.getItemId() == R.id.b7) {
            String content = DrawableUtils.getText(binding.contentEdit);
            String email = DrawableUtils.getText(binding.emailEdit);
            // isBlank rejects null, empty and whitespace-only text. Content is checked before
            // email, so only the first missing field gets a toast.
            if (StringUtils.isBlank(content)) {
                Toast.makeText(FeedbackActivity.this, R.string.as, Toast.LENGTH_SHORT).show();
            }else if (StringUtils.isBlank(email)) {
                Toast.makeText(FeedbackActivity.this, R.string.au, Toast.LENGTH_SHORT).show();
            }else{
                Feedback feedback = new Feedback();
                feedback.setContent(content);
                feedback.setEmail(email);
                // The dialog is created on the first submit and reused by later ones.
                if (this.progressDialog == null) {
                    this.progressDialog = new ProgressDialog(this);
                }
                progressDialog.setMessage("加载中...");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                ApiHelper apiHelper = App.instance.apiHelper;
                // Retrofit creates the FeedbackApi implementation on each submit, and the call is
                // raw-typed, so the chain below is unchecked.
                Observable request = apiHelper.retrofit.create(FeedbackApi.class).saveFeedback(feedback);
                // Each response first goes to apiHelper.resultCallback, and VoidResultHandler then
                // maps it. Debouncing by one second forwards only the last emission, and the
                // subscriber runs on the main thread.
                request.doOnNext(apiHelper.resultCallback).map(new VoidResultHandler(apiHelper)).debounce(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeedbackSubscriber(this));
            }
        }

        // The selection is passed to super whether or not a submit happened.
        return super.onOptionsItemSelected(item);
    }
}
