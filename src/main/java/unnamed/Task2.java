/*
 * Base task with an abstract execute and a setup hook that does nothing unless overridden.
 */
package unnamed;

public abstract class Task2 {
    public abstract void execute();

    public void setup() {
    }
}
