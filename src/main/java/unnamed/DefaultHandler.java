/*
 * An implementation of ServiceListener that declares no members of its own.
 */
package unnamed;

public final class DefaultHandler implements ServiceListener {}
