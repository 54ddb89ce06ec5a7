/*
 * Sealed set of three limit edits: SetLimit and DeleteLimit each carry a UserLimit, while
 * ChangeLimit carries a limit type, a description and an optional amount. Each class bases
 * equality and hashing on its own fields only. Being sealed, a when over LimitChange can list all
 * three cases without an else branch.
 */
package unnamed

import java.math.BigDecimal

sealed interface LimitChange {

    class SetLimit(
        val limit: UserLimit
    ) : LimitChange {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is SetLimit -> false
                limit != other.limit -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            // Same hash as a DeleteLimit of the same limit, but equals keeps the two apart because
            // it checks the class.
            return limit.hashCode()
        }

        override fun toString(): String {
            return "SetLimit(limit=$limit)"
        }

    }

    class DeleteLimit(
        val limit: UserLimit
    ) : LimitChange {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is DeleteLimit -> false
                limit != other.limit -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            return limit.hashCode()
        }

        override fun toString(): String {
            return "DeleteLimit(limit=$limit)"
        }

    }

    class ChangeLimit(
        val type: UserLimit.LimitType,
        val description: LimitDetails.Description,
        val value: BigDecimal?
    ) : LimitChange {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is ChangeLimit -> false
                type != other.type -> false
                description != other.description -> false
                // BigDecimal equality includes scale, so values 1.0 and 1.00 make unequal
                // ChangeLimits; its hash is scale-sensitive too.
                value != other.value -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + description.hashCode()
            // A null value adds 0 to the hash, so it is told apart from a value whose hash is 0
            // only by equals.
            result = 31 * result + (value?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ChangeLimit(type=$type, description=$description, value=$value)"
        }

    }
}
