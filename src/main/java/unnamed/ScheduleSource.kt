/*
 * Declares suspend operations to load schedule data, store it, and load it for a given date.
 */
package unnamed

import java.time.ZonedDateTime

interface ScheduleSource {
    suspend fun load(): Any?
    suspend fun store(): Any?
    suspend fun loadForDate(date: ZonedDateTime): Any?
}
