/*
 * Holds one content state, whose isActive flag WebViewContentLoader checks.
 */
package unnamed

class ScreenHolder(val state: ContentState)
