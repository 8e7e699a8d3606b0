/*
 * Three-valued enum whose codes 0, 1 and 2 follow declaration order and are returned by getCode.
 */
package unnamed;

public enum TriState implements NumberedEnum {
    TRUE(0),
    FALSE(1),
    NULL(2);

    public final int code;

    TriState(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return code;
    }
}
