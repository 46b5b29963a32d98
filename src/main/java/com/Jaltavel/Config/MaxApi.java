/*
 * Exposes a public, non-final static base URL that the web view classes append page names to.
 */
package com.Jaltavel.Config;

public class MaxApi {
    public static String mApiUrl = "https://panel.example/app/api/";
}
