/*
 * Exposes one public, non-final static base URL string.
 */
package com;

public class PanelUrl {
    public static String _panelUrl = "https://panel.example/app/api/";
}
