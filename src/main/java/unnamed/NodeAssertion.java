package unnamed;

/** A Compose UI node function under the name that compiled code gives its type (see UiNodeFunction). */
public interface NodeAssertion extends UiNodeFunction {
}
