package unnamed;

import com.google.gson.annotations.SerializedName;

/** Answer of deposits/start: the new request, or the validation that refused it. */
public record StartDepositResponse(
        @SerializedName("requestId") String requestId,
        @SerializedName("status") String status,
        @SerializedName("paymentActionCode") String paymentActionCode,
        @SerializedName("preview") String preview,
        @SerializedName("validation") Validation validation) {

    public record Validation(
            @SerializedName("code") int code,
            @SerializedName("message") String message) {
    }
}
