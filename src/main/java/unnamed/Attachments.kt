package unnamed

import java.io.File

/** The contact-us form's attachment. */
object Attachments {
    /** The attached file, copied into the app's cache; the form sends it as it is. */
    class State(pathname: String) : File(pathname)
}
