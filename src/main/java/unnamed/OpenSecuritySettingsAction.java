/*
 * No-argument action that opens the system security settings screen from the given biometric setup
 * fragment and returns Unit.
 */
package unnamed;

import android.content.Intent;

import com.pelvevan.app.screens.auth.enablebiometric.EnableBiometricFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenSecuritySettingsAction implements Function0 {
	public final EnableBiometricFragment fragment;

	public OpenSecuritySettingsAction(EnableBiometricFragment enableBiometricFragment) {
		this.fragment = enableBiometricFragment;
	}

	@Override // kotlin.jvm.functions.Function0
	public Object invoke() {
		Intent intent = new Intent("android.settings.SECURITY_SETTINGS");
		// The fragment must be attached to a host when invoked, or startActivity throws.
		this.fragment.startActivity(intent);
		return Unit.INSTANCE;
	}
}
