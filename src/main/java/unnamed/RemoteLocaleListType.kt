package unnamed

import com.google.gson.reflect.TypeToken
import com.pelvevan.domain.models.content.RemoteLocale

/**
 * Gson type token for a list of RemoteLocale objects.
 */
class RemoteLocaleListType : TypeToken<List<RemoteLocale>>()
