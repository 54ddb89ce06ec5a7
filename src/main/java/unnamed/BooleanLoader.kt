package unnamed

class BooleanLoader(val service: AuthDataSource) {

    suspend fun loadBoolean(s: String): Boolean {
        val result = runCatching { service.isValid(s) }
        // A failed call counts as true
        return if (result.exceptionOrNull() != null) true else result.getOrThrow()
    }

}
