package unnamed

/** The parts of an address the lookup retrieved, with its province as the app knows it. */
data class CardDetails(
    val street: String,
    val province: ProvinceEntity,
    val provinceCode: String,
    val city: String,
    val postalCode: String,
)
