/*
 * Function object that returns a new random UUID on every call.
 */
package unnamed

import java.util.UUID

object UuidGenerator2 : () -> UUID {
    override fun invoke(): UUID = UUID.randomUUID()
}
