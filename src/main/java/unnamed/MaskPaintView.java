/*
 * Shows a background image with an editable mask bitmap over it, lets one finger paint or erase
 * strokes into that mask, and lets two fingers zoom and pan the view. setImages must run first: it
 * resizes both images, makes a mutable copy of the mask as drawBitmap and wraps that copy in
 * drawCanvas, which receives every stroke. Each finished stroke is kept with copies of its path
 * and paint in strokes, and historyIndex marks how many of them count. This lets redraw rebuild
 * the mask by replaying baseStrokes and then strokes up to that index. Touch handling reports
 * changes and sends preview snapshots through the callback, which is cast to MaskEditListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MaskPaintView extends View {

    public float startY0;
    public float startY1;
    // false while the view is rendered into a bitmap, so the brush cursor is left out
    public boolean cursorVisible;
    public boolean editEnabled;
    public Paint bitmapPaint;
    public Paint strokePaint;
    public Paint cursorPaint;
    public Path path;
    public Canvas drawCanvas;
    public Bitmap backgroundBitmap;
    public Bitmap maskBitmap;
    public Bitmap drawBitmap;
    public Bitmap previewBitmap;
    /**
     * Index of the last entry in strokes that is applied; -1 means none. Entries above it stay in
     * the list until the next finished stroke removes them.
     */
    public int historyIndex;
    /**
     * Replayed before strokes on every redraw, whatever historyIndex is; reset does not clear
     * them.
     */
    public ArrayList<PathStroke> baseStrokes;
    public ArrayList<PathStroke> strokes;
    /**
     * Installed on strokePaint in every mode other than DRAW.
     */
    public PorterDuffXfermode eraseXfermode;
    public DrawMode mode;
    /**
     * Brush width in view units, divided by the current scale so that a stroke keeps the same
     * on-screen width as the view zooms; the cursor oval uses it as its diameter.
     */
    public float paintSize;
    public float lastX;
    public float lastY;
    public int imageWidth;
    public int imageHeight;
    public boolean isDrawing;
    public MaskEditListener callback;
    /**
     * Set while two fingers are down; single-pointer events are then refused so that no stroke is
     * painted.
     */
    public boolean isScaling;
    /**
     * Finger spacing at the previous two-finger event; zooming uses the difference between it and
     * the current spacing.
     */
    public double startDistance;
    public float startX0;
    public float startX1;

    /**
     * Euclidean distance between the first two pointers; getX(1) needs a second pointer, so
     * callers use it only when two pointers are present.
     */
    public static double spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return Math.sqrt(dy * dy + dx * dx);
    }

    public MaskPaintView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // Written (the first commit's field initialisers are lost): round strokes of the pen colour, a ring cursor,
        // erasing clears the mask, no strokes yet.
        this.cursorVisible = true;
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.cursorPaint.setStyle(Paint.Style.STROKE);
        this.cursorPaint.setColor(Color.WHITE);
        this.cursorPaint.setStrokeWidth(2.0f);
        this.historyIndex = -1;
        this.baseStrokes = new ArrayList<>();
        this.strokes = new ArrayList<>();
        this.eraseXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        this.mode = DrawMode.DRAW;
    }

    /**
     * The editor's MaskEditListener: every call site reads it as one.
     */
    public final void setCallback(@Nullable MaskEditListener listener) {
        this.callback = listener;
    }

    public final void setBackgroundBitmap(@Nullable Bitmap bitmap) {
        this.backgroundBitmap = bitmap;
    }

    public final void setMaskBitmap(@Nullable Bitmap bitmap) {
        this.maskBitmap = bitmap;
    }

    public final void setDrawBitmap(@Nullable Bitmap bitmap) {
        this.drawBitmap = bitmap;
    }

    public final void setEditEnable(boolean enabled) {
        this.editEnabled = enabled;
    }

    @Nullable
    public final Bitmap getBackgroundBitmap() {
        return this.backgroundBitmap;
    }

    @Nullable
    public final Bitmap getMaskBitmap() {
        return this.maskBitmap;
    }

    @Nullable
    public final Bitmap getDrawBitmap() {
        return this.drawBitmap;
    }

    @NotNull
    public final DrawMode getMode() {
        return this.mode;
    }

    /**
     * Renders the whole view, including the background, mask and preview layers, into a new
     * ARGB_8888 bitmap the size of the view. The cursor is turned off for the duration so that the
     * snapshot leaves the brush oval out.
     */
    private final Bitmap getCanvasBitmap() {
        this.cursorVisible = false;
        Bitmap createBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        draw(canvas);
        canvas.save();
        this.cursorVisible = true;
        return createBitmap;
    }

    /**
     * Applies an absolute scale to both axes and divides the brush and cursor widths by the ratio
     * of new scale to old. Example: going from 1 to 2 gives a ratio of 2, so a paintSize of 40
     * becomes 20, which still covers 40 screen pixels.
     */
    private final void setScale(float scale) {
        float scaleX = scale / getScaleX();
        setScaleX(scale);
        setScaleY(scale);
        float size = this.paintSize /= scaleX;
        Paint paint = this.strokePaint;
        if (paint != null) {
            paint.setStrokeWidth(size);
        }
        Paint paint2 = this.cursorPaint;
        if (paint2 != null) {
            paint2.setStrokeWidth(paint2.getStrokeWidth() / scaleX);
        }
    }

    /**
     * Does nothing until setImages has created drawBitmap. Otherwise it marks every stroke as not
     * applied, empties the list, returns to scale 1 and rebuilds the mask from the images and
     * baseStrokes before notifying the listener.
     */
    public final void reset() {
        if (this.drawBitmap != null) {
            this.historyIndex = -1;
            this.strokes.clear();
            setScale(1.0f);
            redraw();
            MaskEditListener listener = this.callback;
            if (listener != null) {
                listener.onStrokesChanged();
            }
        }
    }

    /**
     * Setting the current mode again is ignored. DRAW removes the transfer mode so strokes paint
     * normally, and any other mode installs eraseXfermode.
     */
    public final void setMode(@NotNull DrawMode drawMode) {
        if (drawMode != this.mode) {
            this.mode = drawMode;
            if (drawMode == DrawMode.DRAW) {
                Paint paint = this.strokePaint;
                if (paint != null) {
                    paint.setXfermode(null);
                    return;
                }
                return;
            }
            Paint paint2 = this.strokePaint;
            if (paint2 != null) {
                paint2.setXfermode(this.eraseXfermode);
            }
        }
    }

    /**
     * Calls setImages to start from a fresh copy of the stored mask, which throws away everything
     * drawn since then, and then replays the saved strokes. If either stored image is null, the
     * strokes are drawn over the existing drawBitmap instead.
     */
    public final void redraw() {
        Bitmap mask = this.maskBitmap;
        if (mask != null) {
            Bitmap background = this.backgroundBitmap;
            if (background != null) {
                setImages(mask, background, this.imageWidth, this.imageHeight);
            }
        }
        for (PathStroke pathStroke : this.baseStrokes) {
            Canvas canvas = this.drawCanvas;
            if (canvas != null) {
                canvas.drawPath(pathStroke.path, pathStroke.paint);
            }
        }
        // replay only the strokes up to the current history position
        int index = 0;
        for (PathStroke pathStroke2 : this.strokes) {
            if (index <= this.historyIndex) {
                Canvas canvas2 = this.drawCanvas;
                if (canvas2 != null) {
                    canvas2.drawPath(pathStroke2.path, pathStroke2.paint);
                }
            }
            index++;
        }
        invalidate();
    }

    public final void setPenColor(int color) {
        Paint paint = this.strokePaint;
        if (paint != null) {
            paint.setColor(color);
        }
    }

    /**
     * Example: at scale 2, a requested 40 is stored as 20 view units, which covers 40 screen
     * pixels.
     */
    public final void setPaintSize(float f) {
        float size = this.paintSize = f / getScaleX();
        Paint paint = this.strokePaint;
        if (paint != null) {
            paint.setStrokeWidth(size);
        }
    }

    /**
     * postInvalidate lets this be called off the UI thread; onDraw paints the preview last, above
     * every other layer.
     */
    public final void setPreviewBitmap(@Nullable Bitmap bitmap) {
        this.previewBitmap = bitmap;
        postInvalidate();
    }

    @Override
    public final void onDraw(@NotNull Canvas canvas) {
        float left;
        float top;
        Paint cursor = this.cursorPaint;
        // center the image along the axis where it is smaller than the view
        if (this.imageHeight > this.imageWidth) {
            // Example: in a view 1080 wide with an image 600 wide that is taller than it is wide,
            // the left offset is 540 - 300 = 240. imageWidth / 2 is integer division, so odd
            // widths round down.
            left = (((float) getWidth()) / 2.0f) - ((float) (this.imageWidth / 2));
            getWidth();
            getHeight();
            top = 0.0f;
        } else {
            top = (((float) getHeight()) / 2.0f) - ((float) (this.imageHeight / 2));
            getWidth();
            getHeight();
            left = 0.0f;
        }
        Bitmap bitmap = this.backgroundBitmap;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, left, top, null);
        }
        Bitmap bitmap2 = this.drawBitmap;
        if (bitmap2 != null) {
            canvas.drawBitmap(bitmap2, left, top, this.bitmapPaint);
        }
        // lastX and lastY are in image coordinates, so the cursor oval is shifted by the same
        // offset as the images before it is centred on the last touch point.
        if (this.cursorVisible && this.isDrawing && !this.isScaling) {
            if (this.imageHeight > this.imageWidth) {
                float cursorX = this.lastX + left;
                float radius = this.paintSize / 2.0f;
                float cursorY = this.lastY;
                canvas.drawOval(cursorX - radius, cursorY - radius, cursorX + radius, radius + cursorY, cursor);
            } else {
                float cursorX = this.lastX;
                float radius = this.paintSize / 2.0f;
                float cursorY = this.lastY + top;
                canvas.drawOval(cursorX - radius, cursorY - radius, cursorX + radius, radius + cursorY, cursor);
            }
        }
        Bitmap bitmap3 = this.previewBitmap;
        if (bitmap3 != null) {
            canvas.drawBitmap(bitmap3, left, top, null);
        }
    }

    /**
     * Stores width and height as the image size and keeps both images resized to it. drawBitmap becomes a
     * mutable copy of the resized mask. Because drawCanvas is replaced, any stroke drawn earlier
     * is discarded.
     */
    public final void setImages(@NotNull Bitmap mask, @NotNull Bitmap background, int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        Bitmap scaledMask = BitmapUtils.resize(mask, width, height);
        this.maskBitmap = scaledMask;
        this.backgroundBitmap = BitmapUtils.resize(background, width, height);
        Bitmap.Config config = scaledMask.getConfig();
        // hardware bitmaps cannot be drawn into
        if (config == Bitmap.Config.HARDWARE) {
            config = null;
        }
        // getConfig can return null for some pixel formats; like HARDWARE, that case falls back to
        // ARGB_8888.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap copy = scaledMask.copy(config, true);
        // If copy fails, a blank bitmap is created instead and the mask is drawn into it.
        if (copy == null) {
            copy = Bitmap.createBitmap(scaledMask.getWidth(), scaledMask.getHeight(), config);
            new Canvas(copy).drawBitmap(scaledMask, 0.0f, 0.0f, null);
        }
        this.drawBitmap = copy;
        this.drawCanvas = new Canvas(Objects.requireNonNull(this.drawBitmap));
        postInvalidate();
    }

    @Override
    public final boolean onTouchEvent(@NotNull MotionEvent motionEvent) {
        Paint paint = this.strokePaint;
        // With editing off, default View handling applies. More than two pointers are consumed and
        // ignored, one pointer paints, and two pointers zoom and pan.
        if (!this.editEnabled) {
            return super.onTouchEvent(motionEvent);
        }
        int pointerCount = motionEvent.getPointerCount();
        if (pointerCount > 2) {
            return true;
        }
        if (pointerCount == 1) {
            if (this.isScaling) {
                return false;
            }
            // Masking with 0xff drops the pointer index, so the codes below are DOWN 0, UP 1, MOVE
            // 2, CANCEL 3, POINTER_DOWN 5 and POINTER_UP 6.
            int action = motionEvent.getAction() & 0xff;
            float imageX;
            float imageY;
            // map the touch point into image coordinates
            if (this.imageHeight > this.imageWidth) {
                // Subtracts the same offset that onDraw uses, so with an offset of 240 a touch at
                // x 300 lands at image x 60. Because the y test uses <=, a square image is
                // shifted on the y axis only, as in onDraw.
                imageX = motionEvent.getX() - ((((float) getWidth()) / 2.0f) - ((float) (this.imageWidth / 2)));
            } else {
                imageX = motionEvent.getX();
            }
            if (this.imageHeight <= this.imageWidth) {
                imageY = motionEvent.getY() - ((((float) getHeight()) / 2.0f) - ((float) (this.imageHeight / 2)));
            } else {
                imageY = motionEvent.getY();
            }
            // Starts the path at the touch point and, when a listener is set, passes a view
            // snapshot together with the raw touch position and the scale to PreviewUpdater.
            if (action == 0) {
                this.isDrawing = true;
                this.lastX = imageX;
                this.lastY = imageY;
                Path path8 = this.path;
                if (path8 == null) {
                    path8 = new Path();
                    this.path = path8;
                }
                path8.moveTo(imageX, imageY);
                MaskEditListener cVar7 = this.callback;
                if (cVar7 != null) {
                    Bitmap canvasBitmap = getCanvasBitmap();
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    float scaleX = getScaleX();
                    MaskEditListener listener = cVar7;
                    PreviewUpdater.update(listener.previewHost, listener.previewWidth, listener.previewHeight,
                            (MutableState) listener.previewImage, (MutableState) listener.previewPosition, (MutableState) listener.previewVisible,
                            canvasBitmap, x, y, scaleX);
                    return true;
                }
            } else if (action == 1) {
                this.isDrawing = false;
                Path path = this.path;
                if (path != null) {
                    // The previous point is the control point and the midpoint is the end point,
                    // which smooths the line. The path is cumulative, so drawing it again repaints
                    // its earlier segments as well.
                    path.quadTo(this.lastX, this.lastY, (imageX + this.lastX) / 2.0f, (imageY + this.lastY) / 2.0f);
                }
                Path path2 = this.path;
                if (path2 != null) {
                    Canvas canvas = this.drawCanvas;
                    if (canvas != null) {
                        canvas.drawPath(path2, paint);
                    }
                }
                invalidate();
                ArrayList<PathStroke> arrayList = this.strokes;
                if (this.path != null) {
                    // The path and paint are copied because this.path is reset below and
                    // strokePaint keeps changing with colour, size and mode, while redraw needs
                    // each stroke's own settings.
                    Path path3 = new Path(this.path);
                    Paint paint2 = new Paint(paint);
                    PathStroke rVar = new PathStroke();
                    rVar.path = path3;
                    rVar.paint = paint2;
                    // drop undone strokes beyond the current history position
                    Iterator<PathStroke> it = arrayList.iterator();
                    int index = -1;
                    while (it.hasNext()) {
                        it.next();
                        index++;
                        if (this.historyIndex < index) {
                            it.remove();
                        }
                    }
                    // Example: with five strokes and historyIndex 2, indices 3 and 4 are removed,
                    // the new stroke becomes index 3 and historyIndex becomes 3.
                    arrayList.add(rVar);
                    this.historyIndex++;
                }
                MaskEditListener cVar3 = this.callback;
                if (cVar3 != null) {
                    cVar3.onStrokesChanged();
                }
                Path path4 = this.path;
                if (path4 != null) {
                    path4.reset();
                }
                MaskEditListener cVar4 = this.callback;
                if (cVar4 != null) {
                    getCanvasBitmap();
                    MaskEditListener listener = cVar4;
                    ((MutableState) listener.previewVisible).setValue(Boolean.FALSE);
                    return true;
                }
            } else if (action == 2) {
                this.isDrawing = true;
                Path path5 = this.path;
                if (path5 != null) {
                    path5.quadTo(this.lastX, this.lastY, (imageX + this.lastX) / 2.0f, (imageY + this.lastY) / 2.0f);
                }
                Path path6 = this.path;
                if (path6 != null) {
                    Canvas canvas = this.drawCanvas;
                    if (canvas != null) {
                        canvas.drawPath(path6, paint);
                    }
                }
                invalidate();
                // The last point is updated only after drawing, because the next segment needs
                // this touch point as its control point.
                this.lastX = imageX;
                this.lastY = imageY;
                // Previews are sent only once both images exist.
                if (this.backgroundBitmap != null && this.drawBitmap != null) {
                    MaskEditListener cVar5 = this.callback;
                    if (cVar5 != null) {
                        Bitmap canvasBitmap = getCanvasBitmap();
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        float scaleX = getScaleX();
                        MaskEditListener listener = cVar5;
                        PreviewUpdater.update(listener.previewHost, listener.previewWidth, listener.previewHeight,
                                (MutableState) listener.previewImage, (MutableState) listener.previewPosition, (MutableState) listener.previewVisible,
                                canvasBitmap, x, y, scaleX);
                        return true;
                    }
                }
            } else if (action == 3) {
                // Stores no stroke, but segments already drawn into drawBitmap during moves stay
                // there until the next redraw.
                this.isDrawing = false;
                Path path7 = this.path;
                if (path7 != null) {
                    path7.reset();
                }
                MaskEditListener cVar6 = this.callback;
                if (cVar6 != null) {
                    getCanvasBitmap();
                    MaskEditListener listener = cVar6;
                    ((MutableState) listener.previewVisible).setValue(Boolean.FALSE);
                    return true;
                }
            }
            return true;
        }
        int action2 = motionEvent.getAction() & 0xff;
        float clampedPivotX = 0.0f;
        if (action2 == 1) {
            this.startX0 = 0.0f;
            this.startY0 = 0.0f;
            this.startX1 = 0.0f;
            this.startY1 = 0.0f;
            this.isScaling = false;
            return true;
        } else if (action2 == 2) {
            float x = motionEvent.getX(0);
            float x1 = motionEvent.getX(1);
            float y = motionEvent.getY(0);
            float y1 = motionEvent.getY(1);
            // These offsets are measured from the previous positions, which are set when the
            // second finger goes down and updated on every move event.
            float dx0 = x - this.startX0;
            float dx1 = x1 - this.startX1;
            float dy0 = y - this.startY0;
            float dy1 = y1 - this.startY1;
            this.startX0 = x;
            this.startX1 = x1;
            this.startY0 = y;
            this.startY1 = y1;
            if (getScaleX() > 1.0f) {
                // move the pivot against the finger movement, kept inside the view
                float pivotX = getPivotX() + -(dx1 / 2.0f + dx0 / 2.0f);
                float pivotY = getPivotY() + -(dy1 / 2.0f + dy0 / 2.0f);
                // Example: a pivot pushed to (-30, 2000) in a 1080 by 1920 view ends at (0, 1920),
                // because clampedPivotX starts at 0 and pivotY is capped at the height.
                if (pivotX < 0.0f && pivotY < 0.0f) {
                    pivotY = 0.0f;
                } else if (pivotX > 0.0f && pivotY < 0.0f) {
                    if (pivotX > getWidth()) {
                        clampedPivotX = getWidth();
                        pivotY = 0.0f;
                    } else {
                        pivotY = 0.0f;
                        clampedPivotX = pivotX;
                    }
                } else if (pivotX < 0.0f && pivotY > 0.0f) {
                    if (pivotY > getHeight()) {
                        pivotY = getHeight();
                    }
                } else {
                    clampedPivotX = pivotX > getWidth() ? getWidth() : pivotX;
                    if (pivotY > getHeight()) {
                        pivotY = getHeight();
                    }
                }
                setPivotX(clampedPivotX);
                setPivotY(pivotY);
            }
            // The change in spacing, divided by the view width, is added to the current scale on
            // each move event. Example: with width 1080, spacing grown by 540 and scale 1, the
            // result is 1.5, and it is held between 1 and 10.
            double distance = spacing(motionEvent) - this.startDistance;
            this.startDistance = spacing(motionEvent);
            double scale = getScaleX();
            float newScale = (float) (distance / getWidth() + scale);
            if (newScale < 1.0f) {
                setScale(1.0f);
                return true;
            } else if (newScale > 10.0f) {
                setScale(10.0f);
                return true;
            } else {
                setScale(newScale);
                return true;
            }
        } else if (action2 == 3) {
            this.isScaling = false;
            return true;
        } else if (action2 == 5) {
            // A second finger cancels the stroke in progress. redraw rebuilds the mask from the
            // stored strokes, which erases the partial segments, and then the start positions and
            // spacing are captured.
            this.isScaling = true;
            this.isDrawing = false;
            Path path9 = this.path;
            if (path9 != null) {
                path9.reset();
            }
            // Because path is null, the next single-finger DOWN creates a fresh Path.
            this.path = null;
            redraw();
            MaskEditListener cVar8 = this.callback;
            if (cVar8 != null) {
                getCanvasBitmap();
                MaskEditListener listener = cVar8;
                ((MutableState) listener.previewVisible).setValue(Boolean.FALSE);
            }
            this.startX0 = motionEvent.getX(0);
            this.startX1 = motionEvent.getX(1);
            this.startY0 = motionEvent.getY(0);
            this.startY1 = motionEvent.getY(1);
            this.startDistance = spacing(motionEvent);
            return true;
        } else if (action2 != 6) {
            return true;
        } else {
            // Single-pointer events are handled again from here on. Because path is still null,
            // moves draw nothing until a new DOWN creates a path.
            this.isScaling = false;
            return true;
        }
    }
}
