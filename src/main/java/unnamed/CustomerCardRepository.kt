package unnamed

/** The player's customer card: the code printed on it, from restapi/v1/user/profile/barcode. */
class CustomerCardRepository(private val api: PersonalApi) {
    suspend fun getImage(): String = api.getBarcode().value.orEmpty()
}
