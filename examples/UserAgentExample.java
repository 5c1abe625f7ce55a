import app.version.LibraryVersionComponents;
import app.version.UserAgent;
import app.version.UserAgentProvider;

import com.google.firebase.components.ComponentRuntime;

/**
 * Registers three library versions as components, resolves UserAgent through the component
 * runtime and prints its user agent.
 */
public class UserAgentExample {
    public static void main(String[] args) {
        ComponentRuntime runtime = new ComponentRuntime(
                LibraryVersionComponents.createComponent("renrelix", "1.0"),
                LibraryVersionComponents.createComponent("appcompat", "1.3.1"),
                LibraryVersionComponents.createComponent("kotlin", "2.2.20"),
                UserAgentProvider.getComponent());
        // Prints name/version pairs separated by spaces, such as renrelix/1.0. The test compares
        // them as a set, so their order is not fixed.
        System.out.println(runtime.get(UserAgent.class).getUserAgent());
    }
}
