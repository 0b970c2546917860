/*
 * Loads a payment page, taken from the "strPaymentLink" extra, in a WebView with JavaScript
 * enabled, after clearing its cache, history and cookies. A WebViewClient keeps every link inside
 * the view and tracks loading through two flags, loadingFinished and redirect. While pages load,
 * the WebView is hidden behind a non-cancelable progress dialog. The dialog is removed half a
 * second after a page finishes, unless another page has started in the meantime. The back key
 * steps back through the WebView's history before leaving the screen, while the header back row
 * leaves at once.
 */
package com.teltavia.user.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltavia.user.R;
import com.teltavia.user.common.BaseActivity;

@SuppressLint("SetJavaScriptEnabled")
public class PaymentGateway extends BaseActivity implements View.OnClickListener{
    private TextView textViewHeading;
    private String strAddress,strName,strCity,strPin,strMobNo,strEmail,strOrderID;
    private LinearLayout imageViewBack;
    private double doubleAmount;
    private WebView webViewCCAvenue;
    /**
     * Shared by the client callbacks: it is false while a page is loading, so a URL override that
     * arrives during a load is treated as a redirect.
     */
    private boolean loadingFinished = true;
    private boolean redirect = false;
    /**
     * Both fields hold nanoTime stamps, one for the last page start and one for the last real
     * finish, and removeSplash compares them.
     */
    private long lastPageStart;
    private long now;
    private Dialog dialogBox;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.payment_gateway);
        // initializeActivity must run first, because pageRedirect uses the WebView it looks up.
        // pageRedirect then replaces the MyClient client set there before anything loads.
        initializeActivity();
        pageRedirect();
        addOnViewListener();
    }

    /**
     * Intilize Activity
     */
    private void initializeActivity(){
        textViewHeading=(TextView)findViewById(R.id.text_view_title);
        webViewCCAvenue=(WebView) findViewById(R.id.webView);
        imageViewBack=(LinearLayout)findViewById(R.id.linear_layout_back);
        webViewCCAvenue.setWebViewClient(new MyClient());
        textViewHeading.setText(R.string.payment_getway);
        setTextViewFont(new TextView[]{textViewHeading});

    }

    /**
     * Add Listeners On Views
     */
    private void addOnViewListener(){

        imageViewBack.setOnClickListener(this);
        // This view has the same id as imageViewBack, so this listener replaces the one set just
        // above and a tap calls onBackPressed.
        LinearLayout layoutBack=(LinearLayout)findViewById(R.id.linear_layout_back);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

    }

    /**
     * Get Data Send From Intent
     */
    private void getDataByIntent(){
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            strName=bundle.getString("strName");
            strAddress=bundle.getString("strAddress");
            strCity=bundle.getString("strCity");
            strPin=bundle.getString("strPin");
            doubleAmount=bundle.getDouble("strAmount");
            strOrderID=bundle.getString("strOrderId");
            strMobNo=bundle.getString("strMobNo");
            strEmail=bundle.getString("strEmail");

        }
        // After copying the extras, this reloads the payment page, clearing cache, history and
        // cookies again.
        pageRedirect();
    }

    /**
     * Loads the payment link in a fresh web view
     */
    private void pageRedirect(){
        webViewCCAvenue.setWebViewClient(new CCAvenuePaymentGateway());
        webViewCCAvenue.getSettings().setJavaScriptEnabled(true);
        webViewCCAvenue.clearCache(true);
        webViewCCAvenue.clearHistory();
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are removed before loading, so the page opens without cookies from an earlier
        // visit.
        cookieManager.removeAllCookie();
        webViewCCAvenue.loadUrl(getIntent().getStringExtra("strPaymentLink"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Goes back in the WebView history if it can, otherwise finishes; returning true consumes
        // the key so the default back handling does not also run.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webViewCCAvenue.canGoBack()) {
                webViewCCAvenue.goBack();
            } else {
                finish();
                overridePendingTransition(R.anim.right_out, R.anim.left_in);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.right_out, R.anim.left_in);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.image_back:
                finish();
                overridePendingTransition(R.anim.right_out, R.anim.left_in);
                break;
        }
    }

    /**
     * Show Splash With Progress
     */
    private void showSplash(){
        // The dialog opens only when the WebView changes from visible to hidden, so several page
        // starts in a row create one dialog, not one each.
        if(webViewCCAvenue.getVisibility()==View.VISIBLE){

            webViewCCAvenue.setVisibility(View.GONE);
            progressDailogBox();
        }
    }

    /**
     * Remove Splash when Html Page Load After Redirection
     * if Net slow show splash which as per server response
     */
    private void removeSplash(){
        // Runs 500 ms after a finish and does nothing if a page started after the finish was
        // stamped. For example, a finish at t=10.0 s followed by a start at t=10.2 s makes the
        // check at t=10.5 s keep the dialog up until the next finish.
        if (lastPageStart < now) {
            webViewCCAvenue.setVisibility(View.VISIBLE);
            if(dialogBox!=null){
                dialogBox.dismiss();
            }
            // Cleared so that onDestroy and the next showSplash see no dialog.
            dialogBox=null;
        }
    }

    private class CCAvenuePaymentGateway extends WebViewClient {
        public CCAvenuePaymentGateway() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // An override that comes while a load is still running marks a redirect. The next
            // onPageFinished then belongs to the page being left and does not remove the dialog.
            if (!loadingFinished) {
                redirect = true;
            }
            loadingFinished = false;
            view.loadUrl(url);
            // Loading the URL here and returning true keeps every link inside this WebView instead
            // of handing it to another app.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            loadingFinished = false;
            //SHOW LOADING IF IT ISNT ALREADY VISIBLE
            lastPageStart=System.nanoTime();
            showSplash();

        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // After a redirect, this finish only clears the redirect flag. The next finish, with
            // redirect false, sets loadingFinished and schedules removal of the dialog.
            if (!redirect) {
                loadingFinished = true;
            }
            if (loadingFinished && !redirect) {
                //HIDE LOADING IT HAS FINISHED
                now=System.nanoTime();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        removeSplash();

                    }
                }, 500);

            } else {
                redirect = false;
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {

            super.onLoadResource(view, url);

        }


    }

    public class MyClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            System.out.println("**********************    "+url);
        }

    }
    // Shows a non-cancelable progress dialog
    private void progressDailogBox(){

        dialogBox=new Dialog(PaymentGateway.this);
        // To remove dialog title
        dialogBox.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogBox.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogBox.setContentView(R.layout.common_progressbar);
        // Being non-cancelable, the dialog cannot be dismissed with back while a page loads; it
        // closes only through removeSplash or onDestroy.
        dialogBox.setCancelable(false);
        dialogBox.show();

    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is destroyed, so its window is not left attached to a
        // finished activity.
        if(dialogBox!=null && dialogBox.isShowing()){
            dialogBox.dismiss();
        }
        dialogBox=null;
        super.onDestroy();
    }



}
