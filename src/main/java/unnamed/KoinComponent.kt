/*
 * getKoin returns the dependency stored in DependencyHolder, and reports an error through Logger
 * when none is set.
 */
package unnamed

public interface KoinComponent {

    public fun getKoin(): DependencyType {
        val holderKoin = DependencyHolder.dependency
        if (holderKoin != null) {
            return holderKoin
        }
        Logger.error("KoinApplication has not been started")
    }
}
