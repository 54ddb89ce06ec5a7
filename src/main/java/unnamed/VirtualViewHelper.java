/*
 * Exposes virtual accessibility nodes through an AccessibilityNodeProvider that forwards each
 * request to overridable hooks on this helper. The no-argument constructor wires in an
 * ExtraDataProvider, which adds extra-data requests to the bridge's node, focus and action
 * forwarding. The base hooks return no node, no focus and no handled action, so subclasses supply
 * real behaviour. The second constructor takes a ready provider and bypasses the bridge entirely.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class VirtualViewHelper {
    public final AccessibilityNodeProvider provider;

    /**
     * Adds forwarding of extra-data requests, wrapping the platform node info before handing it to
     * onAddExtraData.
     */
    public static final class ExtraDataProvider extends ProviderBridge {
        public ExtraDataProvider(VirtualViewHelper vcHelper) {
            super(vcHelper);
        }

        @Override
        public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
            NodeInfoWrapper wrapper = new NodeInfoWrapper(info);
            this.host.onAddExtraData(virtualViewId, wrapper, extraDataKey, arguments);
        }
    }

    /**
     * Translates platform provider calls into calls on the host helper, unwrapping NodeInfoWrapper
     * results to raw node info.
     */
    public static class ProviderBridge extends AccessibilityNodeProvider {
        public final VirtualViewHelper host;

        public ProviderBridge(VirtualViewHelper vcHelper) {
            this.host = vcHelper;
        }

        @Override
        public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            NodeInfoWrapper wrapper = this.host.createNodeInfo(virtualViewId);
            // A null wrapper from the hook becomes a null node, meaning no node exists for that
            // id.
            return wrapper == null ? null : wrapper.nodeInfo;
        }

        @Override
        public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String searched, int virtualViewId) {
            this.host.getClass();
            // Text search returns null for every query and does not consult any host hook.
            return null;
        }

        @Override
        public final AccessibilityNodeInfo findFocus(int focusType) {
            NodeInfoWrapper wrapper = this.host.findFocusedNode(focusType);
            return wrapper == null ? null : wrapper.nodeInfo;
        }

        @Override
        public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
            return this.host.performVirtualAction(virtualViewId, action, arguments);
        }
    }

    public VirtualViewHelper() {
        // Passes this before construction finishes, so the bridge calls whichever subclass
        // overrides exist.
        this.provider = new ExtraDataProvider(this);
    }

    /**
     * Default gives no node for any id; override it to describe virtual children.
     */
    public NodeInfoWrapper createNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfoWrapper findFocusedNode(int focusType) {
        return null;
    }

    /**
     * Default reports every action as unhandled.
     */
    public boolean performVirtualAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public void onAddExtraData(int virtualViewId, NodeInfoWrapper info, String extraDataKey, Bundle arguments) {
    }

    /**
     * The given provider is stored as is, so none of this class's hooks are called through it.
     */
    public VirtualViewHelper(AccessibilityNodeProvider provider) {
        this.provider = provider;
    }
}
