package unnamed;

/**
 * A factory for {@link DataReader} instances.
 */
// 只有一个方法
public interface DataSourceFactory {
    /**
     * Creates a {@link DataReader} instance.
     */
    DataReader createDataSource();
}
