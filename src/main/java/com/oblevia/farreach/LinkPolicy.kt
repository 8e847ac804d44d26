package com.oblevia.farreach

import java.net.URI

/**
 * 纯、无 Android 依赖的链接分流逻辑。把一次导航分成三类：
 *  - 站内：交给本 WebView
 *  - 支付：放行留在本 WebView
 *  - 其它（用户点击外链）：交系统浏览器
 */
object LinkPolicy {
    enum class Decision { STAY, EXTERNAL }

    const val HOME = "https://far-reach.com/"

    // 站内域：主站。
    private val SITE_HOSTS = setOf("far-reach.com", "www.far-reach.com")

    // 支付域（含子域）：主 frame 导航到这些域时留在本 WebView。
    private val PAYMENT_SUFFIXES = listOf("stripe.com", "stripe.network", "paypal.com")

    // 总是外部域（含子域）：无论主/子 frame 都交系统浏览器。
    private val ALWAYS_EXTERNAL_SUFFIXES = listOf("oblevia.ai")

    /**
     * Unparseable URLs yield null scheme and host, so decide returns EXTERNAL, isSite returns
     * false and normalize leaves them unchanged.
     */
    private fun schemeAndHost(url: String): Pair<String?, String?> = try {
        val u = URI(url)
        u.scheme?.lowercase() to u.host?.lowercase()
    } catch (e: Exception) {
        null to null
    }

    /**
     * Requiring an exact match or a leading dot keeps "evilstripe.com" out while "js.stripe.com"
     * matches.
     */
    private fun matches(host: String, suffixes: List<String>): Boolean =
        suffixes.any { host == it || host.endsWith(".$it") }

    fun isSite(url: String?): Boolean {
        if (url == null) return false
        val (scheme, host) = schemeAndHost(url)
        return scheme == "https" && host != null && host in SITE_HOSTS
    }

    /** 收口：站点的 http 链接改写为 https，其它原样返回。 */
    fun normalize(url: String): String {
        val (scheme, host) = schemeAndHost(url)
        if (scheme == "http" && host != null && host in SITE_HOSTS) {
            return "https" + url.substring("http".length)
        }
        return url
    }

    /**
     * @param isMainFrame 主 frame 导航。非主 frame 的导航默认留在本 WebView，不经主 frame 的放行逻辑。
     * @param hasGesture 主 frame 里用户是否刚点/按（区分点击外链 vs 自动 JS 跳转）。
     */
    fun decide(url: String, isMainFrame: Boolean, hasGesture: Boolean): Decision {
        val (scheme, host) = schemeAndHost(url)
        if (scheme != "http" && scheme != "https") return Decision.EXTERNAL // mailto:/tel: 等
        if (host == null) return Decision.EXTERNAL
        // 总是外部域优先（无论子/主 frame）。
        if (matches(host, ALWAYS_EXTERNAL_SUFFIXES)) return Decision.EXTERNAL

        // 非主 frame 导航：默认留在本 WebView，不看 hasGesture。
        if (!isMainFrame) return Decision.STAY
        if (host in SITE_HOSTS) return Decision.STAY
        if (matches(host, PAYMENT_SUFFIXES)) return Decision.STAY
        // Unknown hosts split on the gesture: a user tap goes to the system browser, while a
        // scripted redirect without a gesture stays here.
        return if (hasGesture) Decision.EXTERNAL else Decision.STAY
    }
}
