/*
 * Gson-mapped pair of passwords, serialized under the new_password and old_password keys, with
 * equality and hashing over both values.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordDataDto {

    @SerializedName("new_password")
    private final String newPassword;

    @SerializedName("old_password")
    private final String oldPassword;

    public ChangePasswordDataDto(String newPassword, String oldPassword) {
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangePasswordDataDto)) {
            return false;
        }
        ChangePasswordDataDto changePasswordDataDto = (ChangePasswordDataDto) obj;
        return Intrinsics.areEqual(this.newPassword, changePasswordDataDto.newPassword) && Intrinsics.areEqual(this.oldPassword, changePasswordDataDto.oldPassword);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which tolerates nulls through Intrinsics.areEqual, this calls hashCode
        // directly, so both fields must be non-null; the result is hash(newPassword) * 31 +
        // hash(oldPassword).
        int iHashCode = this.newPassword.hashCode() * 31;
        return this.oldPassword.hashCode() + iHashCode;
    }

    @Override
    public final String toString() {
        return "ChangePasswordDataDto(newPassword=" + this.newPassword + ", oldPassword=" + this.oldPassword + ")";
    }
}
