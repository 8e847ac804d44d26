/*
 * Robolectric test that builds MainActivity and checks that it starts on HOME. It then drives the
 * installed WebViewClient with fake tapped main-frame requests to check each branch in turn:
 * loading in place, the https upgrade, the external launch, and the toast shown when no activity
 * can handle a link.
 */
package com.oblevia.farreach

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Builds a fake request that is for the main frame, has a gesture and uses GET, which matches
     * the defaults of d in LinkPolicyTest, so foreign URLs take the EXTERNAL branch.
     */
    private fun tap(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test fun startsAndRoutesLinks() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val web = activity.findViewById<WebView>(R.id.web)
        val shadow = shadowOf(web)
        assertEquals(LinkPolicy.HOME, shadow.lastLoadedUrl)
        val client = shadow.webViewClient

        assertFalse(client.shouldOverrideUrlLoading(web, tap("https://far-reach.com/a")))
        // The http site URL is upgraded, so the handler itself loads the https form and
        // lastLoadedUrl changes to it.
        assertTrue(client.shouldOverrideUrlLoading(web, tap("http://far-reach.com/b")))
        assertEquals("https://far-reach.com/b", shadow.lastLoadedUrl)

        assertTrue(client.shouldOverrideUrlLoading(web, tap("https://x.org/")))
        // nextStartedActivity reads the intent that Robolectric recorded, so no real activity is
        // launched.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://x.org/", started.dataString)

        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, which drives the activity into its toast branch for the mailto
        // link.
        shadowOf(activity.application).checkActivities(true)
        client.shouldOverrideUrlLoading(web, tap("mailto:a@far-reach.com"))
        assertEquals(activity.getString(R.string.no_app_for_link), ShadowToast.getTextOfLatestToast())
    }
}
