/*
 * Biometric authentication callback that overrides no method, keeping the base class's handling
 * for every event.
 */
package unnamed;

import androidx.biometric.BiometricPrompt;

public final class NoOpCallback4 extends BiometricPrompt.AuthenticationCallback {}
