package unnamed

/**
 * The entries of the help screen, in the order [collectHelpOptions] lists them: contact us first,
 * then each one the brand's [DocumentPolicy] allows.
 */
enum class HelpOption {
    CONTACT_US,
    UPLOAD_DOCUMENTS,
    TERMS,
    PRIVACY_POLICY,
    SEND_EMAIL,
    LIVE_CHAT,
    FAQ,
}
