package unnamed

/** The genders the registration and personal details forms offer. */
enum class Gender {
    Male,
    Female,
    Xgender,
}
