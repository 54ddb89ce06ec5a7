package unnamed

import retrofit2.http.GET
import retrofit2.http.Query

/** The operator's update file (AppConfig.updateUrl), asked for with the installed version's name. */
interface VersionSource {
    @GET("update.json")
    suspend fun fetch(@Query("version") query: String): AppVersionDto
}
