/*
 * Entity that exposes a mutable status line through EntityStatusProvider and reports no entity
 * model.
 */
package unnamed;

public final class StatusLineHolder extends BaseEntity implements EntityStatusProvider {
    public StatusLine statusLine;

    public StatusLineHolder() {

    }

    @Override
    public final EntityModel getEntity() {
        return null;
    }

    @Override
    public final StatusLine getStatusLine() {
        // Returns null until statusLine is assigned.
        return statusLine;
    }
}
