/*
 * Stand-in for the Mobile-ID e-ID service (not served): the verify screen's automated
 * verification of a signed-in player. It opens the service's verification page, which here is a
 * plain page of the operator API stand-in: no identity can be checked there.
 */
package unnamed

/** Starts a Mobile-ID verification of the signed-in player: the page the player verifies on. */
class MobileIdRepository {
    suspend fun start(): IdenfyRegistrationResponse = IdenfyRegistrationResponse("${HostConfig.host}eid/mobileid")
}
