package unnamed

import org.koin.core.context.GlobalContext

/** The brand's configuration values that screens and validators read without injection. */
object StringKeys {
    /** The brand's configuration, as the app registers it. */
    @JvmStatic
    val instance: AppConfig get() = GlobalContext.get().get()
}
