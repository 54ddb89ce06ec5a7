/*
 * Two-argument callback that draws OtpScreenKt.OtpAmountSection from the captured OTP data, phone
 * number and three callbacks.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.pelvevan.app.screens.otp.OTPData;
import com.pelvevan.app.screens.otp.OtpScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OtpContentLambda implements Function2{

	/**
	 * The second argument is ignored; the first must be a Composer or the cast throws.
	 */
	@Override
	public final Object invoke(Object composer, Object changed) {

		// The changed flags come from a fixed 1 each time; the constructor's flags argument plays
		// no part.
		int changedFlags = MortonCode.spreadBits(1);

		// Arguments follow the field declaration order, with the composer and the computed flags
		// last.
		OtpScreenKt.OtpAmountSection(this.otpData, this.phone,this.onVerify,this.onResend,this.onChange, (Composer) composer, changedFlags);

		return Unit.INSTANCE;
	}

	public final OTPData otpData;

	public final String phone;

	public final Function0 onVerify;

	public final Function0 onResend;

	/**
	 * onVerify and onResend take no argument, while onChange takes one value.
	 */
	public final Function1 onChange;


    public OtpContentLambda(OTPData otpData, String phone, Function0 onVerify, Function0 onResend, Function1 onChange, int flags) {

        this.otpData = otpData;
        this.phone = phone;
        this.onVerify = onVerify;
        this.onResend = onResend;
        this.onChange = onChange;

    }

}
