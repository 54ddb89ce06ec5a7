package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [AccountSettingsViewModel] in AppModuleDefinitions; [kind] 0 is its only
 * variant. No module registers the quick-login pieces it reads (the credentials' state, the
 * device's biometrics, the biometric setting) or the player's status source, so the definition
 * builds them over the keystore-backed ConfigStore, the preferences and the account repository.
 */
class AccountSettingsViewModelDefinition(val kind: Int = 0) : (Scope, ParametersHolder) -> AccountSettingsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountSettingsViewModel {
        val store = scope.get<ConfigStore>()
        return AccountSettingsViewModel(
            biometricStorage = scope.get(),
            verificationRepository = VerificationRepository(BiometricAuth(store), scope.get()),
            dialogController = scope.get(),
            profileRepository = UserDataSource(scope.get()),
            settingsRepository = scope.get(),
            configRepository = scope.get(),
            loginDataEncryptor = scope.get(),
            stateMachine = scope.get(),
            configHolder = scope.get(),
            resourceProvider = scope.get(),
            accountRepositoryHolder = scope.get(),
            featureFlags = scope.get(),
            deviceAuth = DeviceAuthHolder(store),
            eventLogger = scope.get(),
            accountConfig = SizePickerOptions(),
            logoutUseCase = scope.get(),
            biometricSettings = BiometricSettings(store),
            scope = scope.get(),
            accountStatus = scope.get(),
            twoFactorValidator = scope.get(),
        )
    }
}
