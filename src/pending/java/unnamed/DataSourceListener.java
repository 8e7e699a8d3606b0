/*
 * Callback interface that receives a SourceUpdate through onDataSource.
 */
package unnamed;

public interface DataSourceListener {
    void onDataSource(SourceUpdate update);
}
