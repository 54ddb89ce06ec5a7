/*
 * Read-only limit history entry that Gson parses, with equals, hashCode and toString written out
 * by hand over its fields. Gson fills the fields through their SerializedName keys, while the
 * private setters keep other code from changing them. A key missing from the JSON leaves the
 * initializer's default, so id is 0, amount is 0.0, isDeleted is false and every other field is
 * null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class UserLimitHistoryDto {

    //region Properties


    @SerializedName("Id")
    var id = 0L
        private set

    @SerializedName("CreatedAt")
    var createdAt: String? = null
        private set

    @SerializedName("Amount")
    var amount = 0.0
        private set

    @SerializedName("LimitTypeToString")
    var limitTypeToString: String? = null
        private set

    @SerializedName("LimitType")
    var limitType: Int? = null
        private set

    @SerializedName("LimitDurationToString")
    var limitDurationToString: String? = null
        private set

    @SerializedName("LimitDuration")
    var limitDuration: Int? = null
        private set

    @SerializedName("LimitAction")
    var limitAction: Int? = null
        private set

    @SerializedName("IsDeleted")
    var isDeleted = false
        private set


    //endregion
    //region Methods


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserLimitHistoryDto) return false

        if (id != other.id) return false
        if (createdAt != other.createdAt) return false
        // Double.compareTo counts NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals in step with amount.hashCode below.
        if (amount.compareTo(other.amount) != 0) return false
        if (limitTypeToString != other.limitTypeToString) return false
        if (limitType != other.limitType) return false
        if (limitDurationToString != other.limitDurationToString) return false
        if (limitDuration != other.limitDuration) return false
        if (limitAction != other.limitAction) return false
        if (isDeleted != other.isDeleted) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the nine fields that equals compares, multiplying by 31 at each step; a null field
        // adds 0.
        var result = id.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + amount.hashCode()
        result = 31 * result + (limitTypeToString?.hashCode() ?: 0)
        result = 31 * result + (limitType?.hashCode() ?: 0)
        result = 31 * result + (limitDurationToString?.hashCode() ?: 0)
        result = 31 * result + (limitDuration?.hashCode() ?: 0)
        result = 31 * result + (limitAction?.hashCode() ?: 0)
        result = 31 * result + isDeleted.hashCode()
        return result
    }

    override fun toString(): String {
        // The labels type, duration and deleted stand for limitTypeToString, limitDurationToString
        // and isDeleted, so the log text differs from the property names.
        return "UserLimitHistoryDto(" +
                "id=$id, " +
                "createdAt=$createdAt, " +
                "amount=$amount, " +
                "type=$limitTypeToString, " +
                "limitType=$limitType, " +
                "duration=$limitDurationToString, " +
                "limitDuration=$limitDuration, " +
                "limitAction=$limitAction, " +
                "deleted=$isDeleted" +
                ")"
    }


    //endregion
}
