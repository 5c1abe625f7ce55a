package app.version;

/**
 * User agent containing library version information.
 */
public interface UserAgent {
    /**
     * Returns space-separated "name/version" pairs.
     */
    String getUserAgent();
}
