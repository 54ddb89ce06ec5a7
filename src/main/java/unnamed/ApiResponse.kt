package unnamed

/** A response of the operator API as StateSource keeps it and AccountSettingsViewModel builds its rows from. */
interface ApiResponse<out T>
