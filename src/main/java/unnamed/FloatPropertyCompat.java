/*
 * Abstract get and set accessor for a named float attribute of objects of type T. The static
 * factory wraps an android.util.FloatProperty, taking its name and forwarding getValue and
 * setValue to the property's get and setValue.
 */
package unnamed;

import android.util.FloatProperty;

public abstract class FloatPropertyCompat<T> {
    final String mPropertyName;

    public FloatPropertyCompat(String propertyName) {
        mPropertyName = propertyName;
    }

    public abstract float getValue(T object);

    public abstract void setValue(T object, float value);

    public static <T> FloatPropertyCompat<T> createFloatPropertyCompat(final FloatProperty<T> property) {
        return new FloatPropertyCompat<T>(property.getName()) {
            @Override
            public float getValue(T object) {
                return property.get(object);
            }

            @Override
            public void setValue(T object, float value) {
                property.setValue(object, value);
            }
        };
    }
}
