/*
 * Builds a Key from a count, a KeyFormat and an index array.
 */
package unnamed;

public interface KeyFormatFactory {
  Key createKey(int count, KeyFormat keyFormat, int[] indices);
}
