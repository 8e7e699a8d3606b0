/*
 * Abstract task base that passes null to TaskSupport's constructor.
 */
package unnamed;

public abstract class BaseTask extends TaskSupport implements TaskContract {

    protected BaseTask() {
        super(null);
    }

    public static final int defaultValue = 0x0;
}
