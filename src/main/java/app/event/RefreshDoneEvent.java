/*
 * Empty marker event; its type alone is the signal to subscribers.
 */
package app.event;

public class RefreshDoneEvent {
}
