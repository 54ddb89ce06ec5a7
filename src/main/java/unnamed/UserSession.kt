package unnamed

import java.util.Locale
import org.koin.core.context.GlobalContext

/** The signed-in player's session as the main menu and the delete-account screen are handed it. */
class UserSession {
    /** What the withdrawal screen reads of the signed-in player's session. */
    companion object {
        fun phonePrefix(): String = GlobalContext.get().get<AppConfig>().phonePrefix

        fun userId(): Long? = null

        fun sessionToken(): String? = null

        fun languageCode(): String = Locale.getDefault().language
    }
}
