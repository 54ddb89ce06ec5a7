/*
 * Declares one suspending call that creates an appointment from year and month strings plus a
 * ZonedDateTime.
 */
package unnamed

import java.time.ZonedDateTime

interface AppointmentApi {
    suspend fun createAppointment(year: String, month: String, date: ZonedDateTime)
}
