package unnamed;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.dalsaren.worldroid.ui.wallpaperdetail.service.VideoWallpaperService;

import java.io.File;

/**
 * The live wallpaper's engine: plays a video file on its surface (through its VideoPlayerPool),
 * starting with the wallpaper in force, pausing while hidden. initializePlayback switches it to
 * another file; before the surface exists the file waits for it.
 */
public final class VideoEngine extends WallpaperService.Engine {
    private final VideoWallpaperService service;
    public final VideoPlayerPool pool;
    private SurfaceHolder holder;
    private File file;

    public VideoEngine(VideoWallpaperService service) {
        service.super();
        this.service = service;
        this.pool = new VideoPlayerPool(this);
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        VideoEngines.startCurrent(service, this);
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        super.onSurfaceCreated(surfaceHolder);
        holder = surfaceHolder;
        if (file != null) {
            pool.playWallpaper(surfaceHolder.getSurface(), file.getPath(), service);
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        pool.releaseWallpaper();
        holder = null;
        super.onSurfaceDestroyed(surfaceHolder);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            pool.resume();
        } else {
            pool.pause();
        }
    }

    /** Plays this file from now on. */
    public void initializePlayback(File videoFile) {
        file = videoFile;
        if (holder != null) {
            pool.playWallpaper(holder.getSurface(), videoFile.getPath(), service);
        }
    }

    /** The file this engine plays (or will play once its surface exists). */
    public File getVideoFile() {
        return file;
    }

    public boolean hasVideo() {
        return file != null;
    }

    /** Stops the video of a session that is given up. */
    public void release(String requestId) {
        pool.releaseWallpaper();
    }

    /** Stops everything (the service is going away). */
    public void destroy() {
        pool.releaseWallpaper();
        pool.releasePreview(pool.previewPath);
        file = null;
    }

    @Override
    public void onDestroy() {
        destroy();
        super.onDestroy();
    }
}
