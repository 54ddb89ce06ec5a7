/*
 * Retrofit API whose suspend call fetches the province list with a GET request.
 */
package unnamed

import retrofit2.http.GET

interface ProvincesApi {
    @GET("restapi/v1/provinces")
    suspend fun getProvinces(): List<ProvinceDto>
}
