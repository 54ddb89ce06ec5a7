/*
 * Function used in two ways, chosen by kind: kind 0 takes a placement scope and does nothing, and
 * any other kind fills a Koin module with the app's networking and API singletons. Each definition
 * pairs a bound class with a factory object or lambda under the root scope qualifier, with no
 * secondary types. Each is indexed as a SingleInstanceFactory, so Koin builds it once, on first
 * lookup. Because creation waits for lookup, the order of indexing here does not fix the order in
 * which objects are created.
 */
package unnamed;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Typed as Function1<Object, Unit> so one class can serve both as a placement callback and as a
 * module body; the argument's real type depends on kind.
 */
public final class NetworkDependenciesModule implements Function1<Object, Unit> {

    /**
     * Set at construction; 0 selects the no-op placement branch, and every other value selects the
     * module setup.
     */
    public final int kind;

    public NetworkDependenciesModule(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // Kind 0 only checks by cast that the argument is a placement scope, and places
                // nothing.
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) arg;
                return Unit.INSTANCE;
            default:
                Module module = (Module) arg;
                // getClass() makes a null module fail with a NullPointerException before any
                // definition is built.
                module.getClass();
                LoggingInterceptorFactory logging = new LoggingInterceptorFactory();
                // Every definition below uses this root qualifier as its scope qualifier, so all
                // of them are declared for the root scope.
                Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                // BeanDefinition arguments are the scope qualifier, the bound class, an optional
                // name qualifier (null here), the factory, Kind.Singleton and an empty list of
                // secondary types; each later definition has the same shape.
                BeanDefinition loggingInterceptorDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, logging, Kind.Singleton, EmptyList.INSTANCE);
                // Registration keys combine the class, the name qualifier and the scope qualifier;
                // each class here is registered once per name qualifier, which keeps every key
                // distinct.
                module.indexPrimaryType(new SingleInstanceFactory<>(loggingInterceptorDef));
                // The API base URL setting and the content language that the API client and its
                // header interceptor read.
                module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ApiEnvironment.class), null, new ApiEnvironmentFactory(), Kind.Singleton, EmptyList.INSTANCE)));
                module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(TitledItem.class), null, new LocaleTitlesFactory(), Kind.Singleton, EmptyList.INSTANCE)));
                // CookieInterceptor, ApiResponseMappingInterceptor and SessionHandler each get a
                // single shared instance, so any state they hold is seen by every consumer that
                // resolves them.
                CookieInterceptorFactory cookie = new CookieInterceptorFactory();
                BeanDefinition cookieInterceptorDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(CookieInterceptor.class), null, cookie, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(cookieInterceptorDef));
                ApiResponseFactory mapping = new ApiResponseFactory();
                BeanDefinition responseMappingDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ApiResponseMappingInterceptor.class), null, mapping, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(responseMappingDef));
                SessionHandlerFactory sessionHandler = new SessionHandlerFactory();
                BeanDefinition sessionHandlerDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(SessionHandler.class), null, sessionHandler, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(sessionHandlerDef));
                // OkHttpClient and Retrofit are both singletons, so the lambdas below that call
                // scope.get for Retrofit all receive the same Retrofit instance.
                OkHttpClientFactory okHttpClient = new OkHttpClientFactory();
                BeanDefinition okHttpClientDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, okHttpClient, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(okHttpClientDef));
                // The Retrofit client is built by ApiClientFactory; the API definitions below can
                // resolve it when they are created.
                ApiClientFactory apiClientFactory = new ApiClientFactory();
                BeanDefinition retrofitDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), null, apiClientFactory, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(retrofitDef));
                // Callers look up the class written in getOrCreateKotlinClass, not the factory's
                // name; for example, WithdrawalApi is served by ProfileServiceFactory and
                // ProvincesApi by ScopedServiceLookup.
                PersonalApiFactory personalApi = new PersonalApiFactory();
                BeanDefinition personalApiDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(PersonalApi.class), null, personalApi, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(personalApiDef));
                AuthApiFactory authApi = new AuthApiFactory();
                BeanDefinition authApiDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(AuthApi.class), null, authApi, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(authApiDef));
                ScopedServiceLookup provincesApi = new ScopedServiceLookup();
                BeanDefinition provincesApiDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ProvincesApi.class), null, provincesApi, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(provincesApiDef));
                SettingsApiFactory settingsApi = new SettingsApiFactory();
                BeanDefinition settingsApiDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(SettingsApi.class), null, settingsApi, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(settingsApiDef));
                AccountApiFactory accountApi = new AccountApiFactory();
                BeanDefinition accountApiDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(AccountApi.class), null, accountApi, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(accountApiDef));
                ProfileServiceFactory profileService = new ProfileServiceFactory();
                BeanDefinition withdrawalApiDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(WithdrawalApi.class), null, profileService, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(withdrawalApiDef));
                PaymentApiFactory paymentApiFactory = new PaymentApiFactory();
                BeanDefinition paymentApiDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(PaymentApi.class), null, paymentApiFactory, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(paymentApiDef));
                BettingApiFactory bettingApi = new BettingApiFactory();
                BeanDefinition bettingApiDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(BettingApi.class), null, bettingApi, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(bettingApiDef));
                VerificationApiFactory verificationApiFactory = new VerificationApiFactory();
                BeanDefinition verificationApiDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(VerificationApi.class), null, verificationApiFactory, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(verificationApiDef));
                PromotionApiFactory promotionApi = new PromotionApiFactory();
                BeanDefinition promotionApiDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(PromotionApi.class), null, promotionApi, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(promotionApiDef));
                ScopeResolverFunction scopeResolverFunction = new ScopeResolverFunction(0);
                // ObjectApi, PlatformApi, ContactUsApi and BonusApi use factory objects
                // constructed with 0; the bound class, not the factory's name, is what a lookup
                // must ask for.
                BeanDefinition objectApiDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ObjectApi.class), null, scopeResolverFunction, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(objectApiDef));
                PlatformServiceFactory platformService = new PlatformServiceFactory(0);
                BeanDefinition platformApiDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(PlatformApi.class), null, platformService, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(platformApiDef));
                DependencyFactoryLambda dependencyFactoryLambda = new DependencyFactoryLambda(0);
                BeanDefinition contactUsApiDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(ContactUsApi.class), null, dependencyFactoryLambda, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(contactUsApiDef));
                ServiceResolver serviceResolver = new ServiceResolver(0);
                BeanDefinition bonusApiDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(BonusApi.class), null, serviceResolver, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(bonusApiDef));
                ServiceResolver2 serviceResolver2 = new ServiceResolver2();
                // Service is registered with no name qualifier, so a plain lookup of Service from
                // the root scope gets this one instance.
                BeanDefinition serviceDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(Service.class), null, serviceResolver2, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(serviceDef));
                OffersApiFactory offersService = new OffersApiFactory();
                BeanDefinition offersApiDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(OffersApi.class), null, offersService, Kind.Singleton, EmptyList.INSTANCE);
                module.indexPrimaryType(new SingleInstanceFactory<>(offersApiDef));
                // EmailApi is built inline: the lambda resolves the PersonalApi singleton and
                // wraps it in EmailApi.Service, so the first EmailApi lookup also creates
                // PersonalApi if it does not exist yet.
                module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(EmailApi.class), null, (scope, parameters) -> new EmailApi(new EmailApi.Service((PersonalApi) scope.get(Reflection.getOrCreateKotlinClass(PersonalApi.class), null, null))), Kind.Singleton, EmptyList.INSTANCE)));
                // The app's coroutine scopes that the repositories and view models resolve under
                // the "IO" and "MAIN" qualifiers.
                module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(AppCoroutineScope.class), new StringValue("IO"), new ServiceFactory2(0), Kind.Singleton, EmptyList.INSTANCE)));
                // The MAIN scope is built on Dispatchers.getMain(), so work launched in it runs on
                // the main dispatcher.
                module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(AppCoroutineScope.class), new StringValue("MAIN"), (scope, parameters) -> new AppCoroutineScope(Dispatchers.getMain()), Kind.Singleton, EmptyList.INSTANCE)));
                // Gson as JsonServiceFactory's kind 0 builds it (ZonedDateTime adapter), and the translations API.
                module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(com.google.gson.Gson.class), null, new JsonServiceFactory(0), Kind.Singleton, EmptyList.INSTANCE)));
                // Retrofit.create builds the TranslationsService implementation from its
                // interface; this runs on the first lookup, and the result is kept as the
                // singleton.
                module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(TranslationsService.class), null, (scope, parameters) -> ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(TranslationsService.class), Kind.Singleton, EmptyList.INSTANCE)));
                // The cashier's deposit API and the casino's games API on the same Retrofit.
                module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(DepositApi.class), null, (scope, parameters) -> ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(DepositApi.class), Kind.Singleton, EmptyList.INSTANCE)));
                // This CasinoApi is what CasinoDependencyFactory kind 0 resolves when it builds
                // the CasinoWalletRepository.
                module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(CasinoApi.class), null, new CasinoApiDefinition(0), Kind.Singleton, EmptyList.INSTANCE)));
                DependencyFactory dependencyFactory = new DependencyFactory();
                BeanDefinition stateFlowFactoryDef = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(StateFlowFactory.class), null, dependencyFactory, Kind.Singleton, EmptyList.INSTANCE);
                // StateFlowFactory is the last definition; the branch then returns Unit, the only
                // result either kind produces.
                module.indexPrimaryType(new SingleInstanceFactory<>(stateFlowFactoryDef));
                return Unit.INSTANCE;
        }
    }
}
