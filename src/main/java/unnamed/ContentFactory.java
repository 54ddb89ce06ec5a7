package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.google.android.libraries.places.api.net.PlacesClient;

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
                // Parameter 0 must be PersonalDetailsKycFormConfig.
                PersonalDetailsKycFormConfig config = (PersonalDetailsKycFormConfig)ParameterReader.read(viewModelOwner, contextHolder6, PersonalDetailsKycFormConfig.class, 0);
                FormItemMapper formItemMapper = (FormItemMapper)viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(FormItemMapper.class));
                ProfileRepository profileRepository = (ProfileRepository)viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(ProfileRepository.class));
                RegistrationFieldValidator registrationFieldValidator = (RegistrationFieldValidator)viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(RegistrationFieldValidator.class));
                LoginUseCase2 loginUseCase2 = (LoginUseCase2)viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(LoginUseCase2.class));
                StringProvider stringProvider = (StringProvider)viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(StringProvider.class));
                PlacesClient placesClient = (PlacesClient)viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(PlacesClient.class));
                KycStatusFetcher kycStatusFetcher = (KycStatusFetcher)viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(KycStatusFetcher.class));
                SavedStateStore savedStateStore = (SavedStateStore)viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(SavedStateStore.class));
                // Argument order differs from lookup order: kycStatusFetcher precedes
                // placesClient, and config is near the end.
                return new AuthRepository(formItemMapper, profileRepository, registrationFieldValidator, loginUseCase2, stringProvider, kycStatusFetcher, placesClient, config, savedStateStore);
            }
            default: {
                return new PromotionDataSource((ConfigSource)viewModelOwner.get(null, null, Reflection.getOrCreateKotlinClass(ConfigSource.class)));
            }
        }
    }
}
