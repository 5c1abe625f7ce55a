/*
 * Declares a token source that registers listeners and fetches a TokenHolder asynchronously,
 * taking a forceRefresh flag.
 */
package app.auth.token;

import app.services.base.common.async.AsyncResult;
import app.auth.TokenHolder;
import app.services.platform.supplier.TokenSupplier;

/**
 * Interface for retrieving token
 *
 */

public interface TokenProvider extends TokenSupplier {
    void addListener(TokenListener listener);
    AsyncResult<TokenHolder> fetchToken(boolean forceRefresh);
}
