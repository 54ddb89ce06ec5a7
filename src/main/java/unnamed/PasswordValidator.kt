package unnamed

/** The registration password check under the name its factory and the registration forms use. */
typealias PasswordValidator = PasswordRuleValidator
