package unnamed

class BooleanLoader(val service: AuthDataSource) {

    suspend fun loadBoolean(phone: String): Boolean {
        val result = runCatching { service.isValid(phone) }
        // A failed call counts as true
        return if (result.exceptionOrNull() != null) true else result.getOrThrow()
    }

}
