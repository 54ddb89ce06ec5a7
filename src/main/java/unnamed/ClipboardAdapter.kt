/*
 * Connects to the host's clipboard manager: reading wraps the primary clip, or gives null if there
 * is none, and writing sets the clip or clears it when given null.
 */
package unnamed

@Suppress("DEPRECATION")
class ClipboardAdapter(@JvmField val host: ClipboardTextWriter) : ClipboardAccess {

    override fun getSession(): ClipWrapper? {
        return host.clipboardManager.primaryClip?.let { ClipWrapper(it) }
    }

    override fun onSession(clip: ClipWrapper?) {
        val manager = host.clipboardManager
        if (clip == null) {
            manager.clearPrimaryClip()
        } else {
            manager.setPrimaryClip(clip.clipData)
        }
    }
}
