/*
 * Shows a transparent, hardware-layered WebView that loads msg.php under the MaxApi base URL with
 * JavaScript enabled. After the page loads, it slowly scrolls to the bottom, one pixel per tick.
 * Every constructor calls init(), which sets the client ahead of loadUrl so that onPageFinished
 * invokes scrollToBottom. scrollToBottom and stopScrolling work through the shared handler and
 * isScrolling fields.
 */
package com.Jaltavel.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.Jaltavel.Config.MaxApi;

public class MaxlojaMsgView extends WebView {
    private Handler handler;
    private boolean isScrolling = false;
    private static final String DEFAULT_URL = MaxApi.mApiUrl + "msg.php";
    private static final int SCROLL_DELAY = 100; // Altere para o tempo desejado em milissegundos

    public MaxlojaMsgView(Context context) {
        super(context);
        init();
    }

    public MaxlojaMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaxlojaMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Chame o método de rolagem aqui
                scrollToBottom();
            }
        });
        setBackgroundColor(Color.TRANSPARENT); // Definir fundo transparente
        setLayerType(WebView.LAYER_TYPE_HARDWARE, null); // Usar HardwareLayer.
        // Ativar o suporte a JavaScript, se necessário

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);

        loadUrl(DEFAULT_URL);
    }

    public void scrollToBottom() {
        // The guard allows only one running loop. Repeated page-finished events are ignored until
        // the bottom is reached or stopScrolling clears the flag.
        if (!isScrolling) {
            handler = new Handler();
            isScrolling = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Content height is scaled into view pixels before comparing. For example,
                    // content 1000 at scale 2.0 is 2000, so an 800-pixel-tall view steps until
                    // scrollY reaches 1200, about 120 seconds at one pixel every 100 ms.
                    if (getScrollY() + getHeight() < (int) (getContentHeight() * getScale())) {
                        scrollBy(0, 1);
                        handler.postDelayed(this, SCROLL_DELAY);
                    } else {
                        isScrolling = false;
                    }
                }
            }, SCROLL_DELAY);
        }
    }

    public void stopScrolling() {
        if (isScrolling) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            isScrolling = false;
        }
    }

}
