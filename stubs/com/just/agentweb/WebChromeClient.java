/*
 * Stand-in for AgentWeb (com.just.agentweb:agentweb, not served). Only the members the app calls are present.
 */
package com.just.agentweb;

/**
 * Stand-in for AgentWeb's WebChromeClient (not served): the Android WebChromeClient.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
