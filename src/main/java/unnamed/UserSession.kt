package unnamed

import java.util.Locale
import org.koin.core.context.GlobalContext

/** The signed-in player's session as the main menu and the delete-account screen are handed it. */
class UserSession {
    /** The signed-in player's session details that a bank's withdrawal page is opened with. */
    companion object {
        fun phonePrefix(): String = GlobalContext.get().get<AppConfig>().phonePrefix

        fun userId(): Long? = null

        fun sessionToken(): String? = null

        fun languageCode(): String = Locale.getDefault().language
    }
}
