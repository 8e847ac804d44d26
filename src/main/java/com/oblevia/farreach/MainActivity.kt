/*
 * Shows LinkPolicy.HOME in a JavaScript-enabled WebView and checks each navigation with
 * LinkPolicy. Links that LinkPolicy.decide marks EXTERNAL go to another app through ACTION_VIEW,
 * with a toast when no app can open them. Main-frame URLs that LinkPolicy.normalize changes are
 * loaded again in their normalized form, and all other URLs load in place.
 */
package com.oblevia.farreach

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

/** The launcher activity: shows the site in a WebView and routes links through LinkPolicy. */
class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val web = findViewById<WebView>(R.id.web)
        web.settings.javaScriptEnabled = true
        web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                if (LinkPolicy.decide(url, request.isForMainFrame, request.hasGesture()) == LinkPolicy.Decision.EXTERNAL) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(this@MainActivity, R.string.no_app_for_link, Toast.LENGTH_SHORT).show()
                    }
                    // Returning true cancels the WebView load whether or not an app was found, so
                    // an external link never opens inside the app.
                    return true
                }
                val https = LinkPolicy.normalize(url)
                if (!request.isForMainFrame || https == url) return false
                view.loadUrl(https)
                return true
            }
        }
        web.loadUrl(LinkPolicy.HOME)
    }
}
