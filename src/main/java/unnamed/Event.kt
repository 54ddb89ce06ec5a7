/*
 * Link annotations of two kinds, Url and Clickable, each carrying an optional ConditionGroup and
 * Consumer. Each kind writes its own equality and hash, and toString prints only the url or the
 * tag.
 */
package unnamed

sealed class Event : LinkAnnotation {
    abstract val conditionGroup: ConditionGroup?

    class Url(
        val url: String,
        override val conditionGroup: ConditionGroup?
    ) : Event() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Url) return false

            if (url != other.url) return false
            if (conditionGroup != other.conditionGroup) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + (conditionGroup?.hashCode() ?: 0)
            // consumer is always null for Url, so this step only multiplies by 31 and adds zero;
            // that is why equals can leave consumer out without breaking the hash contract.
            result = 31 * result + (consumer?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "LinkAnnotation.Url(url=$url)"

        // A Url never carries a Consumer.
        override val consumer: Consumer?
            get() = null
    }

    class Clickable(
        val tag: String,
        override val conditionGroup: ConditionGroup?,
        override val consumer: Consumer?
    ) : Event() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Clickable) return false

            if (tag != other.tag) return false
            if (conditionGroup != other.conditionGroup) return false
            // Unlike Url, Clickable compares its consumer, so two objects with the same tag but
            // different consumers are unequal.
            if (consumer != other.consumer) return false

            return true
        }

        override fun hashCode(): Int {
            var result = tag.hashCode()
            result = 31 * result + (conditionGroup?.hashCode() ?: 0)
            result = 31 * result + (consumer?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "LinkAnnotation.Clickable(tag=$tag)"
    }

    abstract val consumer: Consumer?
}
