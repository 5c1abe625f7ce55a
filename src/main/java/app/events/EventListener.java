package app.events;

/**
 * Receives the events of one type published to {@link EventBus}.
 */
public interface EventListener<T> {
}
