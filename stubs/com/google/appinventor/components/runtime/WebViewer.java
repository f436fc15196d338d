// Stand-in for the builder's WebViewer component: a WebView that shows HomeUrl and, with
// UseExternalBrowser, hands followed links to an outside browser.
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer extends AndroidViewComponent {

    private final WebView view;
    private boolean useExternalBrowser;

    public WebViewer(ComponentContainer container) {
        super(container);
        view = new WebView(container.$context());
        // The request-based overload delegates here, so this covers both.
        view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (!useExternalBrowser) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                WebViewer.this.container.$context().startActivity(intent);
                return true;
            }
        });
        container.$add(this);
    }

    @Override
    public View getView() {
        return view;
    }

    public void HomeUrl(String url) {
        view.loadUrl(url);
    }

    public void UseExternalBrowser(boolean external) {
        useExternalBrowser = external;
    }
}
