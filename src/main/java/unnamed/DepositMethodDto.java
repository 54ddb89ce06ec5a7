package unnamed;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/** A payment method of the deposit cashier (DepositApi.paymentMethods). */
public record DepositMethodDto(
        @SerializedName("id") long id,
        @SerializedName("bankId") long bankId,
        @SerializedName("name") String name,
        @SerializedName("image") String image,
        @SerializedName("defaultImage") String defaultImage,
        @SerializedName("description") String description,
        @SerializedName("depositMin") BigDecimal depositMin,
        @SerializedName("depositMax") BigDecimal depositMax,
        @SerializedName("withdrawMin") BigDecimal withdrawMin,
        @SerializedName("withdrawMax") BigDecimal withdrawMax,
        @SerializedName("infoMobile") Boolean infoMobile,
        @SerializedName("formFields") List<FormField> formFields) {

    /** A field the method asks for before paying. */
    public record FormField(
            @SerializedName("key") String key,
            @SerializedName("label") String label,
            @SerializedName("type") String type,
            @SerializedName("value") String value) {
    }
}
