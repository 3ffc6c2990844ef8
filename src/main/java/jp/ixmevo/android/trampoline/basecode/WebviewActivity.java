/*
 * Full-screen activity that holds a single WebView and loads Config.COMPANY_URL into it.
 */
package jp.ixmevo.android.trampoline.basecode;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import jp.ixmevo.android.trampoline.basecode.common.Config;

/**
 * Shows the company site full screen. Links open inside the view; Back closes the screen.
 */
public class WebviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // Loads only after the view is set as content, so the page shows as soon as it starts to
        // arrive.
        webView.loadUrl(Config.COMPANY_URL);
    }
}
