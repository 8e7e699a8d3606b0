/*
 * Unchecked exception that carries only a message string, so callers need not declare it.
 */
package unnamed;

public final class ConfigException extends RuntimeException {
    public ConfigException(String message) {
        super(message);
    }
}
