/*
 * Pairs a name with two gauges, one labeled with the name and one labeled with the name plus "
 * maximum"; toString yields the bare name.
 */
package unnamed;

public final class NamedMetric implements MetricSource {
    public final String name;
    public final Gauge gauge;
    public final Gauge maximumGauge;

    @Override
    public final String toString() {
        return this.name;
    }

    public NamedMetric(String name) {
        this.name = name;
        this.gauge = new Gauge(name);
        String v0 = name.concat(" maximum");
        this.maximumGauge = new Gauge(v0);
    }
}
