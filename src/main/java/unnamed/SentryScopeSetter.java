/*
 * Setters for Sentry scope values: a user of type io.sentry.protocol.o, a tag map, environment,
 * dist, release, sample rate and server name.
 */
package unnamed;

import java.util.Map;

public interface SentryScopeSetter {
    void setUser(io.sentry.protocol.o user);

    void setTags(Map<String, String> tags);

    void setEnvironment(String environment);

    void setDist(String dist);

    void setRelease(String release);

    void setSampleRate(Double sampleRate);

    void setServerName(String serverName);
}
