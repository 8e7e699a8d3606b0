/*
 * Keeps an offscreen EGL state and one texture of the given size, each created lazily on first
 * access. release does nothing unless initialized is true. It then frees the texture and EGL
 * objects and resets the handles.
 */
package unnamed

import android.opengl.EGL14
import android.opengl.GLES20

/**
 * 用于创建一个离屏的渲染用OpenGL环境
 */
class OffscreenEglTexture(
    val width: Int,
    val height: Int
) {
    var initialized = false

    private val eglState by lazy {
        EglState()
    }

    private val textureHolder by lazy {
        SizeHolder(width, height)
    }

    /**
     * 用于释放已创建的离屏OpenGL环境
     */
    fun release() {
        if (initialized.not()) {
            return
        }
        // This runs before the context is unbound, since GL calls act on whatever context is
        // current.
        GLES20.glDeleteTextures(
            1, intArrayOf(textureHolder.textureId), 0
        )
        eglState.run {
            if (display != EGL14.EGL_NO_DISPLAY) {
                // Unbinding first means the surface and context are not current when they are
                // destroyed below.
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
                if (surface != EGL14.EGL_NO_SURFACE) {
                    EGL14.eglDestroySurface(display, surface)
                }
                if (context != EGL14.EGL_NO_CONTEXT) {
                    EGL14.eglDestroyContext(display, context)
                }
                EGL14.eglReleaseThread()
                EGL14.eglTerminate(display)
            }
            surface = EGL14.EGL_NO_SURFACE
            context = EGL14.EGL_NO_CONTEXT
            display = EGL14.EGL_NO_DISPLAY
        }
        initialized = false
    }
}
