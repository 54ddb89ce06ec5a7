package unnamed

/**
 * The app's screens that push messages must not interrupt, by class name (ScreenClassNames: the
 * splash, no-internet and deep-link screens); PushHelper hands them to the push SDK as its excluded
 * activities.
 */
interface ChannelProvider {
    fun getActivityNames(): List<String?>
}
