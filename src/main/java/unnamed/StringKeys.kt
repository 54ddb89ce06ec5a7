package unnamed

import org.koin.core.context.GlobalContext

/** The brand's configuration values that screens and validators read without injection. */
object StringKeys {
    /** The brand's configuration, as the app registers it. */
    @JvmStatic
    val instance: AppConfig get() = GlobalContext.get().get()

    /** Whether the splash checks the app's version against the operator's minimum. */
    @JvmStatic
    fun isUpdateEnabled(): Boolean = instance.updateUrl.isNotEmpty()

    /** Whether the splash loads the provinces (for the address forms). */
    @JvmStatic
    fun isProvincesEnabled(): Boolean = true

    /** The id and key of the brand's third-party service; empty when it has none. */
    @JvmStatic
    fun thirdPartyId(): String = ""

    @JvmStatic
    fun thirdPartyKey(): String = ""

    /** The languages the splash offers to pick from (code, name); empty when the operator's list decides. */
    @JvmStatic
    fun languages(): List<Pair<String, String>> = emptyList()

    /** The brand's VIP club page, under its home URL (the page a VIP club deep link names). */
    @JvmStatic
    fun vipLink(): String = AppSettings.homeUrl.trimEnd('/') + "/vip-club"

    /** The language the app shows, as the operator's pages take it. */
    @JvmStatic
    fun locale(): String = java.util.Locale.getDefault().language
}
