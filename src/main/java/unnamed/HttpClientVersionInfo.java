/*
 * Immutable version record for an HTTP client module in which each null field is replaced by
 * UNAVAILABLE. toString prints the record in a compact coordinate form and leaves out unavailable
 * parts.
 */
package unnamed;

public final class HttpClientVersionInfo {

    private static final String UNAVAILABLE = "UNAVAILABLE";

    public final String module;
    public final String version;
    public final String build;
    public final String location;

    public HttpClientVersionInfo(
            final String module,
            final String release,
            final String buildStamp,
            final String location) {
        // Replacing nulls here lets toString call length() and equals without null checks.
        this.module = module != null ? module : UNAVAILABLE;
        this.version = release != null ? release : UNAVAILABLE;
        this.build = buildStamp != null ? buildStamp : UNAVAILABLE;
        this.location = location != null ? location : UNAVAILABLE;
    }

    @Override
    public final String toString() {
        // 42 is headroom for the fixed text; the StringBuffer grows if the estimate is too small.
        int capacity = 42 + module.length() + version.length() +
                build.length() + location.length();
        StringBuffer bufAvail = new StringBuffer (capacity);
        bufAvail.append("VersionInfo(")
                .append("org.apache.http.client:")
                .append(this.module);
        // Any field equal to UNAVAILABLE is skipped, including one passed that literal text.
        // Example: module "core", version "4.5", build null, location "lib" gives
        // "VersionInfo(org.apache.http.client:core:4.5)@lib".
        if (!UNAVAILABLE.equals(this.version))
            bufAvail.append(':').append(this.version);
        if (!UNAVAILABLE.equals(this.build))
            bufAvail.append(':').append(this.build);
        bufAvail.append(')');
        if (!UNAVAILABLE.equals(this.location))
            bufAvail.append('@').append(this.location);
        return bufAvail.toString();

    }
}
