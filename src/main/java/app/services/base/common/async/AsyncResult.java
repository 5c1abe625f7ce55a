package app.services.base.common.async;

/**
 * The result of an asynchronous call, such as a token fetch.
 */
public interface AsyncResult<T> {
}
