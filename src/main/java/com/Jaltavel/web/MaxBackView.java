package com.Jaltavel.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.Jaltavel.Config.MaxApi;

/**
 * Transparent WebView that loads bg.php from MaxApi.mApiUrl right away, whichever constructor is
 * used.
 */
public class MaxBackView extends WebView {
    private Handler handler;
    private boolean isScrolling = false;
    /**
     * Fixed when the class loads; changing MaxApi.mApiUrl afterwards does not affect it.
     */
    private static final String DEFAULT_URL = MaxApi.mApiUrl + "bg.php";
    private static final int SCROLL_DELAY = 100; // Altere para o tempo desejado em milissegundos

    public MaxBackView(Context context) {
        super(context);
        init();
    }

    public MaxBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaxBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A transparent background lets the views behind show wherever the page itself is
        // transparent.
        setBackgroundColor(Color.TRANSPARENT); // Definir fundo transparente
        setLayerType(WebView.LAYER_TYPE_HARDWARE, null); // Usar HardwareLayer.
        // Configurar animação de fade in
        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(0); // Definir a duração da animação para 0 milissegundos (0 segundos).
        // Ativar o suporte a JavaScript, se necessário
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Definir o WebViewClient para lidar com eventos do WebView
        setWebViewClient(new WebViewClient() {
            // Runs after every finished load, including later navigations, so the animation
            // replays each time.
            @Override
            public void onPageFinished(WebView view, String url) {
                // Após o carregamento da página, executar a animação
                view.startAnimation(fadeIn);
            }
        });

        // Carregar a URL padrão
        loadUrl(DEFAULT_URL);
    }
}
