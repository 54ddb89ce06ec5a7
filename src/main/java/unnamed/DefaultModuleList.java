/*
 * Fills the list at construction with three modules, in a fixed order, after calling f(1).
 */
package unnamed;

public final class DefaultModuleList extends ModuleList {
    {
        f(1);
        a(new Module(2));
        a(new DefaultModule());
        a(new Module(1));
    }
}
