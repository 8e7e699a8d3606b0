/*
 * Interface supplying an app config, metrics data and frame data through three getters.
 */
package unnamed;

public interface ResourceProvider {
    AppConfig getConfig();

    MetricsData getMetrics();

    FrameData getFrame();
}
