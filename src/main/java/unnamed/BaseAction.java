/*
 * Abstract Action base; each concrete subclass supplies the execute body.
 */
package unnamed;

public abstract class BaseAction implements Action {

    public abstract void execute();
}
