package unnamed

/** A row of the account settings' menu (AccountSettingsViewModel's items); a tap on it comes back as the action's item. */
sealed interface SettingsItem {
    /** A section's title. */
    data class Header(val type: SettingsSection) : SettingsItem

    /** A row that opens [type]'s screen; [hasDivider] draws a line under it. */
    data class Arrow(val type: SettingsItemType, val hasDivider: Boolean = false, val showSubtitle: Boolean = false) : SettingsItem

    /** A row with a switch showing [type]'s flag of the state. */
    data class Toggle(val type: SettingsToggleType) : SettingsItem

    /** A row that picks a value. */
    class Select : SettingsItem

    /** A line between groups. */
    class Divider : SettingsItem
}

/** The account settings' action's name of [SettingsItem]. */
typealias AccountSettingsItem = SettingsItem

/** The sections of the account settings' menu. */
enum class SettingsSection { VERIFICATION, SECURITY }

/** What an arrow row of the account settings opens. */
enum class SettingsItemType {
    VERIFICATION,
    PERSONAL_DETAILS,
    PERSONAL_DETAILS_KYC,
    CHANGE_PASSWORD,
    CHANGE_PERSONAL,
    CHANGE_JOB,
    CHANGE_ADDRESS,
    CHANGE_PHONE,
    CHANGE_MARKETING,
    CHANGE_PIN,
    FORGOT_PIN,
    COMMUNICATIONS,
    REQUIRED_DOCUMENTS,
    REMOTE_GAMBLING_CONTRACT,
    PLAY_LIMITS,
    DELETE_ACCOUNT,
}

/** What a toggle row of the account settings switches (in the order of the screen's titles). */
enum class SettingsToggleType { BIOMETRICS_LOGIN, FACE_ID, PIN, BIOMETRICS, MARKETING, NOTIFICATIONS, EMAIL, SMS, PUSH }

/** The account settings' menu, its rows in order. */
data class SettingsItems(val items: List<SettingsItem>)
