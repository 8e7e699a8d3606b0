/*
 * Hands its text to the receiver under key mo7.A through b whenever G0 runs.
 */
package unnamed;

public final class TextHolder extends ht5 implements eo7 {
    public String text;

    @Override
    public final void G0(ro7 receiver) {
        String value = this.text;
        iq4[] properties = po7.a;
        qo7 key = mo7.A;
        iq4 property = po7.a[15];
        receiver.b(key, value);
    }
}
