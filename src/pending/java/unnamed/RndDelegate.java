/*
 * Subclass of rnd that passes its BuilderConfig straight to the superclass.
 */
package unnamed;

public final class RndDelegate extends rnd {
    public RndDelegate(BuilderConfig builderConfig) {
        super(builderConfig);
    }
}
