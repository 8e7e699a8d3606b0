/*
 * Binds a text source and its segments to BasePathSegments, adding nothing else.
 */
package unnamed;

public final class TextPathSegments extends BasePathSegments {
  public TextPathSegments(TextSource textSource, TextSegment[] segments) {
    super(textSource, segments);
  }
}
