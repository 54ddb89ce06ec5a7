/*
 * Stand-in for the Smart-ID e-ID service (not served): the verify screen's automated
 * verification. It opens the service's verification page for the registration, which here is a
 * plain page of the operator API stand-in: no identity can be checked there.
 */
package unnamed

/** Starts a Smart-ID verification of [registrationId]: the page the player verifies on. */
class SmartIdRepository {
    suspend fun start(registrationId: Int): IdenfyRegistrationResponse =
        IdenfyRegistrationResponse("${HostConfig.host}eid/smartid?registration=$registrationId")
}
