/*
 * A CharArrayBase over the given char array, which is passed unchanged to the base constructor.
 */
package unnamed;

public final class CharArraySource extends CharArrayBase {

    public CharArraySource(char[] cArr) {
        super(cArr);
    }
}
