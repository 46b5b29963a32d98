/*
 * Exposes a public, non-final static base URL that MaxViewAds appends page names to.
 */
package com.Elneren.Conect;

public class ConnectMax {
    public static String mApiUrl = "https://panel.example/app/api/";
}
