/*
 * Shows a borderless dialog on a transparent window, with a GIF from the app assets played in a
 * WebView, an exit button, and a focused link button that opens a Telegram channel through an
 * ACTION_VIEW intent. If no installed app can take that intent, a toast is shown instead. The
 * dialog shows itself from its constructor. It closes itself five seconds later through a Handler
 * posted on the constructing thread.
 */
package com.Elneren.View;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_toast);

        show();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WebView gifView = findViewById(R.id.webViewGif);
        gifView.loadUrl("file:///android_asset/mod.gif");
        gifView.setBackgroundColor(Color.TRANSPARENT); // Set background color to transparent

        gifView.setVerticalScrollBarEnabled(false); // Disable vertical scrollbar
        gifView.setHorizontalScrollBarEnabled(false);

        Button btnExit = findViewById(R.id.btnExit);
        btnExit.setOnClickListener(v -> dismiss());
        Button btnLink = findViewById(R.id.btnLink);

        btnLink.setFocusable(true); // Define o botão como focável
        btnLink.setFocusableInTouchMode(true); // Permite tornar o botão focável em modo de toque
        btnLink.requestFocus();

        btnLink.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel"));
            // resolveActivity returns null when no installed activity handles the link, and
            // startActivity would otherwise throw ActivityNotFoundException.
            if (intent.resolveActivity(v.getContext().getPackageManager()) != null) {
                v.getContext().startActivity(intent);
            } else {
                Toast.makeText(v.getContext(), "Aplicativo Telegram não encontrado", Toast.LENGTH_SHORT).show();
            }
        });

        // Fecha o diálogo após 5 segundos
        Handler handler = new Handler();
        handler.postDelayed(() -> dismiss(), 5000);
    }

    public static void showDialog(Context context) {
        CustomDialog dialog = new CustomDialog(context);
        dialog.show();
    }
}
