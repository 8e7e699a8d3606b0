package unnamed;

/** A float read when asked (the DIY charging preview's animated sizes), as ChargingSaveScreen reads it. */
public interface FloatProvider {
    float floatValue();
}
