/*
 * Shows a legal text fetched over the network inside a WebView. onCreate reads an asset id and an
 * optional title from the starting intent, picks the matching request, reads the response body
 * into a string on an IO thread, and loads that string as HTML on the main thread. The
 * subscription is kept so that onDestroy can cancel a request still in flight.
 */
package com.eldelio.passapp.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.exception.ErrorMessageFactory;
import com.eldelio.passapp.utils.Logr;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        // A missing extra defaults to 1, the terms and conditions; any id other than 1 or 2 leaves
        // the observable empty, so nothing is loaded and the WebView stays blank.
        final int assetId = getIntent().getIntExtra("extras.asset_file_name", 1);
        final String title = getIntent().getStringExtra("extras.title");
        // Without a title the action bar is left untouched and no up button is enabled.
        if (title != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Observable<ResponseBody> observable = Observable.empty();
        // 1 = terms and conditions, 2 = privacy policy
        switch (assetId) {
            case 2:
                observable = observable.concatWith(IOObservables.getPrivacyPolicy());
                break;
            case 1:
                observable = observable.concatWith(IOObservables.getTermsAndConditions());
                break;
        }
        subscription = observable
                .map(WebViewActivity::getStringFromInputStream)
                .compose(base -> base.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(value -> {
                            webView.loadDataWithBaseURL("https://content.example/", value, "text/html", "UTF-8", null);
                        },
                        error -> ErrorMessageFactory.getErrorMessage(WebViewActivity.this, error));
    }

    /**
     * Reads the body line by line and appends a newline after each line, so every line ending
     * becomes a single '\n' and non-empty text always ends with one. On a read error, the text
     * read so far is returned.
     */
    private static String getStringFromInputStream(ResponseBody response) {
        StringBuilder sb = new StringBuilder();
        String line;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(response.byteStream()));
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            Logr.stackTrack(e, true);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Logr.stackTrack(e, true);
                }
            }
        }
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending request from calling loadDataWithBaseURL on the WebView of
        // a destroyed activity.
        if (subscription != null)
            subscription.unsubscribe();
    }
}
