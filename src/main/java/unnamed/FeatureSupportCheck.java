/*
 * Reports whether a named feature is supported. It gathers every catalog entry whose feature name
 * equals the argument and reports an unknown name through ErrorThrower. Otherwise it returns true
 * as soon as one matching entry is supported.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public final class FeatureSupportCheck {
    
    public static boolean isFeatureSupported(String featureName) {
        FeatureCatalog.Entry featureRegistry = FeatureConstants.REGISTRY;
        Collection<SupportedFeature> features = Collections.unmodifiableSet(FeatureCatalog.FEATURES);
        
        // A set, so entries that compare equal are kept once; the only later question is whether
        // any of them is supported.
        HashSet<SupportedFeature> matchingFeatures = new HashSet<>();
        
        for (SupportedFeature item : features) {
            if (item.getFeatureName().equals(featureName)) {
                matchingFeatures.add(item);
            }
        }
        
        if (matchingFeatures.isEmpty()) {
            ErrorThrower.throwRuntime("Unknown feature ".concat(featureName));
            // Reached only if throwRuntime returns normally.
            return false;
        } else {
            Iterator<SupportedFeature> iterator = matchingFeatures.iterator();
            boolean isSupported = false;
            
            // Supported as soon as any matching entry is supported
            while (iterator.hasNext()) {
                SupportedFeature feature = iterator.next();
                if (feature.isSupported()) {
                    isSupported = true;
                    break;
                }
            }
            
            return isSupported;
        }
    }
}
