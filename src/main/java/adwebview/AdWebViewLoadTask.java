/*
 * Runnable that, when run, asks the given AdWebView's controller to load the URL captured at
 * construction.
 */
package adwebview;

// 广告加载任务
class AdWebViewLoadTask implements Runnable {
    final AdWebView adWebView;
    final String url;

    AdWebViewLoadTask(AdWebView webview, String url) {
        this.adWebView = webview;
        this.url = url;
    }

    @Override
    public void run() {
        adWebView.controller.loadUrl(url);
    }
}
