package unnamed

/** The employer fields of the job form, in the order the form shows their checks. */
enum class JobInfoField {
    EmployerName,
    EmployerAddress,
    EmployerCity,
    EmployerProvince,
    EmployerPostalCode,
    EmployerCountry,
    EmployerPhone,
    EmployerPhoneExtension,
}
