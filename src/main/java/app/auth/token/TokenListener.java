package app.auth.token;

/**
 * Listens to the tokens of a {@link TokenProvider}.
 */
public interface TokenListener {
}
