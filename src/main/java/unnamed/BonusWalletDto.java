package unnamed;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/** Live-socket message bonus_wallet_changed ([ClientEvent]): the bonus wallet's new amount. */
public record BonusWalletDto(@SerializedName("data") Data data) {

    public record Data(@SerializedName("amount") BigDecimal amount) {
    }
}
