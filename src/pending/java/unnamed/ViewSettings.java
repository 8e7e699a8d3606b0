package unnamed;

/**
 * Mutable view settings. Every field is public and unsynchronized, and each starts as 0, false or
 * null.
 */
public final class ViewSettings {
  public int width;
  public int height;
  public int alpha;
  public boolean visible;
  public boolean pinned;
  public int rotation;
  public FilterEffect filter;
  public int padding;
  public int margin;
  public boolean locked;
  public boolean flipped;

}
