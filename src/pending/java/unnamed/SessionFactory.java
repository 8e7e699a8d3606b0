/*
 * Creates a Session2 from a config and an int; DEFAULT_FACTORY is shared.
 */
package unnamed;

public interface SessionFactory {
    DefaultSessionFactory DEFAULT_FACTORY = new DefaultSessionFactory();

    Session2 createSession(SessionConfig sessionConfig, int i);
}
