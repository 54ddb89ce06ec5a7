/*
 * Adds getters for an entity model and a response status to EntityHolderBase.
 */
package unnamed;

public interface EntityStatusProvider extends EntityHolderBase {
    public EntityModel getEntity();
    public ResponseStatus getStatusLine();
}
