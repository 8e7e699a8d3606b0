/*
 * Holds one shared UserIdPathProvider constant, RESUME_TOKEN, built with 3.
 */
package unnamed;

public abstract class ResumeTokens {
    public static final UserIdPathProvider RESUME_TOKEN = new UserIdPathProvider("RESUME_TOKEN", 3);
}
