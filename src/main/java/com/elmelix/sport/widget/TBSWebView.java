/*
 * A WebView with fixed settings that reports load progress and page completion to one optional
 * listener and routes navigation itself. WVChromeClient forwards progress. WVClient forwards page
 * completion and cancels pages with certificate errors. In shouldOverrideUrlLoading it sends
 * payment and other non-web schemes to other apps as intents, adds a Referer header for one
 * payment host, and keeps http and https pages in this view. Every shown constructor reaches
 * initView, so both clients are set before any load.
 */
package com.elmelix.sport.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elmelix.sport.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class TBSWebView extends WebView {

    public interface onWebViewListener {
        void onProgressChange(WebView view, int newProgress);
        void onPageFinish(WebView view);
    }

    private onWebViewListener mListener;
    /**
     * Kept for startActivity in the URL handler; FLAG_ACTIVITY_NEW_TASK lets those launches work
     * even when this is not an Activity context.
     */
    private Context context;

    public void setOnWebViewListener(final onWebViewListener mListener) {
        this.mListener = mListener;
    }

    public TBSWebView(Context context) {
        this(context, null);
    }

    public TBSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each load fetch from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        setWebChromeClient(new WVChromeClient());
        setWebViewClient(new WVClient());
    }

    private class WVChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            if (mListener != null) {
                mListener.onProgressChange(view, newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

    }

    private class WVClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops loading any page whose certificate check fails, with no prompt to
            // the user.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            if (mListener != null) {
                mListener.onPageFinish(view);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Both prefixes are case-sensitive. The URL is launched as a plain ACTION_VIEW, a
            // launch failure such as no app to handle it is swallowed, and returning true keeps
            // the WebView from loading the scheme itself.
            if (url.startsWith("alipays://platformapi/startApp?") ||
                    url.startsWith("weixin://wap/pay?")) {
                try {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                } catch (Exception e) {

                }
                return true;
            } else if (url.contains("platformapi/startapp")) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Dropping the component and selector parsed from the URI makes the system
                    // choose the target by action, data and the BROWSABLE category.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    context.startActivity(intent);
                } catch (Exception ignored) {
                }
                return true;
            } else if (url.contains("wx.tenpay")) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://www.company.example");
                view.loadUrl(url, extraHeaders);
                return true;
            } else if (url.startsWith("http")){
                view.loadUrl(url);
                return true;
            } else if (!url.startsWith("http") && !url.startsWith("https")) {
                // Remaining schemes, including intent: URIs, are parsed into intents. On failure
                // the stack trace is printed and the not-installed message goes to
                // ToastUtil.showShortToast.
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    context.startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showShortToast("尚未安装此应用！");
                }

                return true;
            } else {
                return true;
            }
        }
    }
}
