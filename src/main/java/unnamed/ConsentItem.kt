package unnamed

/** The consents a player gives or refuses at registration and in the account settings. */
enum class ConsentItem {
    Terms,
    TermsAndPrivacy,
    Privacy,
    PrivacyPolicy,
    Adult,
    AgeConfirmation,
    Nationality,
    NotPolitician,
    ResponsibleGaming,
    DataProcessing,
    DataSharing,
    Newsletter,
    Marketing,
    EmailMarketing,
    SmsMarketing,
    PhoneMarketing,
    PushMarketing,
}
