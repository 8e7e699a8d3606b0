package unnamed;

/** {@link PairFormatter} that hands the first two values of a pair to its target. */
public final class DefaultPairFormatter extends PairFormatter {

  public static final DefaultPairFormatter DEFAULT = new DefaultPairFormatter(2, 0, 2);

  public DefaultPairFormatter(int shiftTimes, int columns, int rows) {
    super(shiftTimes, columns, rows);
  }

  @Override
  public final void format(
      ArgumentList pair,
      PairTarget container,
      FormatPosition position,
      FormatMetrics screenDensity,
      FormatHost tableView) {
    // Reads only values 0 and 1 of the pair; position, metrics and host are not used.
    container.accept(pair.valueAt(0), pair.valueAt(1));
  }
}
