/*
 * Suspending function that packs a source state, a marker and a timestamp into a Triple.
 */
package unnamed

object TripleConstructorReference {

    suspend operator fun invoke(state: SourceState, invitationIdMarker: Long, updatedAt: Instant): Triple<SourceState, Long, Instant> {
        return Triple(state, invitationIdMarker, updatedAt)
    }

}
