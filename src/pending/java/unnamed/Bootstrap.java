package unnamed;

public final class Bootstrap extends BootstrapBase {
    static {
        // Creates a throwaway instance as soon as the class is loaded.
        new Bootstrap();
    }

}
