package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.google.android.libraries.places.api.net.PlacesClient;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Kind 0 builds AuthRepository for the KYC form; any other kind builds PromotionDataSource.
 */
public final class ContentFactory
implements Function2 {
    public final int kind;

    public ContentFactory(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        Scope viewModelOwner = (Scope)object;
        ParametersHolder contextHolder6 = (ParametersHolder)object2;
        switch (n) {
            case 0: {
                // Parameter 0 must be PersonalDetailsKycFormConfiguration.
                PersonalDetailsKycFormConfiguration config = (PersonalDetailsKycFormConfiguration)CrashReportingFailureListener.resolveArg(viewModelOwner, contextHolder6, PersonalDetailsKycFormConfiguration.class, 0);
                FormItemMapper formItemMapper = (FormItemMapper)viewModelOwner.get(Reflection.getOrCreateKotlinClass(FormItemMapper.class), null, null);
                ProfileRepository profileRepository = (ProfileRepository)viewModelOwner.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null);
                RegistrationFieldValidator registrationFieldValidator = (RegistrationFieldValidator)viewModelOwner.get(Reflection.getOrCreateKotlinClass(RegistrationFieldValidator.class), null, null);
                LoginUseCase2 loginUseCase2 = (LoginUseCase2)viewModelOwner.get(Reflection.getOrCreateKotlinClass(LoginUseCase2.class), null, null);
                StringProvider stringProvider = (StringProvider)viewModelOwner.get(Reflection.getOrCreateKotlinClass(StringProvider.class), null, null);
                PlacesClient placesClient = (PlacesClient)viewModelOwner.get(Reflection.getOrCreateKotlinClass(PlacesClient.class), null, null);
                KycStatusFetcher kycStatusFetcher = (KycStatusFetcher)viewModelOwner.get(Reflection.getOrCreateKotlinClass(KycStatusFetcher.class), null, null);
                SavedStateHandle savedStateStore = (SavedStateHandle)viewModelOwner.get(Reflection.getOrCreateKotlinClass(SavedStateHandle.class), null, null);
                // Argument order differs from lookup order: kycStatusFetcher precedes
                // placesClient, and config is near the end.
                return new AuthRepository(formItemMapper, profileRepository, registrationFieldValidator, loginUseCase2, stringProvider, kycStatusFetcher, placesClient, config, savedStateStore);
            }
            default: {
                return new PromotionDataSource((LocaleRepository)viewModelOwner.get(Reflection.getOrCreateKotlinClass(LocaleRepository.class), null, null));
            }
        }
    }
}
