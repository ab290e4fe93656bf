/*
 * Handles web view errors for one AdWebView: a creation failure is logged and forwarded, with the
 * stored base URL, to that view's controller, while render process loss is only logged.
 */
package adwebview;

import app.util2.Logger;

class AdWebViewErrorDelegate implements AdWebViewController.IErrorReportDelegate {

    final AdWebView adWebView;
    final String baseUrl;

    AdWebViewErrorDelegate(AdWebView webView, String baseUrl) {
        this.adWebView = webView;
        this.baseUrl = baseUrl;
    }


    @Override
    public void onCreateWebViewFailed(String s) {
        Logger.info(AdWebView.TAG, "createWebView failed!");
        adWebView.controller.reportCreateWebViewFailed(baseUrl, s);
    }

    @Override
    public void onRenderProcessGone(String s) {
        Logger.info(AdWebView.TAG, "onRenderProcessGone, message: " + s);
    }

}
