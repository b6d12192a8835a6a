/*
 * Stand-in for AgentWeb (com.just.agentweb:agentweb, not served). Only the members the app calls are present.
 */
package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebViewClient (com.just.agentweb:agentweb, not served): the Android
 * WebViewClient the page's callbacks go to.
 */
public class WebViewClient extends android.webkit.WebViewClient {
}
