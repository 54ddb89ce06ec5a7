package unnamed

/** [AnalyticsEventForwarder]'s name for the Firebase tracker ([FirebaseAnalyticsTracker]). */
typealias FirebaseSink = DepositCallbacks
