package unnamed;

import android.opengl.EGLSurface;

public final class OutputSurface {

  public final int width;

  public final int height;

  public final EGLSurface eglSurface;

  /**
   * @param eglSurface The EGL surface for frame output.
   * @param width The width in pixels of the EGL surface.
   * @param height The height in pixels of the EGL surface.
   */
  public OutputSurface(EGLSurface eglSurface, int width, int height) {
    if (eglSurface == null) {
      ErrorUtils.reportNull("Null eglSurface");
      throw null;
    }
    this.eglSurface = eglSurface;
    this.width = width;
    this.height = height;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof OutputSurface) {
      OutputSurface that = (OutputSurface) obj;
      return this.eglSurface.equals(that.eglSurface) && this.width == that.width
          && this.height == that.height;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= eglSurface.hashCode();
    h$ *= 1000003;
    h$ ^= width;
    h$ *= 1000003;
    h$ ^= height;
    return h$;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("OutputSurface{eglSurface=").append(eglSurface)
        .append(", width=").append(width)
        .append(", height=");
    return StringFormat.appendAndBuild(height, "}", builder);
  }
}
