/*
 * Unit tests that fix LinkPolicy's decisions on plain URL strings, with no Android views involved.
 */
package com.oblevia.farreach

import com.oblevia.farreach.LinkPolicy.Decision.EXTERNAL
import com.oblevia.farreach.LinkPolicy.Decision.STAY
import org.junit.Assert.assertEquals
import org.junit.Test

class LinkPolicyTest {
    /**
     * By default d sends a main-frame request with a user gesture, the case where a foreign link
     * goes external, and each assertion overrides at most one flag.
     */
    private fun d(url: String, main: Boolean = true, tap: Boolean = true) = LinkPolicy.decide(url, main, tap)

    @Test fun stays() {
        assertEquals(STAY, d(LinkPolicy.HOME))
        assertEquals(STAY, d("https://js.stripe.com/v3"))
        assertEquals(STAY, d("https://x.org/", tap = false))
        // A foreign host stays in the WebView when the request has no tap or is not for the main
        // frame.
        assertEquals(STAY, d("https://x.org/", main = false))
    }

    @Test fun goesOut() {
        assertEquals(EXTERNAL, d("https://x.org/"))
        // A host that only ends in stripe.com is still external, unlike js.stripe.com.
        assertEquals(EXTERNAL, d("https://evilstripe.com/"))
        // docs.oblevia.ai goes external even with neither flag set.
        assertEquals(EXTERNAL, d("https://docs.oblevia.ai/", main = false, tap = false))
        assertEquals(EXTERNAL, d("mailto:a@far-reach.com"))
        // A host containing a space is treated as external.
        assertEquals(EXTERNAL, d("https://bad host/"))
    }

    @Test fun isSite() {
        assertEquals(true, LinkPolicy.isSite("https://www.far-reach.com/a"))
        // isSite rejects plain http even on the site's own host.
        assertEquals(false, LinkPolicy.isSite("http://far-reach.com/"))
        assertEquals(false, LinkPolicy.isSite("https://x.org/"))
    }

    @Test fun normalize() {
        assertEquals(LinkPolicy.HOME, LinkPolicy.normalize("http://far-reach.com/"))
        // Foreign http URLs come back unchanged, so only the site's own URLs are upgraded.
        assertEquals("http://x.org/", LinkPolicy.normalize("http://x.org/"))
    }
}
