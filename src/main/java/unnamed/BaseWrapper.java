/*
 * Holds a ContextHolder5 as a dependency factory, keeping the constructor argument as given.
 */
package unnamed;

public class BaseWrapper implements Dependencies.DependencyFactory {
    public final ContextHolder5 dependency;

    public BaseWrapper(ContextHolder5 contextHolder5) {
        this.dependency = contextHolder5;
    }
}
