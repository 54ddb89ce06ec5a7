/*
 * Interface for requests carrying keyed parameters, with typed getters and setters and an id-based
 * variant.
 */
package unnamed;

public interface ParameterizedRequest {
    ParameterSet withLongId(long id);

    ParameterizedRequest withParameter(Object parameters, String parameterKey);

    int getIntParameter(String parameterKey, int defaultValue);

    Object getParameter(String parameterKey);

    ParameterSet setBooleanParameter(String parameterKey, boolean value);
}
