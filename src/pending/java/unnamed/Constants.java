/*
 * Shared values built once when the class loads: two codecs over singleton functions, plus a
 * default logger held in a lazy value provider.
 */
package unnamed;

public abstract class Constants {
    public static final LazyValueProvider defaultLogger;
    public static final PrimaryCodec primaryCodec;
    public static final SecondaryCodec secondaryCodec;

    static  {
        MaxSpeedFunction maxSpeedFn = MaxSpeedFunction.INSTANCE;
        primaryCodec = new PrimaryCodec(maxSpeedFn);
        ObjectMaxSizeFunction objectMaxSize = ObjectMaxSizeFunction.INSTANCE;
        secondaryCodec = new SecondaryCodec(objectMaxSize);
        final BackgroundTaskFunction backgroundTask2 = new BackgroundTaskFunction(23);
        LazyFactory.create(backgroundTask2);
        final SafeHandler safeHandler2 = new SafeHandler(22);
        defaultLogger = new LazyValueProvider(1, safeHandler2);
    }
}
