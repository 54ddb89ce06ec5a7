/*
 * Groups up to four optional rule conditions and gives the group value equality. Two groups are
 * equal only when every position holds equal conditions, and two nulls count as equal. The hash
 * folds the four positions in order, so moving a condition to another position changes it.
 */
package unnamed

class ConditionGroup(
    val firstCondition: RuleCondition? = null,
    val secondCondition: RuleCondition? = null,
    val thirdCondition: RuleCondition? = null,
    val fourthCondition: RuleCondition? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConditionGroup) return false
        if (firstCondition != other.firstCondition) return false
        if (secondCondition != other.secondCondition) return false
        if (thirdCondition != other.thirdCondition) return false
        return fourthCondition == other.fourthCondition
    }

    override fun hashCode(): Int {
        // A null position adds 0. Multiplying by 31 before each step keeps the positions distinct.
        var result = firstCondition?.hashCode() ?: 0
        result = result * 31 + (secondCondition?.hashCode() ?: 0)
        result = result * 31 + (thirdCondition?.hashCode() ?: 0)
        result = result * 31 + (fourthCondition?.hashCode() ?: 0)
        return result
    }
}
