/*
 * Koin definition body that builds an AuthRepository for kind 0 and a PromotionDataSource for any
 * other kind. Kind 0 takes its form configuration from parameter index 0 and every other
 * dependency from the Scope by type. All lookups finish before the constructor runs, so a failing
 * lookup propagates out of invoke and nothing is built.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.google.android.libraries.places.api.net.PlacesClient;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ContentFactory
implements Function2 {
    /**
     * Fixed at construction; only 0 is matched exactly, and any other value, negative ones
     * included, takes the default branch.
     */
    public final int kind;

    public ContentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scope = (Scope)object;
        // Only case 0 reads params.
        ParametersHolder params = (ParametersHolder)object2;
        switch (this.kind) {
            case 0: {
                // Parameter 0 must be PersonalDetailsKycFormConfiguration.
                PersonalDetailsKycFormConfiguration config = (PersonalDetailsKycFormConfiguration)CrashReportingFailureListener.resolveArg(scope, params, PersonalDetailsKycFormConfiguration.class, 0);
                // Each get passes a null qualifier and null parameters, so it takes the scope's
                // unqualified definition for that class.
                FormItemMapper formItemMapper = (FormItemMapper)scope.get(Reflection.getOrCreateKotlinClass(FormItemMapper.class), null, null);
                ProfileRepository profileRepository = (ProfileRepository)scope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null);
                RegistrationFieldValidator registrationFieldValidator = (RegistrationFieldValidator)scope.get(Reflection.getOrCreateKotlinClass(RegistrationFieldValidator.class), null, null);
                LoginUseCase2 loginUseCase2 = (LoginUseCase2)scope.get(Reflection.getOrCreateKotlinClass(LoginUseCase2.class), null, null);
                StringProvider stringProvider = (StringProvider)scope.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null);
                PlacesClient placesClient = (PlacesClient)scope.get(Reflection.getOrCreateKotlinClass(PlacesClient.class), null, null);
                KycStatusFetcher kycStatusFetcher = (KycStatusFetcher)scope.get(Reflection.getOrCreateKotlinClass(KycStatusFetcher.class), null, null);
                SavedStateHandle savedStateStore = (SavedStateHandle)scope.get(Reflection.getOrCreateKotlinClass(SavedStateHandle.class), null, null);
                // Constructor order differs from lookup order: kycStatusFetcher goes before
                // placesClient, and config follows both, ahead of savedStateStore.
                return new AuthRepository(formItemMapper, profileRepository, registrationFieldValidator, loginUseCase2, stringProvider, kycStatusFetcher, placesClient, config, savedStateStore);
            }
            default: {
                // The parameters are ignored here; only LocaleRepository is resolved.
                return new PromotionDataSource((LocaleRepository)scope.get(Reflection.getOrCreateKotlinClass(LocaleRepository.class), null, null));
            }
        }
    }
}
