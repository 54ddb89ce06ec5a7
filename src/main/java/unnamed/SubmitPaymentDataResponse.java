package unnamed;

import com.google.gson.annotations.SerializedName;

/** Answer of deposits/submit_payment_data: what the app does next, for example the cashier page to open. */
public record SubmitPaymentDataResponse(@SerializedName("action") Action action) {

    public record Action(
            @SerializedName("type") String type,
            @SerializedName("value") String value) {
    }
}
