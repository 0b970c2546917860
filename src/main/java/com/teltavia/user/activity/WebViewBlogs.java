/*
 * Sets the header, enables JavaScript and loads the URL from the extra. With no extra, the view
 * stays blank. Back is handled at two levels. The hardware back key first steps back through the
 * WebView's history. Only when there is no history does it reach onBackPressed, which closes the
 * screen with the slide animation. The header's back button closes the screen directly.
 */
package com.teltavia.user.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;

/**
 * Shows a web page (the blog, or a survey from a notification) given in the extra strBlogURL.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewBlogs extends BaseActivity implements View.OnClickListener {

    private TextView textViewHeading;
    private LinearLayout linearLayoutBack;
    private WebView webViewBlogs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_blogs);
        textViewHeading = (TextView) findViewById(R.id.text_view_title);
        linearLayoutBack = (LinearLayout) findViewById(R.id.linear_layout_back);
        webViewBlogs = (WebView) findViewById(R.id.webView);
        textViewHeading.setText(toSentenceCase("Blogs"));
        setTextViewFont(new TextView[]{textViewHeading});
        linearLayoutBack.setOnClickListener(this);

        // Links open inside this view.
        webViewBlogs.setWebViewClient(new WebViewClient());
        // Scripts on the loaded pages run only with this setting on. It applies to every page
        // loaded afterwards, including links followed inside the view.
        webViewBlogs.getSettings().setJavaScriptEnabled(true);
        String strBlogURL = getIntent().getStringExtra("strBlogURL");
        if (strBlogURL != null) {
            webViewBlogs.loadUrl(strBlogURL);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK) && webViewBlogs.canGoBack()) {
            webViewBlogs.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_layout_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Called right after finish, this replaces the default close transition with the
        // right-out/left-in slide.
        finish();
        overridePendingTransition(R.anim.right_out, R.anim.left_in);
    }
}
