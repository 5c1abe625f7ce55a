package app.services.platform.supplier;

/**
 * Something that supplies tokens; see app.auth.token.TokenProvider.
 */
public interface TokenSupplier {
}
