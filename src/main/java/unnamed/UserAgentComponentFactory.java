/*
 * Firebase component factory that hands the component container to DefaultUserAgentPublisher.a and
 * returns its result as the component.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class UserAgentComponentFactory implements ComponentFactory {
    @Override
    public final Object create(final ComponentContainer componentContainer) {
        return DefaultUserAgentPublisher.a(componentContainer);
    }
}
