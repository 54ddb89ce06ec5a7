/*
 * Contract for producing a ComposeObject. Having one abstract method lets it be used as a lambda
 * target.
 */
package unnamed;

public interface ObjectFactory {
    ComposeObject newInstance();
}
