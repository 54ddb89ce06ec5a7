/*
 * Declares one suspending handler for a BannerRequest that returns any value or null.
 */
package unnamed

interface SuspendTask {
    suspend fun handle(request: BannerRequest): Any?
}
