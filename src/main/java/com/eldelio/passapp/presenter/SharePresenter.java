/*
 * Turns contact and share actions into Android intents: dialing, opening a map, opening a web
 * page, showing an asset in WebViewActivity, tweeting, emailing and texting. Every method starts
 * its activity through view.getContext(), so a view must be attached before any of them is called.
 * The type parameter lets presenters for any IView subtype reuse these actions.
 */
package com.eldelio.passapp.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.eldelio.passapp.activity.WebViewActivity;
import com.eldelio.passapp.presenter.base.BasePresenter;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passapp.view.IView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SharePresenter<T extends IView> extends BasePresenter<T> {

    /**
     * Null or empty numbers return before any intent is built. ACTION_DIAL opens the dialer with
     * the number filled in and does not place the call.
     */
    public void dialNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber))
            return;
        Intent callIntent = new Intent();
        callIntent.setAction(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        view.getContext().startActivity(callIntent);
    }

    /**
     * Latitude is written first even though it is the second parameter. For example, openMap(20.4,
     * 44.8) builds geo:44.8,20.4?q=44.8,20.4, where the q part repeats the same point as the
     * query.
     */
    public void openMap(double longitude, double latitude) {
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude)));
    }

    /**
     * Null or empty urls return early. Any other string is parsed exactly as given, with no scheme
     * added.
     */
    public void openSite(String url) {
        if (TextUtils.isEmpty(url))
            return;
        Intent intentSite = new Intent();
        intentSite.setAction(Intent.ACTION_VIEW);
        intentSite.setData(Uri.parse(url));
        view.getContext().startActivity(intentSite);
    }

    /**
     * assetFileName is stored as an int extra, so the receiving activity must read
     * extras.asset_file_name as an int.
     */
    public void openTextFile(String title, int assetFileName) {
        Intent intentWebView = new Intent(view.getContext(), WebViewActivity.class);
        intentWebView.putExtra("extras.title", title);
        intentWebView.putExtra("extras.asset_file_name", assetFileName);
        view.getContext().startActivity(intentWebView);
    }

    public void postTwitter(String text) {
        try {
            String TWITTER_INTENT_URL = "https://twitter.com/intent/tweet?text=%s";
            // URLEncoder uses form encoding, so "hi there" becomes text=hi+there. text must not be
            // null.
            String url = String.format(TWITTER_INTENT_URL, URLEncoder.encode(text, "UTF-8"));
            Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            this.view.getContext().startActivity(twitterIntent);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on Java platforms, so this branch exists only to satisfy
            // the checked exception.
            Logr.stackTrack(e);
        }
    }

    public void sendEmail(String email, String text) {
        if ( TextUtils.isEmpty(email))
            return;

        // Uri.fromParts escapes the address into a mailto URI. With ACTION_SENDTO, only apps
        // handling that scheme are offered in the chooser.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", email, null));
        if (!TextUtils.isEmpty(text)) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, text);
        }
        view.getContext().startActivity(Intent.createChooser(emailIntent, "Send Email ..."));
    }

    public void sendSms(String phoneNumber, String smsBody) {
        if (TextUtils.isEmpty(phoneNumber))
            return;
        Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts(
                "sms", phoneNumber, null));
        // Unlike the email text in sendEmail, the body is attached even when it is null or empty.
        smsIntent.putExtra("sms_body", smsBody);
        view.getContext().startActivity(Intent.createChooser(smsIntent, "Send Sms ..."));
    }
}
