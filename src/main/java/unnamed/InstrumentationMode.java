/*
 * Declares five instrumentation modes as enum constants, in declaration order.
 */
package unnamed;

public enum InstrumentationMode {
    AUTO,
    OFF,
    AGENT,
    AGENTLESS,
    AGENTLESS_SPRING
}
