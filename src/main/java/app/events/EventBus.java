package app.events;

import java.util.concurrent.Executor;

/**
 * Defines an interface for application to subscribe events published to {link @EventBus}.
 */

public interface EventBus {
    /** Add listener to public events.
     * @param eventClass the class which this listener is interested in
     * @param listener the listener interested in messages of type {@code eventClass}
     */
    <T> void subscribe(Class<T> eventClass, EventListener<? super T> listener);

    /** Add listener to public events.
     * @param eventClass the class which this listener is interested in
     * @param executor is responsible for executing callbacks asynchronously
     * @param listener the listener interested in messages of type {@code eventClass}
     */
    <T> void subscribe(Class<T> eventClass, Executor executor, EventListener<? super T> listener);

}
