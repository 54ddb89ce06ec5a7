package unnamed

import android.content.Context
import org.koin.core.context.GlobalContext

/** Looks up translated strings for the withdrawal and KYC forms. */
class StringProvider {
    val repository = Repository

    /** The app's strings by key; a key without a string comes back as itself. */
    object Repository {
        fun getString(key: String): String = StringResources.getStringByKey(GlobalContext.get().get<Context>(), key)
    }
}
