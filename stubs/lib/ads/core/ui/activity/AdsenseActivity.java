// Stand-in for the ad SDK's AdSense page activity (lib.ads.core.ui.activity): shows the
// "webview_url_key" extra in a WebView.
package lib.ads.core.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class AdsenseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("webview_url_key"));
    }
}
