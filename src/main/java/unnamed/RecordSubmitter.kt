/*
 * Sends a typed value with its time, formatted by DateFormats.dateFormatter, through client. It
 * returns true only when the response's exists flag is false.
 */
package unnamed

import java.time.ZonedDateTime

class RecordSubmitter(
    val client: RecordClient,
) : RecordSubmission {

    override suspend fun submitRecord(type: String, value: String, time: ZonedDateTime): Boolean {
        val request = RecordRequest(
            type,
            value,
            time.format(DateFormats.dateFormatter),
        )
        val response = client.submit(request)
        return !response.exists
    }
}
