/*
 * Retrofit declarations for the registration, login and dynamic form endpoints; each is a suspend
 * call whose request body and response types come from its signature.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface RegistrationApi {
    @AuthFlow
    @POST("restapi/v2/registration/start")
    suspend fun startRegistration(@Body body: RegistrationStartRequest): RegistrationStartResponse

    @AuthFlow
    @POST("restapi/v2/registration/change_step")
    suspend fun changeRegistrationStep(@Body body: RegistrationChangeStepRequest): RegistrationStartResponse

    /**
     * Submit posts a RegistrationStartResponse as its body, the same type that start and
     * change_step return.
     */
    @AuthFlow
    @POST("restapi/v2/registration/submit")
    suspend fun submitRegistration(@Body body: RegistrationStartResponse): RegistrationStartResponse

    @POST("restapi/v2/registration/status")
    suspend fun getRegistrationStatus(@Body body: RegistrationStatusRequest): RegistrationStartResponse

    /**
     * Cancel declares no return value.
     */
    @AuthFlow
    @POST("restapi/v2/registration/cancel")
    suspend fun cancelRegistration(@Body body: RegistrationCancelRequest)

    @AuthFlow
    @GET("restapi/v2/login/get_available_configurations")
    suspend fun getAvailableConfigurations(): LoginAvailableConfigurationsResponseData

    @Guarded
    @AuthFlow
    @POST("restapi/v2/login/start")
    @LoginFlow
    suspend fun startLogin(@Body body: LoginStartRequest): DynamicLoginResponse

    @Guarded
    @AuthFlow
    @POST("restapi/v2/login/change_step")
    @LoginFlow
    suspend fun changeLoginStep(@Body body: LoginChangeStepRequest): DynamicLoginResponse

    @Guarded
    @AuthFlow
    @POST("restapi/v2/login/submit")
    @LoginFlow
    suspend fun submitLogin(@Body body: DynamicLoginResponse): DynamicLoginResponse

    @Guarded
    @AuthFlow
    @POST("restapi/v2/login/status")
    @LoginFlow
    suspend fun getLoginStatus(@Body body: LoginStatusRequest): DynamicLoginResponse

    @POST("restapi/v1/dynamic_form/get")
    suspend fun getDynamicForm(@Body body: DynamicFormGetRequest): DynamicFormGetResponse

    @Guarded
    @POST("restapi/v1/dynamic_form/submit")
    suspend fun submitDynamicForm(@Body body: DynamicFormSubmitRequest): DynamicFormGetResponse
}
