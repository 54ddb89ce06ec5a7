package unnamed;

import com.google.gson.annotations.SerializedName;

/** Answer of deposits/check_payment: 0 when the payment is confirmed. */
public record CheckPaymentResponse(@SerializedName("code") int code) {
}
