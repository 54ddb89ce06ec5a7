package unnamed;

import com.google.gson.annotations.SerializedName;

/** Answer of deposits/status: the status code and, for a rejection, its reason. */
public record DepositStatusResponse(
        @SerializedName("statusCode") int statusCode,
        @SerializedName("details") Details details) {

    public record Details(@SerializedName("reasonCode") Integer reasonCode) {
    }
}
