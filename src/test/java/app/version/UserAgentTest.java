/*
 * Builds a component runtime from two version components and the user-agent provider, then checks
 * that the user agent holds one name/version pair for each component.
 */
package app.version;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.ComponentRuntime;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class UserAgentTest {

    @Test
    public void joinsTheRegisteredVersionsAsNameVersionPairs() {
        ComponentRuntime runtime = new ComponentRuntime(
                LibraryVersionComponents.createComponent("a", "1.0"),
                LibraryVersionComponents.createComponent("b", "2.1"),
                UserAgentProvider.getComponent());
        String userAgent = runtime.get(UserAgent.class).getUserAgent();
        // Comparing sets ignores order. split with -1 keeps empty pieces, so a stray space adds an
        // empty string and fails the check.
        assertEquals(new HashSet<>(Arrays.asList("a/1.0", "b/2.1")),
                new HashSet<>(Arrays.asList(userAgent.split(" ", -1))));
    }
}
