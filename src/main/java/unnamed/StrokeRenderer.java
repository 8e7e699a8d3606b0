/*
 * Draws effects around a shape outline and merges them onto a source image. renderStyle picks a
 * drawing routine by the ordinal of settings.effect and returns a transparent layer of canvasWidth
 * by canvasHeight. composeWithStroke takes such a layer, draws it over paddedSource at the
 * settings' opacity, trims the result to its visible pixels and widens it to targetAspect. Both
 * methods read the same final fields: path as the outline, the canvas size, and sourceBitmap's
 * width as the reference that settings and StrokeMetrics turn into pixel sizes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class StrokeRenderer {
   /**
    * Only its width is read, as the reference size for each width, offset and scale conversion in
    * renderStyle, so drawn sizes follow the source image's size.
    */
   public final Bitmap sourceBitmap;
   /**
    * Drawn unchanged under the stroke layer in composeWithStroke. Its size must equal the stroke
    * layer's, which must equal the canvas size, or an IllegalArgumentException is thrown.
    */
   public final Bitmap paddedSource;
   /**
    * Outline in canvas coordinates. Each style draws around it, and cases 5 and 6 transform copies
    * made with new Path rather than this field.
    */
   public final Path path;
   public final int canvasWidth;
   public final int canvasHeight;
   /**
    * Width divided by height of the cropped output. Values below 0.001, including zero and
    * negatives, are raised to 0.001 before use.
    */
   public final float targetAspect;
   public final float strokeOffset;
   public final float strokeRadius;

   public StrokeRenderer(Bitmap sourceBitmap, Bitmap paddedSource, Path path, int canvasWidth, int canvasHeight, float targetAspect, float strokeOffset, float strokeRadius) {
      this.sourceBitmap = sourceBitmap;
      this.paddedSource = paddedSource;
      this.path = path;
      this.canvasWidth = canvasWidth;
      this.canvasHeight = canvasHeight;
      this.targetAspect = targetAspect;
      this.strokeOffset = strokeOffset;
      this.strokeRadius = strokeRadius;
   }

   /**
    * Draws the stroke layer over the padded source and crops the result to its visible
    * content, widened to the target aspect ratio.
    */
   public final Bitmap composeWithStroke(BrushSettings settings, Bitmap strokeLayer, Context context) {
      int width = strokeLayer.getWidth();
      int canvasHeight = this.canvasHeight;
      int canvasWidth = this.canvasWidth;
      if (width != canvasWidth || strokeLayer.getHeight() != canvasHeight) {
         String message = "strokeLayer " + strokeLayer.getWidth() + "x" + strokeLayer.getHeight() + " != canvas " + canvasWidth + "x" + canvasHeight;
         throw new IllegalArgumentException(message);
      }
      float opacity = settings.getOpacityFraction();
      int strokeWidth = strokeLayer.getWidth();
      int strokeHeight = strokeLayer.getHeight();
      Bitmap padded = this.paddedSource;
      // Together with the check above, this forces paddedSource, the stroke layer and the canvas
      // to share one size before the two bitmaps are stacked at the origin.
      if (padded.getWidth() != strokeWidth || padded.getHeight() != strokeHeight) {
         String message = "paddedSource " + padded.getWidth() + "x" + padded.getHeight() + " != stroke " + strokeWidth + "x" + strokeHeight;
         throw new IllegalArgumentException(message);
      }
      Bitmap merged = Bitmap.createBitmap(strokeWidth, strokeHeight, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(merged);
      // Flags 3 turn on anti-aliasing and bitmap filtering. The opacity is clamped to 0..1 and
      // scaled to an alpha of 0..255, so it fades only the stroke layer, not the source.
      Paint paint = new Paint(3);
      paint.setAlpha(MathUtils.roundToInt(RangeUtils.coerceIn(opacity, 0.0F, 1.0F) * 255.0F));
      // The source goes down first at full opacity and the stroke layer is blended over it.
      // Swapping the two calls would put the stroke underneath.
      canvas.drawBitmap(padded, 0.0F, 0.0F, null);
      canvas.drawBitmap(strokeLayer, 0.0F, 0.0F, paint);
      int mergedWidth = merged.getWidth();
      int mergedHeight = merged.getHeight();
      int[] pixels = new int[mergedWidth * mergedHeight];
      // Copies every pixel into one row-major array, so pixel (x, y) sits at index y * width + x.
      merged.getPixels(pixels, 0, mergedWidth, 0, 0, mergedWidth, mergedHeight);
      // Bounding box of the pixels whose alpha is above 5.
      int right = 0;
      int bottom = 0;
      // left and top start past the far edges and right and bottom at 0. A bitmap with no
      // qualifying pixel therefore leaves right < left, which skips the crop below.
      int left = mergedWidth;
      int top = mergedHeight;
      for (int y = 0; y < mergedHeight; y++) {
         for (int x = 0; x < mergedWidth; x++) {
            // The unsigned shift brings the alpha byte down to 0..255, so the set sign bit of
            // opaque colours does not turn the value negative.
            if (pixels[y * mergedWidth + x] >>> 24 > 5) {
               if (x < left) {
                  left = x;
               }
               if (y < top) {
                  top = y;
               }
               if (x > right) {
                  right = x;
               }
               if (y > bottom) {
                  bottom = y;
               }
            }
         }
      }
      // Reached only when at least one pixel passed. Otherwise merged is returned at full size,
      // uncropped.
      if (right >= left && bottom >= top) {
         // The box gets 4 pixels of margin on each side, and the +9 counts the inclusive span plus
         // both margins. Example: content from x 10 to 29 gives cropLeft 6 and cropWidth 28.
         float cropLeft = left - 4;
         float cropTop = top - 4;
         float cropWidth = right - left + 9;
         float cropHeight = bottom - top + 9;
         float aspect = this.targetAspect;
         if (aspect < 0.001F) {
            aspect = 0.001F;
         }
         // The height is guarded against zero too. Example: width 28, height 18 and target 1 give
         // 1.56, wider than the target, so the height grows to 28 and cropTop moves up by 5, from
         // -4 to -9 for content starting at row 0.
         float currentAspect = cropWidth / (cropHeight < 0.001F ? 0.001F : cropHeight);
         // Grow the crop around its center until it matches the target aspect ratio.
         if (currentAspect > aspect) {
            float newHeight = cropWidth / aspect;
            cropTop -= (newHeight - cropHeight) / 2.0F;
            cropHeight = newHeight;
         } else if (currentAspect < aspect) {
            float newWidth = aspect * cropHeight;
            cropLeft -= (newWidth - cropWidth) / 2.0F;
            cropWidth = newWidth;
         }
         // Sizes are rounded up and held at 1 or more, so createBitmap always gets a positive
         // size.
         int outWidth = (int) Math.ceil(cropWidth);
         int clampedWidth = outWidth < 1 ? 1 : outWidth;
         int outHeight = (int) Math.ceil(cropHeight);
         Bitmap cropped = Bitmap.createBitmap(clampedWidth, outHeight >= 1 ? outHeight : 1, Bitmap.Config.ARGB_8888);
         // Drawing at the negated crop origin moves the wanted region to (0, 0). Parts of the crop
         // that lie outside merged, such as negative margins, receive no pixels from it.
         new Canvas(cropped).drawBitmap(merged, -cropLeft, -cropTop, new Paint(3));
         // merged is recycled once copied, so the caller owns only the returned bitmap.
         if (cropped != merged) {
            merged.recycle();
         }
         return cropped;
      }
      return merged;
   }

   /**
    * Returns a canvas-sized layer for settings.type, or null for EmojiType.None and for ordinal
    * 0. Every style ends by clearing the inside of the outline, so the stroke only lies outside
    * the shape. tiles is read only by ordinal 6 and must then hold StrokeTile items.
    */
   public final Bitmap renderStyle(BrushSettings settings, Context context, List tiles) {
      EmojiType type = settings.effect;
      if (type != EmojiType.None) {
         // The source width, not the canvas width, is the reference for every size conversion
         // below.
         int sourceWidth = this.sourceBitmap.getWidth();
         // The switch runs on the ordinal, so reordering the EmojiType constants changes which
         // style each one renders.
         int ordinal = type.ordinal();
         int canvasHeight = this.canvasHeight;
         int canvasWidth = this.canvasWidth;
         Path outline = this.path;
         switch (ordinal) {
            case 0:
               break;
            case 1:
               {
                  float size = settings.getWidthPx(sourceWidth, context);
                  float spacing = settings.getOffsetPx(sourceWidth, context);
                  int color = ColorUtils.toArgb(settings.color);
                  Bitmap bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
                  new Canvas(bitmap).drawColor(0);
                  Canvas canvas = new Canvas(bitmap);
                  // Widths are passed doubled. Example: size 6 and spacing 4 give an outline width
                  // of 20 and a cleared width of 8.
                  CanvasUtils.drawOutline(canvas, outline, (size + spacing) * 2.0F, color);
                  CanvasUtils.clearOutline(canvas, outline, spacing * 2.0F);
                  // Clipping to the outline and clearing with CLEAR erases everything the path
                  // encloses. save and restore drop the clip, so later drawing on this canvas is
                  // not limited to the shape.
                  canvas.save();
                  canvas.clipPath(outline);
                  canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                  canvas.restore();
                  return bitmap;
               }
            case 2:
               {
                  float size = settings.getWidthPx(sourceWidth, context);
                  float spacing = settings.getOffsetPx(sourceWidth, context);
                  int color = ColorUtils.toArgb(settings.color);
                  Bitmap bitmap = StrokeGeometry.createTransparentBitmap(canvasWidth, canvasHeight);
                  Canvas canvas = new Canvas(bitmap);
                  float gap = spacing * 2.0F;
                  Bitmap mask = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
                  Canvas maskCanvas = new Canvas(mask);
                  // The mask is opaque black with the outline filled and stroked in white using
                  // round joins. Its white area is the shape grown outward by half of gap + size,
                  // and the path traced from it is what the dashes follow.
                  maskCanvas.drawColor(-16777216);
                  Paint maskPaint = new Paint();
                  maskPaint.setAntiAlias(true);
                  maskPaint.setColor(-1);
                  maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                  maskPaint.setStrokeWidth(gap + size);
                  maskPaint.setStrokeJoin(Paint.Join.ROUND);
                  maskCanvas.drawPath(outline, maskPaint);
                  Path traced = MaskTracer.extractOutline(mask);
                  // Recycled right after tracing, since only the traced path is kept.
                  mask.recycle();
                  // A null or empty trace falls through to the fallback below.
                  if (traced != null && !traced.isEmpty()) {
                     canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                     CanvasUtils.drawDashedOutline(canvas, traced, size, color, StrokeGeometry.dashIntervals(size, spacing, context, sourceWidth));
                     return bitmap;
                  }
                  // Tracing failed: dash along the original outline instead.
                  CanvasUtils.drawOutline(canvas, outline, (spacing + size) * 2.0F, color);
                  CanvasUtils.clearOutline(canvas, outline, gap);
                  canvas.save();
                  canvas.clipPath(outline);
                  canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                  canvas.restore();
                  float[] intervals = StrokeGeometry.dashIntervals(size, spacing, context, sourceWidth);
                  // restoreToCount returns the canvas to the state saved just before the dashed
                  // outline, dropping any save or clip state left by drawDashedOutline.
                  int saveCount = canvas.save();
                  CanvasUtils.drawDashedOutline(canvas, outline, size, color, intervals);
                  canvas.restoreToCount(saveCount);
                  return bitmap;
               }
            case 3:
               {
                  int width = this.canvasWidth;
                  int height = this.canvasHeight;
                  Path strokePath = StrokeGeometry.buildStrokePath(outline, width, height, settings, context, sourceWidth);
                  Bitmap bitmap = StrokeGeometry.createTransparentBitmap(width, height);
                  Canvas canvas = new Canvas(bitmap);
                  // The stroke is the doubled width minus 5 pixel units, then held at 1 or more.
                  // Example: width 10 and a unit of 1 give 15, while width 2 gives -1, raised to
                  // 1.
                  float inset = StrokeMetrics.pixelUnit(context, sourceWidth) * 5.0F;
                  float strokeWidth = settings.getWidthPx(sourceWidth, context) * 2.0F - inset;
                  float clampedWidth = strokeWidth < 1.0F ? 1.0F : strokeWidth;
                  int color = ColorUtils.toArgb(settings.color);
                  Paint.Join join = Paint.Join.MITER;
                  Paint paint = new Paint(1);
                  paint.setStyle(Paint.Style.FILL_AND_STROKE);
                  paint.setStrokeWidth(clampedWidth);
                  paint.setColor(color);
                  paint.setStrokeJoin(join);
                  // With a miter join and limit 4, corners stay pointed unless the miter would be
                  // longer than 4 times the stroke width, in which case Android bevels them.
                  paint.setStrokeMiter(4.0F);
                  // SRC replaces pixels instead of blending. The saveLayer gives the draw its own
                  // layer, which is composited onto the bitmap at restoreToCount.
                  paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                  int saveLayer = canvas.saveLayer(new RectF(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight()), null);
                  canvas.drawPath(strokePath, paint);
                  canvas.restoreToCount(saveLayer);
                  canvas.save();
                  canvas.clipPath(outline);
                  canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                  canvas.restore();
                  return bitmap;
               }
            case 4:
               {
                  int width = this.canvasWidth;
                  int height = this.canvasHeight;
                  Path strokePath = StrokeGeometry.buildStrokePath(outline, width, height, settings, context, sourceWidth);
                  Bitmap bitmap = StrokeGeometry.createTransparentBitmap(width, height);
                  Canvas canvas = new Canvas(bitmap);
                  float inset = StrokeMetrics.pixelUnit(context, sourceWidth) * 5.0F;
                  float innerWidth = StrokeMetrics.scale(3.3333333F, context, sourceWidth);
                  // Two strokes share strokePath, and the outer one is wider by twice innerWidth
                  // so it shows around the inner one. Example: width 10, innerWidth 3.33 and inset
                  // 5 give an outer width of about 21.7 and an inner width of about 1.7.
                  float outerWidth = (settings.getWidthPx(sourceWidth, context) + innerWidth) * 2.0F - inset;
                  int color = ColorUtils.toArgb(settings.color);
                  Paint outerPaint = new Paint(1);
                  Paint.Style style = Paint.Style.FILL_AND_STROKE;
                  outerPaint.setStyle(style);
                  outerPaint.setStrokeWidth(outerWidth);
                  outerPaint.setColor(color);
                  Paint.Join join = Paint.Join.ROUND;
                  outerPaint.setStrokeJoin(join);
                  canvas.drawPath(strokePath, outerPaint);
                  Paint innerPaint = new Paint(1);
                  innerPaint.setStyle(style);
                  innerPaint.setStrokeWidth(innerWidth * 2.0F - inset);
                  // The inner colour keeps insideColor's RGB and replaces its alpha with the
                  // opacity. Opacity 0.5 gives (int) 127.5 = 127, and coerceIn keeps the result
                  // within one byte.
                  int alpha = RangeUtils.coerceIn((int) (settings.getOpacityFraction() * 255.0F), 0, 255);
                  innerPaint.setColor(ColorUtils.toArgb(settings.insideColor) & 0xffffff | alpha << 24);
                  innerPaint.setStrokeJoin(join);
                  // Drawn after the outer stroke so it sits on top of it.
                  canvas.drawPath(strokePath, innerPaint);
                  canvas.save();
                  canvas.clipPath(outline);
                  canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                  canvas.restore();
                  return bitmap;
               }
            case 5:
               {
                  Bitmap bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
                  new Canvas(bitmap).drawColor(0);
                  Canvas canvas = new Canvas(bitmap);
                  double angle = Math.toRadians(settings.angleDeg);
                  float distance = StrokeMetrics.scale(StrokeMetrics.lerp(0.0F, 26.666666F, settings.padding / 100.0F), context, sourceWidth);
                  double cos = Math.cos(angle);
                  double offset = distance;
                  // The copy moves by distance along angleDeg. Example: 90 degrees gives cos 0 and
                  // sin 1, so the copy moves straight down, since y grows downward on a canvas.
                  float dy = (float) (Math.sin(angle) * offset);
                  Matrix matrix = new Matrix();
                  matrix.setTranslate((float) (cos * offset), dy);
                  Path shadow = new Path(outline);
                  shadow.transform(matrix);
                  Paint paint = new Paint(1);
                  paint.setStyle(Paint.Style.FILL);
                  paint.setColor(ColorUtils.toArgb(settings.color));
                  canvas.drawPath(shadow, paint);
                  canvas.save();
                  // Clearing the original outline leaves only the part of the shifted copy that
                  // sticks out past the shape.
                  canvas.clipPath(outline);
                  canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                  canvas.restore();
                  return bitmap;
               }
            case 6:
               {
                  float minSize = StrokeMetrics.scale(10.0F, context, sourceWidth);
                  float size = Math.max(settings.getWidthPx(sourceWidth, context), minSize) * 2.0F;
                  float maskStroke = settings.getOffsetPx(sourceWidth, context) * 2.0F + size;
                  // Work on a canvas twice as large so tiles may reach past the edges.
                  int paddedWidth = canvasWidth * 2;
                  int paddedHeight = canvasHeight * 2;
                  Matrix matrix = new Matrix();
                  // Translating by half the canvas puts the outline in the middle of the doubled
                  // canvas, and the final crop at (canvasWidth / 2, canvasHeight / 2) undoes this
                  // shift. Example: a 100x80 canvas works on 200x160 with the outline moved by
                  // (50, 40).
                  matrix.setTranslate(canvasWidth / 2.0F, canvasHeight / 2.0F);
                  Path centered = new Path(outline);
                  centered.transform(matrix);
                  Bitmap.Config config = Bitmap.Config.ARGB_8888;
                  Bitmap mask = Bitmap.createBitmap(paddedWidth, paddedHeight, config);
                  Canvas maskCanvas = new Canvas(mask);
                  maskCanvas.drawColor(-16777216);
                  Paint maskPaint = new Paint();
                  maskPaint.setAntiAlias(true);
                  maskPaint.setColor(-1);
                  maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                  maskPaint.setStrokeWidth(maskStroke);
                  maskPaint.setStrokeJoin(Paint.Join.ROUND);
                  maskCanvas.drawPath(centered, maskPaint);
                  // When tracing returns null, tiles follow the centred original outline instead.
                  // An empty result is still used.
                  Path traced = MaskTracer.extractOutlineSmoothed(0.0F, mask);
                  if (traced != null) {
                     centered = traced;
                  }
                  mask.recycle();
                  Bitmap tiled = Bitmap.createBitmap(paddedWidth, paddedHeight, config);
                  new Canvas(tiled).drawColor(0);
                  Canvas tileCanvas = new Canvas(tiled);
                  // With no tiles, the transparent doubled canvas is simply cropped and returned.
                  if (!tiles.isEmpty()) {
                     // offset[0] is the distance along the outline where the next tile starts.
                     // Each placed tile advances it by step.
                     float[] offset = {0.0F};
                     float gap = StrokeMetrics.scale(4.0F, context, sourceWidth);
                     Paint tilePaint = new Paint(3);
                     float minTileSize = StrokeMetrics.scale(10.0F, context, sourceWidth);
                     float tileSize = Math.max(settings.getWidthPx(sourceWidth, context), minTileSize);
                     boolean placing = true;
                     int index = 0;
                     // index wraps to 0 after the last tile, so it never reaches tiles.size() * 20
                     // once tiles holds items. The loop ends only when placing turns false, which
                     // happens once a tile would run past the outline's total length or cannot be
                     // placed.
                     while (placing && index < tiles.size() * 20) {
                        StrokeTile tile = (StrokeTile) tiles.get(index % tiles.size());
                        float baseLength = tile.aspect * tileSize;
                        // nextFloat lies in [0, 1), so length ranges from 0.5 up to just under 1.5
                        // times baseLength. Example: tileSize 10, aspect 2 and a draw of 0.5 give
                        // length 20 and thickness 10.
                        float length = (SharedRandom.DEFAULT.getRandom().nextFloat() * 1.0F + 0.5F) * baseLength;
                        float thickness = length / tile.aspect;
                        float shift;
                        // The shift follows index parity: even indexes move the tile up by a third
                        // of its length and odd ones down. Length 20 gives about -6.67 or +6.67.
                        if (index % 2 == 0) {
                           shift = -length / 3.0F;
                        } else {
                           shift = length / 3.0F;
                        }
                        Bitmap tileBitmap = tile.bitmap;
                        float step = length + gap;
                        // A step of zero or less would never advance offset, so the loop stops
                        // instead.
                        if (!(step <= 0.0F)) {
                           // Sample the outline every 2px, keeping the travelled distance per point.
                           List<PathSample> samples = new ArrayList<>(512);
                           // forceClosed false measures each contour as drawn, without adding a
                           // closing segment.
                           PathMeasure measure = new PathMeasure(centered, false);
                           float[] pos = new float[2];
                           float[] tan = new float[2];
                           float travelled = 0.0F;
                           do {
                              float contourLength = measure.getLength();
                              // Zero-length contours add no samples.
                              if (!(contourLength <= 0.0F)) {
                                 measure.getPosTan(0.0F, pos, tan);
                                 samples.add(new PathSample(pos[0], pos[1], travelled));
                                 float lastX = pos[0];
                                 float lastY = pos[1];
                                 float distance = 0.0F;
                                 // Distances carry on across contours, and each contour's
                                 // first point is stored with the distance travelled so far.
                                 do {
                                    if (!(distance < contourLength)) {
                                       break;
                                    }
                                    // The last step is clamped to the contour end, so the end
                                    // point is always read. Example: a 5px contour is read at 2, 4
                                    // and 5.
                                    distance += 2.0F;
                                    if (distance > contourLength) {
                                       distance = contourLength;
                                    }
                                    measure.getPosTan(distance, pos, tan);
                                    float segment = (float) Math.hypot(pos[0] - lastX, pos[1] - lastY);
                                    // Points within 0.25px of the last kept point are dropped.
                                    // travelled sums straight-line distances between kept points,
                                    // not PathMeasure distances.
                                    if (segment > 0.25F) {
                                       travelled += segment;
                                       samples.add(new PathSample(pos[0], pos[1], travelled));
                                       lastX = pos[0];
                                       lastY = pos[1];
                                    }
                                 } while (!(distance >= contourLength));
                              }
                           } while (measure.nextContour());
                           PathSample lastSample = CollectionsKt.lastOrNull(samples);
                           if (lastSample != null) {
                              // total is the distance of the last sample, which is the length
                              // travelled over all contours.
                              float total = lastSample.distance;
                              if (!(total <= 0.0F)) {
                                 float start = offset[0];
                                 // A tile is placed only if its whole step fits before total.
                                 // Example: total 100 and step 25 allow starts 0, 25, 50 and 75,
                                 // and the start at 100 ends the loop.
                                 if (!(start + step > total)) {
                                    // center is the midpoint of the tile's step along the outline.
                                    float center = step / 2.0F + start;
                                    Float unitX = 1.0F;
                                    Float unitY = 0.0F;
                                    // Position and direction of the outline at the tile's center.
                                    Pair<Pair<Float, Float>, Pair<Float, Float>> placement;
                                    lookup: {
                                       if (samples.isEmpty()) {
                                          placement = null;
                                       } else if (!(center <= samples.get(0).distance)) {
                                          int lastIndex = samples.size() - 1;
                                          int k = 0;
                                          while (k < lastIndex) {
                                             PathSample from = samples.get(k);
                                             int next = k + 1;
                                             PathSample to = samples.get(next);
                                             // The last segment is taken even if center was not
                                             // reached within it. A segment of near-zero length
                                             // gives t 0, which is its start point.
                                             if (!(center <= to.distance) && k != samples.size() - 2) {
                                                k = next;
                                                continue;
                                             }
                                             float toDistance = to.distance;
                                             float fromDistance = from.distance;
                                             float span = toDistance - fromDistance;
                                             float t;
                                             if (span > 0.0001F) {
                                                t = (center - fromDistance) / span;
                                             } else {
                                                t = 0.0F;
                                             }
                                             float fromX = from.x;
                                             float dx = to.x - fromX;
                                             float fromY = from.y;
                                             float dy = to.y - fromY;
                                             Float pointX = dx * t + fromX;
                                             Float pointY = t * dy + fromY;
                                             Pair<Float, Float> position = new Pair<>(pointX, pointY);
                                             // The direction is the raw segment vector, not
                                             // normalized. Only its angle is used below.
                                             Float directionX = dx;
                                             Float directionY = dy;
                                             Pair<Float, Float> direction = new Pair<>(directionX, directionY);
                                             placement = new Pair<>(position, direction);
                                             break lookup;
                                          }
                                          // Reached only when samples holds a single point,
                                          // because with two or more the loop above always breaks
                                          // at the last segment. The direction then defaults to
                                          // (1, 0).
                                          PathSample end = CollectionsKt.last(samples);
                                          Float endX = end.x;
                                          Float endY = end.y;
                                          Pair<Float, Float> position = new Pair<>(endX, endY);
                                          Pair<Float, Float> direction = new Pair<>(unitX, unitY);
                                          placement = new Pair<>(position, direction);
                                       } else if (samples.size() > 1) {
                                          Float directionX = samples.get(1).x - samples.get(0).x;
                                          Float directionY = samples.get(1).y - samples.get(0).y;
                                          Pair<Float, Float> direction = new Pair<>(directionX, directionY);
                                          Float firstX = samples.get(0).x;
                                          Float firstY = samples.get(0).y;
                                          Pair<Float, Float> position = new Pair<>(firstX, firstY);
                                          placement = new Pair<>(position, direction);
                                       } else {
                                          Float firstX = samples.get(0).x;
                                          Float firstY = samples.get(0).y;
                                          Pair<Float, Float> position = new Pair<>(firstX, firstY);
                                          Pair<Float, Float> direction = new Pair<>(unitX, unitY);
                                          placement = new Pair<>(position, direction);
                                       }
                                    }
                                    if (placement != null) {
                                       Pair<Float, Float> position = placement.getFirst();
                                       Pair<Float, Float> direction = placement.getSecond();
                                       offset[0] += step;
                                       Float directionY = direction.getSecond();
                                       Float directionX = direction.getFirst();
                                       double y = directionY.floatValue();
                                       // Adding pi when dx is negative turns the angle half a turn
                                       // so the tile's x axis points toward positive x. Example:
                                       // direction (-1, 0) gives pi, raised to 2pi, which draws
                                       // like 0.
                                       float rotation = (float) Math.atan2(y, directionX.floatValue());
                                       if (directionX.floatValue() < 0.0F) {
                                          rotation += 3.1415927F;
                                       }
                                       float tileBottom = shift + thickness;
                                       // boxHeight spans from min(0, shift) to max(thickness,
                                       // shift + thickness). Example: thickness 10 and shift -6.67
                                       // give 16.67.
                                       float boxHeight = Math.max(thickness, tileBottom) - Math.min(0.0F, shift);
                                       // The canvas is moved to the sampled point, turned to the
                                       // outline direction, and pulled back by half the step and
                                       // half the box height around that point. restoreToCount
                                       // then undoes all three.
                                       int save = tileCanvas.save();
                                       tileCanvas.translate(position.getFirst().floatValue(),
                                             position.getSecond().floatValue());
                                       tileCanvas.rotate((float) Math.toDegrees(rotation));
                                       tileCanvas.translate(-step / 2.0F, -boxHeight / 2.0F);
                                       // The tile bitmap is stretched to length by thickness and
                                       // placed shift down, or up when shift is negative, inside
                                       // the box.
                                       tileCanvas.drawBitmap(tileBitmap, null, new RectF(0.0F, shift, length, tileBottom), tilePaint);
                                       tileCanvas.restoreToCount(save);
                                       placing = true;
                                    } else {
                                       placing = false;
                                    }
                                 } else {
                                    placing = false;
                                 }
                              } else {
                                 placing = false;
                              }
                           } else {
                              placing = false;
                           }
                        } else {
                           placing = false;
                        }
                        if (index < tiles.size() - 1) {
                           index++;
                        } else {
                           index = 0;
                        }
                     }
                  }
                  // Cropping the middle canvasWidth by canvasHeight region undoes the earlier
                  // centring translation, and anything drawn outside it is discarded.
                  Bitmap result = Bitmap.createBitmap(tiled, canvasWidth / 2, canvasHeight / 2, canvasWidth, canvasHeight);
                  if (result != tiled) {
                     tiled.recycle();
                  }
                  return result;
               }
            default:
               Branches.unreachable();
               return null;
         }
      }
      return null;
   }
}
