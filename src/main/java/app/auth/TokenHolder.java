/*
 * Holds a token string and exposes it read-only through getToken.
 */
package app.auth;

public class TokenHolder {
    private String token;

    public String getToken() {
        return token;
    }
}
