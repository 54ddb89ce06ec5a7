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
 * Koin-style module body. Kind 0 is a no-op placement callback; any other kind registers the
 * networking singletons.
 */
public final class NetworkDependenciesModule implements Function1<Object, Unit> {

    public final int kind;

    public NetworkDependenciesModule(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object arg) {
        switch (this.kind) {
            case 0:
                Placeable.PlacementScope $receiver = (Placeable.PlacementScope) arg;
                // Placement kind places nothing.
                return Unit.INSTANCE;
            default:
                Module $receiver2 = (Module) arg;
                $receiver2.getClass();
                LoggingInterceptorFactory logging = new LoggingInterceptorFactory();
                // Every definition uses the root qualifier, so each type can be registered only
                // once in this module.
                Qualifier stringValue = ScopeRegistry.Companion.getRootScopeQualifier();
                // The logging interceptor is registered as a singleton, so all clients share one
                // instance.
                BeanDefinition beanDefinition = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, logging, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition));
                // The API base URL setting and the content language that the API client and its
                // header interceptor read.
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(ApiEnvironment.class), null, new ApiEnvironmentFactory(), Kind.Singleton, EmptyList.INSTANCE)));
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(TitledItem.class), null, new LocaleTitlesFactory(), Kind.Singleton, EmptyList.INSTANCE)));
                // The cookie interceptor is also a singleton, so cookie handling uses one shared
                // instance.
                CookieInterceptorFactory cookie = new CookieInterceptorFactory();
                BeanDefinition beanDefinition2 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(CookieInterceptor.class), null, cookie, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition2));
                // The interceptor that maps API responses is shared the same way.
                ApiResponseFactory mapping = new ApiResponseFactory();
                BeanDefinition beanDefinition3 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(ApiResponseMappingInterceptor.class), null, mapping, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition3));
                // There is a single SessionHandler for the whole app.
                SessionHandlerFactory sessionHandler = new SessionHandlerFactory();
                BeanDefinition beanDefinition4 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(SessionHandler.class), null, sessionHandler, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition4));
                // One OkHttpClient is registered. Definitions are lazy singletons, so registration
                // order does not decide construction order, but resolving it needs the
                // interceptors above.
                OkHttpClientFactory okHttpClient = new OkHttpClientFactory();
                BeanDefinition beanDefinition5 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, okHttpClient, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition5));
                // The Retrofit client is built by ApiClientFactory; the API definitions below can
                // resolve it when they are created.
                ApiClientFactory apiClientFactory = new ApiClientFactory();
                BeanDefinition beanDefinition6 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(Retrofit.class), null, apiClientFactory, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition6));
                PersonalApiFactory personalApi = new PersonalApiFactory();
                BeanDefinition beanDefinition7 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(PersonalApi.class), null, personalApi, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition7));
                AuthApiFactory authApi = new AuthApiFactory();
                BeanDefinition beanDefinition8 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(AuthApi.class), null, authApi, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition8));
                ScopedServiceLookup provincesApi = new ScopedServiceLookup();
                BeanDefinition beanDefinition9 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(ProvincesApi.class), null, provincesApi, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition9));
                SettingsApiFactory settingsApi = new SettingsApiFactory();
                BeanDefinition beanDefinition10 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(SettingsApi.class), null, settingsApi, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition10));
                AccountApiFactory accountApi = new AccountApiFactory();
                BeanDefinition beanDefinition11 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(AccountApi.class), null, accountApi, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition11));
                // ProfileServiceFactory supplies the WithdrawalApi binding and follows the type
                // given here, not its name.
                ProfileServiceFactory profileService = new ProfileServiceFactory();
                BeanDefinition beanDefinition12 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(WithdrawalApi.class), null, profileService, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition12));
                PaymentApiFactory paymentApiFactory = new PaymentApiFactory();
                BeanDefinition beanDefinition13 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(PaymentApi.class), null, paymentApiFactory, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition13));
                BettingApiFactory bettingApi = new BettingApiFactory();
                BeanDefinition beanDefinition14 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(BettingApi.class), null, bettingApi, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition14));
                VerificationApiFactory verificationApiFactory = new VerificationApiFactory();
                BeanDefinition beanDefinition15 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(VerificationApi.class), null, verificationApiFactory, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition15));
                PromotionApiFactory promotionApi = new PromotionApiFactory();
                BeanDefinition beanDefinition16 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(PromotionApi.class), null, promotionApi, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition16));
                // Several factories below are multi-kind lambdas; kind 0 selects the branch that
                // builds the given API.
                ScopeResolverFunction scopeResolverFunction = new ScopeResolverFunction(0);
                BeanDefinition beanDefinition17 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(ObjectApi.class), null, scopeResolverFunction, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition17));
                PlatformServiceFactory platformService = new PlatformServiceFactory(0);
                BeanDefinition beanDefinition18 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(PlatformApi.class), null, platformService, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition18));
                DependencyFactoryLambda dependencyFactoryLambda = new DependencyFactoryLambda(0);
                BeanDefinition beanDefinition19 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(ContactUsApi.class), null, dependencyFactoryLambda, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition19));
                ServiceResolver serviceResolver = new ServiceResolver(0);
                BeanDefinition beanDefinition20 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(BonusApi.class), null, serviceResolver, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition20));
                // The generic Service type is bound here; a second binding for Service with the
                // same qualifier would clash.
                ServiceResolver2 serviceResolver2 = new ServiceResolver2();
                BeanDefinition beanDefinition21 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(Service.class), null, serviceResolver2, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition21));
                OffersApiFactory offersService = new OffersApiFactory();
                BeanDefinition beanDefinition22 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(OffersApi.class), null, offersService, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition22));
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(EmailApi.class), null, (scope, parameters) -> new EmailApi(new EmailApi.Service((PersonalApi) scope.get(Reflection.getOrCreateKotlinClass(PersonalApi.class), null, null))), Kind.Singleton, EmptyList.INSTANCE)));
                // The app's coroutine scopes that the repositories and view models resolve under
                // the "IO" and "MAIN" qualifiers.
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(AppCoroutineScope.class), new StringValue("IO"), new ServiceFactory2(0), Kind.Singleton, EmptyList.INSTANCE)));
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(AppCoroutineScope.class), new StringValue("MAIN"), (scope, parameters) -> new AppCoroutineScope(Dispatchers.getMain()), Kind.Singleton, EmptyList.INSTANCE)));
                // Gson as JsonServiceFactory's kind 0 builds it (ZonedDateTime adapter), and the translations API.
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(com.google.gson.Gson.class), null, new JsonServiceFactory(0), Kind.Singleton, EmptyList.INSTANCE)));
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(TranslationsService.class), null, (scope, parameters) -> ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(TranslationsService.class), Kind.Singleton, EmptyList.INSTANCE)));
                // The cashier's deposit API and the casino's games API on the same Retrofit.
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(DepositApi.class), null, (scope, parameters) -> ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(DepositApi.class), Kind.Singleton, EmptyList.INSTANCE)));
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(CasinoApi.class), null, new CasinoApiDefinition(0), Kind.Singleton, EmptyList.INSTANCE)));
                // StateFlowFactory is registered last and also as a singleton.
                DependencyFactory dependencyFactory = new DependencyFactory();
                BeanDefinition beanDefinition23 = new BeanDefinition<>(stringValue, Reflection.getOrCreateKotlinClass(StateFlowFactory.class), null, dependencyFactory, Kind.Singleton, EmptyList.INSTANCE);
                $receiver2.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition23));
                return Unit.INSTANCE;
        }
    }
}
