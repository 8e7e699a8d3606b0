/*
 * Checked exception carrying a message and, optionally, an underlying cause.
 */
package unnamed;

public final class ConfigException2 extends Exception
{

    public ConfigException2(String message)
    {
        super(message);
    }

    public ConfigException2(String message, Throwable cause)
    {
        super(message, cause);
    }
}
