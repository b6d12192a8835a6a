package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebChromeClient (not served): the Android WebChromeClient.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
