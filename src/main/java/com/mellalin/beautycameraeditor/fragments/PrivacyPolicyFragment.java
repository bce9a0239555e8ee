/*
 * Shows an HTML page from the app's assets in a WebView with JavaScript enabled and sets the
 * activity title. MyBrowser keeps followed links inside the same WebView.
 */
package com.mellalin.beautycameraeditor.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mellalin.beautycameraeditor.R;

public class PrivacyPolicyFragment extends Fragment {

    private ProgressDialog progressBar;
    private WebView wv1 = null;
    private static final String TAG = "Main";

    public PrivacyPolicyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.privacy_policy, container, false);
        getActivity().setTitle("Privacy Policy");
        wv1 = (WebView) rootView.findViewById(R.id.webView);
        wv1.setWebViewClient(new MyBrowser());
        wv1.getSettings().setJavaScriptEnabled(true);
        wv1.loadUrl("file:///android_asset/4Square Studio.html");

        return rootView;
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
