package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads what the job form picks from: the countries of the employer's address, through the
 * sign-in data source [holder] keeps. No endpoint in the code serves the job categories, so
 * [Result.regions] stays null (the form's category picker then offers none).
 */
class LocationDataTask(
    private val holder: DependencyHolder2,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> LocationDataTask.Result {

    class Result(val regions: Map<String, Map<String, List<String>>>?, val options: List<CodedText>)

    override suspend fun invoke(scope: CoroutineScope): Result =
        Result(null, (holder.store as AuthDataSource).fetchCountryList())
}
