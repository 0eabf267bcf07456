/*
 * WebView that turns on JavaScript and DOM storage in its constructor and installs a private
 * WebViewClient, which forwards page start, page finish, history updates and load errors to four
 * optional listeners. Each listener is held in its own field and set by its setter; while a field
 * is null, that event gets only the default WebViewClient handling. Calling setWebViewClient with
 * another client replaces the forwarding, so none of the listeners fire after that. The single
 * constructor is the (Context, AttributeSet) one used when the view is inflated from a layout.
 */
package com.talnetro.hrs100.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView with JavaScript and DOM storage on, which reports page events to the screen's listeners.
 * A screen that sets its own WebViewClient replaces this reporting.
 */
public class BaseWebView extends WebView {

    /** 页面加载完成 */
    public interface PageFinishedListener {
        void onPageFinished(String url);
    }

    /** 加载失败: onLoadFailed for an HTTP error status of the page, onLoadError when it can't be reached */
    public interface OnLoadFailedListener {
        void onLoadFailed();

        void onLoadError();
    }

    /** The back/forward list changed, so a screen that wants a fresh stack can clear it now. */
    public interface OnClearHistoryListener {
        void onClearHistory();
    }

    /** 开始加载某个网址 */
    public interface OnLoadUrlListener {
        void onUrlLoaded(String url);
    }

    /**
     * One listener per event; calling a setter again replaces the previous listener, and passing
     * null turns that event off.
     */
    private PageFinishedListener pageFinishedListener;
    private OnLoadFailedListener loadFailedListener;
    private OnClearHistoryListener clearHistoryListener;
    private OnLoadUrlListener loadUrlListener;

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new BaseWebViewClient());
    }

    public void setPageFinishedListener(PageFinishedListener listener) {
        pageFinishedListener = listener;
    }

    public void setOnLoadFailedListener(OnLoadFailedListener listener) {
        loadFailedListener = listener;
    }

    public void setOnClearHistoryListener(OnClearHistoryListener listener) {
        clearHistoryListener = listener;
    }

    public void setOnLoadUrlListener(OnLoadUrlListener listener) {
        loadUrlListener = listener;
    }

    private class BaseWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (loadUrlListener != null) {
                // This fires when the page starts loading, with the URL being loaded, even though
                // the method is named onUrlLoaded.
                loadUrlListener.onUrlLoaded(url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (pageFinishedListener != null) {
                pageFinishedListener.onPageFinished(url);
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            // Fires on every history update, reloads included; the listener gets neither the URL
            // nor isReload, so it decides on its own what to clear.
            super.doUpdateVisitedHistory(view, url, isReload);
            if (clearHistoryListener != null) {
                clearHistoryListener.onClearHistory();
            }
        }

        /**
         * Called for the main page only.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Neither errorCode nor description reaches the listener; it learns only that the page
            // could not be loaded.
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (loadFailedListener != null) {
                loadFailedListener.onLoadError();
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // HTTP errors are also reported for subresources such as images or scripts;
            // isForMainFrame limits onLoadFailed to the page itself.
            if (loadFailedListener != null && request.isForMainFrame()) {
                loadFailedListener.onLoadFailed();
            }
        }
    }
}
