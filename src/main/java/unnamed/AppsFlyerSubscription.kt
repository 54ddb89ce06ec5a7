package unnamed

/** The affiliate sub-ids AppsFlyer attributed the install to; the first is the tracker code. */
data class AppsFlyerSubscription(val sub1: String?, val sub2: String?)
