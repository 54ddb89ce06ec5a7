/*
 * Stand-in for the push SDK (not served): posted when the location client has connected.
 */
package ie.imobile.extremepush.api.model.events;

public class GoogleApiClientConnectedEvent {
}
