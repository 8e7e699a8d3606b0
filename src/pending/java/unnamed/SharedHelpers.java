/*
 * Static helpers for several separate jobs: Android context, theme-attribute, shared-preference
 * and text-span utilities; MPEG audio frame sizing; parsing of color-stop strings and serialized
 * access tokens; Compose helpers that keep effects, image painters and widget content in the
 * composer's slot table; and layout geometry over packed offsets, bounding boxes and the semantics
 * tree. Many methods stand alone, but a few chain. collectScrollableNodes measures nodes with
 * getBoundingBox, which finds its frame through getRootLayoutNode, and rounds the result with
 * asImageBitmap. isAtEdge reads getMainAxisOffset, and createAsyncImagePainter runs
 * checkRequestTarget before it reads remembered state. The Compose helpers must run inside a
 * composition, because each changed or rememberedValue call uses one slot, so the same calls must
 * happen in the same order on every recomposition. Geometry values travel as longs with x or width
 * in the high 32 bits and y or height in the low 32 bits.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Trace;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.widget.entity.other.EditWidgetPlaceInfo;
import com.dalsaren.worldroid.widget.entity.widget.AlbumConfig;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.AlbumPlaceEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Every member is static, and the class is abstract, so it is never instantiated and serves only
 * as a namespace.
 */
public abstract class SharedHelpers {
   public static final SpacingSpec defaultSpacing = new SpacingSpec(24);
   public static final State emptyState = new State(0);
   public static final int DEFAULT_LEVEL = 0;
   public static final int FLAG_NONE = 0;
   public static final int NO_FLAGS = 0;
   public static ImageBitmap reusableImageBitmap;
   public static ReusableResource reusableResource;
   public static ReusableScope reusableScope;
   public static final float[] SCALE_FACTORS = new float[]{0.96F, 0.41F, 0.55F};
   public static final float[] SCALE_OFFSETS = new float[]{0.13F, 0.13F, 0.13F};
   /**
    * Sample rates indexed by the 2-bit sample-rate field of an MPEG audio header;
    * computeFrameLength rejects index 3 and divides these base rates for the lower version codes.
    */
   public static final int[] MPEG_SAMPLE_RATES = new int[]{44100, 48000, 32000};
   public static final String[] MPEG_MIME_TYPES = new String[]{"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
   public static final int[] MPEG_L1_BITRATES = new int[]{
      32000,
      64000,
      96000,
      128000,
      160000,
      192000,
      224000,
      256000,
      288000,
      320000,
      352000,
      384000,
      416000,
      448000
   };
   public static final int[] MPEG_L2_BITRATES = new int[]{
      32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000
   };
   /**
    * Used by computeFrameLength for Layer II frames with version code 3.
    */
   public static final int[] MPEG_L2_BITRATES_ALT = new int[]{
      32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000
   };
   /**
    * Used by computeFrameLength for Layer III frames with version code 3.
    */
   public static final int[] MPEG_L3_BITRATES = new int[]{
      32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000
   };
   /**
    * Used by computeFrameLength for Layer II and Layer III frames whose version code is 0 or 2.
    */
   public static final int[] MPEG_LSF_BITRATES = new int[]{8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};
   public static final ScopeTarget emptyHolder = new ScopeTarget();
   public static final ComposableLambdaImpl cacheAccessA = new ComposableLambdaImpl(1666788976, false, new ComposableBody(5, (byte) 0));
   public static final ComposableLambdaImpl cacheAccessB = new ComposableLambdaImpl(-1722177113, false, new ComposableBody(6, (byte) 0));

   /**
    * Returns the context itself when it is an Application; otherwise it unwraps the chain one
    * getBaseContext step at a time until it finds an Application.
    */
   public static Application findApplication(Context context) {
      if (context instanceof Application) {
         return (Application) context;
      }
      Context current = context;
      // The loop stops at the first context that is not a ContextWrapper, because such a context
      // has no base context to unwrap.
      while (current instanceof ContextWrapper) {
         current = ((ContextWrapper) current).getBaseContext();
         if (current instanceof Application) {
            return (Application) current;
         }
      }
      // Reached only when the chain runs out without an Application; null is returned only if
      // reportMissing itself returns.
      ContextErrors.reportMissing(context, "Could not find an Application in the given context: ");
      return null;
   }

   /**
    * Both reads use the same column index, and CommonUtils.combine merges the two results into one
    * value.
    */
   public static final CombinedValue readCombinedValue(ColumnReader reader, int column) {
      return CommonUtils.combine(reader.readPrimary(column), reader.readSecondary(column));
   }

   /**
    * Reads the token held by the shared BundleStorage and casts it; the result is null when no
    * token is stored.
    */
   public static AccessTokenInfo getCurrentAccessToken() {
      return (AccessTokenInfo) BundleStorage.shared.get().currentAccessToken;
   }

   // Frame length in bytes of an MPEG audio frame header, or -1 if the header is invalid.
   public static int computeFrameLength(int header) {
      // ~0x1fffff keeps the top 11 bits, and -2097152 is 0xFFE00000, so the check passes only when
      // all 11 frame-sync bits are set.
      if ((header & ~0x1fffff) == -2097152) {
         int version = header >>> 19 & 3;
         // Version code 1 is reserved in the MPEG header layout, so such headers return -1.
         if (version != 1) {
            int layer = header >>> 17 & 3;
            // Layer code 0 is reserved. Of the codes kept, 3 is Layer I, 2 is Layer II and 1 is
            // Layer III.
            if (layer != 0) {
               int bitrateIndex = header >>> 12 & 0xf;
               // Bitrate index 0 (free format) and 15 (invalid) have no table entry, so both give
               // -1; the other indexes 1..14 map to table slots 0..13.
               if (bitrateIndex != 0 && bitrateIndex != 15) {
                  int sampleRateIndex = header >>> 10 & 3;
                  if (sampleRateIndex != 3) {
                     int sampleRate = MPEG_SAMPLE_RATES[sampleRateIndex];
                     // Version code 2 halves the base rate and code 0 quarters it; for example,
                     // index 0 with code 2 gives 44100 / 2 = 22050.
                     if (version == 2) {
                        sampleRate /= 2;
                     } else if (version == 0) {
                        sampleRate /= 4;
                     }
                     int padding = header >>> 9 & 1;
                     if (layer == 3) {
                        return ((version == 3 ? MPEG_L1_BITRATES[bitrateIndex - 1] : MPEG_L2_BITRATES[bitrateIndex - 1]) * 12 / sampleRate + padding) * 4;
                     }
                     int bitrate;
                     if (version == 3) {
                        if (layer == 2) {
                           bitrate = MPEG_L2_BITRATES_ALT[bitrateIndex - 1];
                        } else {
                           bitrate = MPEG_L3_BITRATES[bitrateIndex - 1];
                        }
                     } else {
                        bitrate = MPEG_LSF_BITRATES[bitrateIndex - 1];
                     }
                     int samplesFactor = 144;
                     if (version == 3) {
                        // Example: header 0xFFFB9000 is version 3, Layer III, bitrate index 9
                        // (128000), rate index 0 (44100), no padding, so 144 * 128000 / 44100 =
                        // 417 bytes with integer division.
                        return bitrate * 144 / sampleRate + padding;
                     }
                     // With version code 0 or 2, Layer III (code 1) uses factor 72 and Layer II
                     // uses 144. Example: version 2, Layer III, index 8 (64000), 22050 Hz gives 72
                     // * 64000 / 22050 = 208 plus padding.
                     return (layer == 1 ? 72 : samplesFactor) * bitrate / sampleRate + padding;
                  }
               }
            }
         }
      }
      return -1;
   }

   /**
    * Reads the column as a string and hands it to ParsedValue.parse.
    */
   public static final ParsedValue readParsedValue(ColumnReader reader, int column) {
      return ParsedValue.parse(reader.getString(column));
   }

   /**
    * Falls back to the view_tree_disjoint_parent tag when the view has no real parent. A missing
    * tag, or a tag that is not a ViewParent, yields null.
    */
   public static final ViewParent getDisjointParent(View view) {
      ViewParent parent = view.getParent();
      if (parent != null) {
         return parent;
      }
      Object tag = view.getTag(R.id.view_tree_disjoint_parent);
      if (tag instanceof ViewParent) {
         return (ViewParent) tag;
      }
      return null;
   }

   /**
    * A missing token counts as invalid. Date.after is strict, so a token whose expiry equals the
    * current instant still counts as valid.
    */
   public static boolean isAccessTokenValid() {
      AccessTokenInfo token = (AccessTokenInfo) BundleStorage.shared.get().currentAccessToken;
      return token != null && !new Date().after(token.expires);
   }

   /**
    * Returns true when the chosen value is zero, negative or NaN, because each of those fails the
    * > 0 test. In delta mode, delta 5 becomes -5 and gives true, while delta -5 gives false.
    */
   public static final boolean isAtEdge(PagerState state, float delta) {
      state.getLayoutInfo();
      return !((state.usesDelta() ? -delta : getMainAxisOffset(state)) > 0.0F);
   }

   /**
    * Zero values give the shared empty list and one value gives a singleton list. More values give
    * an unmodifiable view backed by the passed array, not a copy; each of the three results
    * rejects changes.
    */
   public static List listOfValues(Object... values) {
      int length = values.length;
      if (length != 0) {
         if (length != 1) {
            return Collections.unmodifiableList(Arrays.asList(values));
         }
         return Collections.singletonList(values[0]);
      }
      return Collections.EMPTY_LIST;
   }

   // Parses a "-"-separated list of hex colors into packed RGBA floats (at most four stops).
   public static Pair parseColorStops(String spec, float[] fallback) {
      Iterable parts;
      Iterable stops;
      // When spec is null, stops stays null, the loop below sees an empty source, and the method
      // returns the fallback color.
      if (spec != null && (parts = StringsKt.L(spec, new char[]{'-'})) != null) {
         ArrayList trimmed = new ArrayList<>(CollectionUtil.sizeOrDefault(parts));
         for (String part : (Iterable<String>) parts) {
            // Each part is passed through StringsKt.V before it is stored. The next loop drops
            // parts for which StringsKt.E returns true.
            trimmed.add(StringsKt.V(part).toString());
         }
         ArrayList nonBlank = new ArrayList<>();
         stops = nonBlank;
         for (Object item : trimmed) {
            if (!StringsKt.E((String) item)) {
               nonBlank.add(item);
            }
         }
      } else {
         stops = null;
      }
      Iterable source = stops == null ? EmptyListHolder.EMPTY : stops;
      ArrayList colors = new ArrayList<>();
      Iterator iterator = source.iterator();
      while (true) {
         boolean hasNext = iterator.hasNext();
         // alpha is reset to 1.0 on every pass, so a 6-digit token never inherits the alpha of an
         // earlier 8-digit token.
         float alpha = 1.0F;
         if (!hasNext) {
            break;
         }
         String token = (String) iterator.next();
         float[] color;
         if (token != null && !StringsKt.E(token)) {
            String hex = StringsKt.J("#", StringsKt.V(token).toString());
            // When StringsKt.o matches a "0X" or "0x" prefix, the first two characters are dropped
            // before the length check.
            if (kotlin.text.c.o(hex, "0X", false) || kotlin.text.c.o(hex, "0x", false)) {
               hex = hex.substring(2);
            }
            // Tokens with fewer than six characters are skipped, not failed, so one short token
            // does not discard the other stops.
            if (hex.length() >= 6) {
               Object result;
               try {
                  ResultCompanion companion = Result2.Companion;
                  float[] rgba = new float[4];
                  // Each pair of hex digits becomes a channel in 0..1. For example, "ff" gives 1.0
                  // and "80" gives 128 / 255 ≈ 0.502.
                  rgba[0] = Integer.parseInt(hex.substring(0, 2), CharsKt.checkRadix(16)) / 255.0F;
                  rgba[1] = Integer.parseInt(hex.substring(2, 4), CharsKt.checkRadix(16)) / 255.0F;
                  rgba[2] = Integer.parseInt(hex.substring(4, 6), CharsKt.checkRadix(16)) / 255.0F;
                  result = rgba;
                  // Only the seventh and eighth characters are read as alpha; any characters after
                  // the eighth are ignored. Token "ff000080" gives [1, 0, 0, 0.502].
                  if (hex.length() >= 8) {
                     alpha = Integer.parseInt(hex.substring(6, 8), CharsKt.checkRadix(16)) / 255.0F;
                  }
                  rgba[3] = alpha;
               } catch (Throwable e) {
                  ResultCompanion companion = Result2.Companion;
                  result = new ResultFailure(e);
               }
               if (result instanceof ResultFailure) {
                  result = null;
               }
               color = (float[]) result;
            } else {
               color = null;
            }
         } else {
            color = null;
         }
         if (color != null) {
            colors.add(color);
         }
      }
      // The colors are passed to CollectionsKt.e0 with the count 4, and the rest of the method
      // reads only that result.
      List limited = CollectionsKt.e0(colors, 4);
      // When no token yields a color, the result is one stop made of the fallback's first three
      // entries with alpha 1.0, so fallback must hold at least three values.
      if (limited.isEmpty()) {
         float[] single = {fallback[0], fallback[1], fallback[2], 1.0F};
         Integer count = 1;
         return new Pair<>(single, count);
      }
      // The result is packed flat as RGBA quadruples, with stop i at offsets i*4 to i*4+3. Two
      // stops give an 8-float array and a count of 2.
      float[] packed = new float[limited.size() * 4];
      Iterator stopIterator = limited.iterator();
      int index = 0;
      while (stopIterator.hasNext()) {
         Object next = stopIterator.next();
         int nextIndex = index + 1;
         // index goes negative only after int overflow, which this guard turns into an error.
         if (index < 0) {
            CollectionErrors.throwIndexOverflow();
            throw null;
         }
         float[] rgba = (float[]) next;
         int offset = index * 4;
         packed[offset] = rgba[0];
         packed[offset + 1] = rgba[1];
         packed[offset + 2] = rgba[2];
         packed[offset + 3] = rgba[3];
         index = nextIndex;
      }
      Integer count = limited.size();
      return new Pair<>(packed, count);
   }

   /**
    * Wraps model, imageLoader and filterQuality in an AsyncImageInput and delegates to
    * createAsyncImagePainter, inside its own replace group.
    */
   public static final ImageStateHolder rememberAsyncImagePainter(Object model, ImageLoaderRef imageLoader, Function1 transform, Function1 onState, ScaleMode contentScale, FilterQualityMode filterQuality, Composer composer, int changed) {
      Composer composerImpl = (Composer) composer;
      composerImpl.startReplaceGroup(1645646697);
      ImageStateHolder painter = createAsyncImagePainter(new AsyncImageInput(model, filterQuality, imageLoader), transform, onState, contentScale, composerImpl);
      composerImpl.endGroup(false);
      return painter;
   }

   /**
    * One ImageStateHolder is created per call site and kept across recompositions. On each run its
    * callbacks, scaling, preview flag, loader and request are overwritten, and the holder is then
    * refreshed.
    */
   public static final ImageStateHolder createAsyncImagePainter(AsyncImageInput input, Function1 transform, Function1 onState, ScaleMode contentScale, Composer composer) {
      Composer composerImpl = (Composer) composer;
      composerImpl.startReplaceGroup(952940650);
      // The trace section is closed in the finally block, so an exception from building or
      // checking the request still ends it.
      Trace.beginSection("rememberAsyncImagePainter");
      ImageStateHolder painter;
      try {
         Object model = input.model;
         ImageLoaderRef imageLoader = input.loaderRef;
         ImageRequest request = ImageRequests.fromModel(model, composerImpl);
         // Runs before the remembered holder is read, so unsupported data such as ImageBitmap
         // throws before any holder is created.
         checkRequestTarget(request);
         composerImpl.startReplaceGroup(1094691773);
         Object remembered = composerImpl.rememberedValue();
         // ComposerDefaults.EMPTY marks a slot that holds nothing yet, so the holder is built only
         // on first composition and reused afterwards.
         if (remembered == ComposerDefaults.EMPTY) {
            remembered = new ImageStateHolder(request, imageLoader);
            composerImpl.updateRememberedValue(remembered);
         }
         painter = (ImageStateHolder) remembered;
         composerImpl.endGroup(false);
         painter.transform = transform;
         painter.onState = onState;
         painter.contentScale = contentScale;
         painter.filterQuality = 1;
         // The preview flag comes from the inspectionMode composition local at the call site.
         painter.isPreview = (Boolean) composerImpl.consume(PreviewLocals.inspectionMode);
         painter.loaderState.setValue(imageLoader);
         painter.requestState.setValue(request);
         // Runs after every property and state update above, so the refresh sees the latest
         // request and loader.
         painter.refresh();
         composerImpl.endGroup(false);
      } finally {
         Trace.endSection();
      }
      return painter;
   }

   public static TypedValue resolveThemeAttribute(Resources.Theme theme, int attr) {
      TypedValue value = new TypedValue();
      // Passing true resolves references to their final value; an attribute missing from the theme
      // gives null.
      if (theme.resolveAttribute(attr, value, true)) {
         return value;
      }
      return null;
   }

   public static boolean getThemeBoolean(Resources.Theme theme, int attr, boolean defaultValue) {
      TypedValue value = resolveThemeAttribute(theme, attr);
      // Type 18 is TypedValue.TYPE_INT_BOOLEAN, and any nonzero data means true. A missing
      // attribute or one of another type returns defaultValue.
      if (value != null && value.type == 18) {
         return value.data != 0;
      }
      return defaultValue;
   }

   public static int getThemeInt(int attr, int defaultValue, Context context) {
      TypedValue value = resolveThemeAttribute(context.getTheme(), attr);
      // Type 16 is TypedValue.TYPE_INT_DEC, so integers stored as hex (type 17) or dimensions also
      // fall back to defaultValue.
      if (value != null && value.type == 16) {
         return value.data;
      }
      return defaultValue;
   }

   public static TypedValue requireThemeAttribute(int attr, Context context, String componentName) {
      TypedValue value = resolveThemeAttribute(context.getTheme(), attr);
      if (value != null) {
         return value;
      }
      // The message names the component and the attribute's resource name, looked up through
      // getResourceName. null is returned only if raise itself returns.
      FormatErrors.raise("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
            new Object[]{componentName, context.getResources().getResourceName(attr)});
      return null;
   }

   public static final IntBounds asImageBitmap(ContentSource rect) {
      // Each edge is rounded on its own with Math.round, which rounds halves upward: 1.5 becomes 2
      // and -1.5 becomes -1.
      return new IntBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
   }

   public static void throwUnsupportedType(String type) {
      String hint = JsonParser.concat("If you wish to display this ", type, ", use androidx.compose.foundation.Image.");
      // Always throws, so callers may treat any call as the end of their control flow.
      throw new IllegalArgumentException(CarouselIndexWrapper.concat("Unsupported type: ", type, ". ", hint));
   }

   public static final void checkRequestTarget(ImageRequest request) {
      Object data = request.data;
      // An unbuilt ImageRequest.Builder is only logged and the method returns; the bitmap, vector
      // and painter types below throw.
      if (!(data instanceof ImageRequestBuilder)) {
         if (data instanceof ImageBitmap) {
            throwUnsupportedType("ImageBitmap");
            // throwUnsupportedType always throws, so this line is never reached.
            throw null;
         }
         if (data instanceof ImageVector) {
            throwUnsupportedType("ImageVector");
            throw null;
         }
         if (data instanceof BasePainter) {
            throwUnsupportedType("Painter");
            throw null;
         }
         // A non-null target is only logged, not rejected.
         if (request.target == null) {
            return;
         }
         Logger2.error("request.target must be null.");
         return;
      }
      Logger2.error("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?");
   }

   // Walks the semantics tree and reports every visible node that can scroll, with its depth and bounds.
   public static final void collectScrollableNodes(SemanticsItem node, int depth, ScrollableNodeCallback callback) {
      // An explicit stack replaces recursion for unscrollable nodes. It starts with capacity 16,
      // and items are popped from the end, so the last child pushed is visited first.
      ObjectVector pending = new ObjectVector(new SemanticsItem[16]);
      List children = node.getChildren(false, false);
      while (true) {
         // Each pass of the outer loop pushes one node's children: first the root's, then those of
         // the unscrollable node that caused the inner break.
         pending.addAll(pending.size, children);
         while (true) {
            int size = pending.size;
            if (size == 0) {
               return;
            }
            size--;
            SemanticsItem child = (SemanticsItem) pending.removeAt(size);
            boolean hidden = SemanticsChecks.isHidden(child);
            SemanticsConfig config = child.config;
            SemanticsProps props = config.props;
            // Hidden nodes and nodes carrying excludedKey are dropped together with their whole
            // subtree, because their children are never pushed.
            if (!hidden && !props.contains(SemanticsKeys.excludedKey)) {
               NodeCoordinator coordinator = child.getCoordinator();
               if (coordinator == null) {
                  throw StateErrors.illegalState("Expected semantics node to have a coordinator.");
               }
               // Bounds are clipped to the root, so a node that lies wholly off-screen gets zero
               // area and is skipped along with its children.
               IntBounds bounds = asImageBitmap(getBoundingBox(coordinator, true));
               if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                  SemanticsKey scrollByKey = SemanticsActions.scrollByKey;
                  Object action = config.props.getOrNull(scrollByKey);
                  Object range = null;
                  if (action == null) {
                     action = null;
                  }
                  Function2 scrollBy = (Function2) action;
                  Object rangeValue = props.getOrNull(SemanticsKeys.scrollRangeKey);
                  if (rangeValue != null) {
                     range = rangeValue;
                  }
                  ScrollAxisRange axisRange = (ScrollAxisRange) range;
                  // A node counts as scrollable only when it has a scrollBy action and a range
                  // whose maximum is above zero; a range with max 0 cannot scroll.
                  if (scrollBy != null && axisRange != null && ((Number) axisRange.maxValue.invoke()).floatValue() > 0.0F) {
                     int childDepth = 1 + depth;
                     callback.invoke(new ScrollableNodeInfo(child, childDepth, bounds, coordinator));
                     // A scrollable node's subtree is scanned by a recursive call at depth+1, so
                     // its descendants report deeper depths and are not pushed onto this stack.
                     collectScrollableNodes(child, childDepth, callback);
                     continue;
                  }
                  // An unscrollable node's children are pushed at the same depth, so nested
                  // scrollables below it keep this call's depth+1.
                  children = child.getChildren(false, false);
                  break;
               }
            }
         }
      }
   }

   public static void clearOfflineStorage(Context context) {
      ConfigKey key = RemoteConfigKeys.deleteOfflineUploadDb;
      // The database is deleted only when the remote flag is true and context is non-null; the
      // flag is read first.
      if ((Boolean) RemoteConfigHolder.instance.values.get(key) && context != null) {
         context.deleteDatabase("OfflineUpload.db");
      }
      try {
         if (false) {
            throw (IOException) null;
         }
         StorageHandle storage = StorageRegistry.get(context);
         CacheStore cacheStore = CacheStore.get(context);
         VariantHolder variantHolder = VariantHolder.getInstance(context);
         Class<StorageRegistry> lock = StorageRegistry.class;
         // Both clears take the StorageRegistry class lock, one at a time, first with false and
         // then with true.
         synchronized (lock) {
            storage.clear(false);
         }
         synchronized (lock) {
            storage.clear(true);
         }
         cacheStore.clear();
         variantHolder.clearVendorGpidIds();
      } catch (IOException e) {
         AppConfig.instance.errorReporter.report("clearStorageOnIdlessMode", e);
      }
      try {
         // commit writes synchronously and returns false on failure; that result is turned into an
         // IOException so it reaches the same reporter under its own tag.
         if (!context.getSharedPreferences("query_info_shared_prefs", 0).edit().clear().commit()) {
            throw new IOException("Failed to remove query_info_shared_prefs");
         }
         return;
      } catch (IOException e) {
         AppConfig.instance.errorReporter.report("clearStorageOnIdlessMode_scar", e);
         return;
      }
   }

   // Copies shared-preference values named in the JSON description ("bk" bundle key, "sk" [file/]pref key) into a bundle.
   public static Bundle buildBundleFromJson(Context context, String json) {
      JSONArray entries;
      // An empty or null json string and malformed JSON both end in Bundle.EMPTY, not a fresh
      // bundle.
      if (!TextUtils.isEmpty(json)) {
         try {
            entries = new JSONArray(json);
         } catch (JSONException e) {
            AdLog.log(3);
            entries = null;
         }
      } else {
         entries = null;
      }
      if (entries == null) {
         return Bundle.EMPTY;
      }
      Bundle bundle = new Bundle();
      for (int index = 0; index < entries.length(); index++) {
         JSONObject entry = entries.optJSONObject(index);
         String bundleKey = entry.optString("bk");
         String prefKey = entry.optString("sk");
         // The JSON type maps to an internal code: 0 to 1 (string), 1 to 2 (int, long or float), 2
         // to 3 (boolean). A missing type defaults to -1 and, like any other value, maps to 0, so
         // the entry is skipped.
         int type = entry.optInt("type", -1);
         int valueType;
         if (type != 0) {
            if (type != 1) {
               if (type != 2) {
                  valueType = 0;
               } else {
                  valueType = 3;
               }
            } else {
               valueType = 2;
            }
         } else {
            valueType = 1;
         }
         if (!TextUtils.isEmpty(bundleKey) && !TextUtils.isEmpty(prefKey) && valueType != 0) {
            // "key" reads the default preferences. "file/key" opens file in mode 0 (private) and
            // reads key. A spec with three or more parts, such as "a/b/c", reads nothing.
            List path = TextSplitter.on(new CharMatch('/')).splitToList(prefKey);
            Object value;
            if (path.size() <= 2 && !path.isEmpty()) {
               SharedPreferences preferences;
               String name;
               if (path.size() == 1) {
                  preferences = PreferenceManager.getDefaultSharedPreferences(context);
                  name = (String) path.get(0);
               } else {
                  preferences = context.getSharedPreferences((String) path.get(0), 0);
                  name = (String) path.get(1);
               }
               // getAll loads the whole preference map and looks up one name, so a stored value of
               // any type can be checked below.
               value = preferences.getAll().get(name);
            } else {
               value = null;
            }
            if (value != null) {
               // The code is decremented before branching, so 1 becomes the string branch, 2 the
               // numeric branch and 3 the boolean branch.
               if (--valueType != 0) {
                  if (valueType != 1) {
                     // A stored value whose type does not match the requested code is skipped
                     // without an error. For example, type 0 with a stored Integer adds nothing.
                     if (value instanceof Boolean) {
                        bundle.putBoolean(bundleKey, (Boolean) value);
                     }
                  } else if (value instanceof Integer) {
                     bundle.putInt(bundleKey, (Integer) value);
                  } else if (value instanceof Long) {
                     bundle.putLong(bundleKey, (Long) value);
                  } else if (value instanceof Float) {
                     bundle.putFloat(bundleKey, (Float) value);
                  }
               } else if (value instanceof String) {
                  bundle.putString(bundleKey, (String) value);
               }
            }
         }
      }
      return bundle;
   }

   public static final CancellationException createCancellationException(String message, Throwable cause) {
      // The cause is attached through initCause because only a message is passed to the
      // constructor. A null cause is accepted.
      CancellationException exception = new CancellationException(message);
      exception.initCause(cause);
      return exception;
   }

   /**
    * Lays out one album place as a box, offset and sized by scale, and fills it with the album
    * item content and its click handler. Each parameter's part of changed is filled in from the
    * composer when the caller left it unknown.
    */
   public static final void AlbumPlaceContent(AlbumPlaceEntity entity, Size size, Map cacheBitmap, double scale, EditWidgetPlaceInfo info, Composer composer, int changed) {
      Composer composerImpl = (Composer) composer;
      composerImpl.startRestartGroup(1766373394);
      int dirty;
      // Each parameter owns a bit pair: entity 0x6, size 0x30, cacheBitmap 0x180, scale 0xc00,
      // info 0x6000. The upper value of a pair (4, 32, 256, 2048, 16384) marks a change, and the
      // lower value marks sameness.
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changedInstance(entity) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      Size placeSize = size;
      if ((changed & 0x30) == 0) {
         dirty |= composerImpl.changed(size) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composerImpl.changedInstance(cacheBitmap) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composerImpl.changed(scale) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composerImpl.changedInstance(info) ? 16384 : 8192;
      }
      // 9362 is 0x2492, every parameter marked same with bit 0 clear. Matching it lets the
      // composer skip the body; any change or a set bit 0 runs it.
      if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
         Size entitySize = entity.getSize();
         // The entity's own size replaces the passed size unless CarouselIndexWrapper.isEmptySize
         // reports it empty.
         if (!CarouselIndexWrapper.isEmptySize(Size.Companion, entitySize)) {
            placeSize = entity.getSize();
         }
         AlbumConfig config = entity.getAlbumConfig();
         String animType = config.getAndroidAnimType();
         Integer parsedAnimType;
         int animTypeValue;
         // A missing or non-numeric animation type falls back to 1. For example, "3" gives 3 and
         // "fast" gives 1.
         if (animType != null && (parsedAnimType = StringsKt.toIntOrNull(animType)) != null) {
            animTypeValue = parsedAnimType;
         } else {
            animTypeValue = 1;
         }
         String clickEvent = config.getClickEvent();
         CarouselType carouselType;
         if (clickEvent != null) {
            carouselType = CarouselTypeParser.parse(clickEvent);
         } else {
            carouselType = CarouselType.DEFAULT;
         }
         // Origin and size are both multiplied by scale. For example, origin x 10 and width 200 at
         // scale 1.5 place the box at x 15 with width 300.
         float offsetX = (float) (entity.getOrigin().getX() * scale);
         float offsetY = (float) (entity.getOrigin().getY() * scale);
         Modifier modifier = ColorTokens3.withSize(WidgetUtils8.withOffset(EmptyModifier.INSTANCE, offsetX, offsetY), (float) (placeSize.getWidth() * scale), (float) (placeSize.getHeight() * scale));
         MeasurePolicy2 measurePolicy = BoxMeasurePolicy.create(Defaults3.defaultAlignment, false);
         int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
         LocalValueMap localMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier materialized = WidgetUtils4.materializeModifier(composerImpl, modifier);
         NodeConstructor constructor = ComposeNodeFactory.constructor;
         composerImpl.startReusableNode();
         // A new layout node is created only while the composer is inserting; on later runs the
         // existing node is reused and only its properties are set.
         if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
         } else {
            composerImpl.useNode();
         }
         WidgetRenderer.setComposeValue(composerImpl, measurePolicy, ComposeNodeFactory.setMeasurePolicy);
         WidgetRenderer.setComposeValue(composerImpl, localMap, ComposeNodeFactory.setLocalMap);
         WidgetRenderer.setComposeValue(composerImpl, keyHash, ComposeNodeFactory.setKeyHash);
         WidgetRenderer.recordSideEffect(composerImpl, ComposeNodeFactory.afterInsert);
         WidgetRenderer.setComposeValue(composerImpl, materialized, ComposeNodeFactory.setModifier);
         // The movable group key joins curIndex, size, item overlay, click event, curType and
         // update time, so a change in any of them makes the content a separate group.
         composerImpl.startMovableGroup(-999052595,
               composerImpl.joinKey(composerImpl.joinKey(composerImpl.joinKey(composerImpl.joinKey(composerImpl.joinKey(config.getCurIndex(), config.getSize()), entity.getItemOverlay()),
               config.getClickEvent()), config.getCurType()), config.getUpdateTime()));
         BrushAlphaElement fillModifier = ColorTokens3.fillModifier;
         // Non-short-circuit | is used so every changed call runs on each composition, keeping the
         // slot sequence the same.
         boolean contentChanged = composerImpl.changed(animTypeValue) | composerImpl.changed(carouselType.ordinal()) | composerImpl.changed(config);
         Object content = composerImpl.rememberedValue();
         EmptyMarker empty = ComposerDefaults.EMPTY;
         // The content lambda is rebuilt only when the animation type, carousel type or config
         // changes, or on first composition.
         if (contentChanged || content == empty) {
            content = new AlbumItemContent(animTypeValue, carouselType, config, 1);
            composerImpl.updateRememberedValue(content);
         }
         Function1 itemContent = (Function1) content;
         // The click handler also depends on entity, cacheBitmap and info, so it is rebuilt more
         // often than the content lambda.
         boolean clickChanged = composerImpl.changedInstance(entity) | composerImpl.changed(config) | composerImpl.changed(carouselType.ordinal()) | composerImpl.changedInstance(cacheBitmap) | composerImpl.changedInstance(info);
         Object click = composerImpl.rememberedValue();
         if (clickChanged || click == empty) {
            AlbumClickHandler handler = new AlbumClickHandler(entity, config, carouselType, cacheBitmap, info, 1);
            composerImpl.updateRememberedValue(handler);
            click = handler;
         }
         BitmapUtils.render(itemContent, fillModifier, (Function1) click, composerImpl, 48, 0);
         // The first endGroup closes the movable group and the second closes the node opened by
         // startReusableNode; both must happen before endRestartGroup.
         composerImpl.endGroup(false);
         composerImpl.endGroup(true);
      } else {
         composerImpl.skipToGroupEnd();
      }
      ScopeUpdateRecord scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // The restart block re-invokes this function with the same arguments when only this scope
         // recomposes.
         scope.updateBlock = new AlbumPlaceRestart(entity, size, cacheBitmap, scale, info, changed, 5);
      }
   }

   public static final int mixInts(int first, int second, int third) {
      // Passes the arguments in the order third, second, first, second, second, so swapping first
      // and third changes the result.
      return CarouselIndexWrapper.blend(third, second, first, second, second);
   }

   public static final void loadBitmapInto(ImageView view, Size size, String source) {
      // A null view does nothing, while a null source or a failed decode clears the image.
      // Otherwise the decode target is the longer side, so a 300x200 size decodes toward 300.
      if (view == null) {
         return;
      }
      if (source == null) {
         view.setImageDrawable(null);
         return;
      }
      int maxSide = WidgetRenderer.roundToInt((float) Math.max(size.getWidth(), size.getHeight()));
      BitmapLoaderCompanion companion = BitmapLoader.Companion;
      Bitmap bitmap = BitmapLoader.decode(source, maxSide, 2);
      if (bitmap == null) {
         view.setImageDrawable(null);
         return;
      }
      view.setImageBitmap(BitmapTransforms.scaleToSize(bitmap, size, 0.0F));
   }

   public static final void loadBitmapIntoView(ImageView view, Size size, String source) {
      // Same steps and results as loadBitmapInto: a null view is ignored, a missing source or a
      // failed decode clears the drawable, and a decoded bitmap is scaled to size.
      if (view == null) {
         return;
      }
      if (source == null) {
         view.setImageDrawable(null);
         return;
      }
      int maxSide = WidgetRenderer.roundToInt((float) Math.max(size.getWidth(), size.getHeight()));
      BitmapLoaderCompanion companion = BitmapLoader.Companion;
      Bitmap bitmap = BitmapLoader.decode(source, maxSide, 2);
      if (bitmap == null) {
         view.setImageDrawable(null);
         return;
      }
      view.setImageBitmap(BitmapTransforms.scaleToSize(bitmap, size, 0.0F));
   }

   public static final void rememberLatest3(Object key1, Object key2, Object key3, Function1 effect, Composer composer) {
      Composer composerImpl = (Composer) composer;
      // All three keys are always compared, since | does not short-circuit. A new entry replaces
      // the remembered one only when a key changed or on first composition.
      boolean changed = composerImpl.changed(key1) | composerImpl.changed(key2) | composerImpl.changed(key3);
      Object remembered = composerImpl.rememberedValue();
      if (changed || remembered == ComposerDefaults.EMPTY) {
         remembered = new DisposableEntry(effect);
         composerImpl.updateRememberedValue(remembered);
      }
   }

   public static final void rememberLatest2(Object key1, Object key2, Function1 effect, Composer composer) {
      Composer composerImpl = (Composer) composer;
      // Two-key form of rememberLatest3 with the same replacement rule.
      boolean changed = composerImpl.changed(key1) | composerImpl.changed(key2);
      Object remembered = composerImpl.rememberedValue();
      if (changed || remembered == ComposerDefaults.EMPTY) {
         remembered = new DisposableEntry(effect);
         composerImpl.updateRememberedValue(remembered);
      }
   }

   public static final void rememberLatest1(Object key, Function1 effect, Composer composer) {
      Composer composerImpl = (Composer) composer;
      // Single-key form: the entry is rebuilt only when key differs from the previous composition
      // or nothing is remembered yet.
      boolean changed = composerImpl.changed(key);
      Object remembered = composerImpl.rememberedValue();
      if (changed || remembered == ComposerDefaults.EMPTY) {
         remembered = new DisposableEntry(effect);
         composerImpl.updateRememberedValue(remembered);
      }
   }

   public static final void rememberLatestArray(Object[] keys, Function1 effect, Composer composer) {
      // Every key in the copy is compared in order, so the number of changed calls equals the
      // number of keys.
      Object[] copy = Arrays.copyOf(keys, keys.length);
      boolean changed = false;
      for (Object key : copy) {
         changed |= ((Composer) composer).changed(key);
      }
      Composer composerImpl = (Composer) composer;
      Object remembered = composerImpl.rememberedValue();
      // When no key changed and an entry exists, the existing entry, with its earlier effect, is
      // kept.
      if (!changed && remembered != ComposerDefaults.EMPTY) {
         return;
      }
      composerImpl.updateRememberedValue(new DisposableEntry(effect));
   }

   public static final void ToggleContent(boolean visible, Function0 onConfirm, Function0 onDismiss, Composer composer, int changed) {
      Composer composerImpl = (Composer) composer;
      composerImpl.startRestartGroup(-1493278022);
      int dirty;
      // onConfirm and onDismiss use bit pairs 0x30 and 0x180, and visible uses 0x6; 146 (0x92)
      // means all three are known unchanged with bit 0 clear.
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changed(visible) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composerImpl.changedInstance(onConfirm) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composerImpl.changedInstance(onDismiss) ? 256 : 128;
      }
      if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         // When hidden, the restart group is closed here with its own restart block, and the
         // method returns before any dialog is composed.
         if (!visible) {
            ScopeUpdateRecord scope = composerImpl.endRestartGroup();
            if (scope != null) {
               scope.updateBlock = new ToggleRestart(visible, onConfirm, onDismiss, changed, 2);
               return;
            }
            return;
         }
         // The bit pair 0x70 equal to 32 means onConfirm is known to have changed, and only then
         // is the remembered action rebuilt.
         int confirmChanged = (dirty & 0x70) == 32 ? 1 : 0;
         Object dismissAction = composerImpl.rememberedValue();
         if (confirmChanged != 0 || dismissAction == ComposerDefaults.EMPTY) {
            // The action remembered under dismissAction wraps onConfirm.
            dismissAction = new ClickAction2(4, onConfirm);
            composerImpl.updateRememberedValue(dismissAction);
         }
         MediaComposeUtils.ComposeHostView((Function0) dismissAction, new DialogOptions(1), Log2.composableLambda(-1006788861, new DialogContentLambda(onConfirm, onDismiss, 1), composerImpl), composerImpl, 432);
      } else {
         composerImpl.skipToGroupEnd();
      }
      ScopeUpdateRecord scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ToggleRestart(visible, onConfirm, onDismiss, changed, 3);
      }
   }

   public static final IntBounds unpackRect(long offset, long size) {
      // Offsets and sizes pack x or width in the high 32 bits and y or height in the low 32 bits.
      // Offset (10, 20) with size (30, 40) gives bounds 10, 20, 40, 60; the int casts restore
      // negative values.
      int left;
      int top;
      return new IntBounds(left = (int) (offset >> 32), top = (int) (offset & 0xffffffffL), (int) (size >> 32) + left,
            (int) (size & 0xffffffffL) + top);
   }

   public static final void rememberLatestEffect1(Composer composer, Object key, Function2 block) {
      // The composer is the first parameter here, unlike the other variants. The effect context is
      // read on every call but is only kept when a new entry is made.
      CoroutineContext context = ((Composer) composer).effectCoroutineContext;
      Composer composerImpl = (Composer) composer;
      boolean changed = composerImpl.changed(key);
      Object remembered = composerImpl.rememberedValue();
      if (changed || remembered == ComposerDefaults.EMPTY) {
         remembered = new LaunchedEntry(context, block);
         composerImpl.updateRememberedValue(remembered);
      }
   }

   public static final void rememberLatestEffect3(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
      CoroutineContext context = ((Composer) composer).effectCoroutineContext;
      Composer composerImpl = (Composer) composer;
      // Same rule as rememberLatestEffect1, comparing three keys with non-short-circuit |.
      boolean changed = composerImpl.changed(key1) | composerImpl.changed(key2) | composerImpl.changed(key3);
      Object remembered = composerImpl.rememberedValue();
      if (changed || remembered == ComposerDefaults.EMPTY) {
         remembered = new LaunchedEntry(context, block);
         composerImpl.updateRememberedValue(remembered);
      }
   }

   public static final void rememberLatestEffect2(Object key1, Object key2, Function2 block, Composer composer) {
      CoroutineContext context = ((Composer) composer).effectCoroutineContext;
      Composer composerImpl = (Composer) composer;
      // Same rule as rememberLatestEffect1, comparing two keys.
      boolean changed = composerImpl.changed(key1) | composerImpl.changed(key2);
      Object remembered = composerImpl.rememberedValue();
      if (changed || remembered == ComposerDefaults.EMPTY) {
         remembered = new LaunchedEntry(context, block);
         composerImpl.updateRememberedValue(remembered);
      }
   }

   public static final void rememberLatestEffectArray(Object[] keys, Function2 block, Composer composer) {
      CoroutineContext context = ((Composer) composer).effectCoroutineContext;
      // Every key is compared, and the coroutine context is captured only when a new entry
      // replaces the remembered one.
      Object[] copy = Arrays.copyOf(keys, keys.length);
      boolean changed = false;
      for (Object key : copy) {
         changed |= ((Composer) composer).changed(key);
      }
      Composer composerImpl = (Composer) composer;
      Object remembered = composerImpl.rememberedValue();
      if (!changed && remembered != ComposerDefaults.EMPTY) {
         return;
      }
      composerImpl.updateRememberedValue(new LaunchedEntry(context, block));
   }

   public static final void runAfterFrame(Function0 block, Composer composer) {
      HostNode node = ((Composer) composer).host.root.node;
      // Checks that the root host node is ACTIVE before the block is handed to runOnNode.
      node.assertState(HostStates.ACTIVE);
      CommonUtils.runOnNode(node, 0, block);
   }

   // Replaces an identical exclusive-exclusive span on the same range instead of stacking a duplicate.
   public static void setUniqueSpan(SpannableStringBuilder builder, Object span, int start, int end) {
      for (Object existing : builder.getSpans(start, end, span.getClass())) {
         // Only spans of the same class that cover exactly [start, end) with flags 33
         // (SPAN_EXCLUSIVE_EXCLUSIVE) are removed. Overlapping spans with other bounds or flags
         // stay.
         if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == 33) {
            builder.removeSpan(existing);
         }
      }
      builder.setSpan(span, start, end, 33);
   }

   /**
    * For each anchor, reads the first slot of its group and, if that slot holds a
    * ScopeUpdateRecord, sets the record's owner. An empty anchor list does nothing.
    */
   public static void applyLayoutResults(SlotTableReader reader, List anchors, ScopeOwner owner) {
      if (!anchors.isEmpty()) {
         int size = anchors.size();
         for (int index = 0; index < size; index++) {
            int group = reader.anchorIndex((Anchor) anchors.get(index));
            int address = reader.groupAddress(group);
            int slot = reader.slotStart(reader.groups, address);
            Object value;
            // The group's slots end where the next group's slots start, so an empty range yields
            // EMPTY and leaves the owner unset.
            if (slot < reader.slotEnd(reader.groups, reader.groupAddress(group + 1))) {
               int dataIndex = reader.dataIndex(slot);
               value = reader.slots[dataIndex];
            } else {
               value = ComposerDefaults.EMPTY;
            }
            ScopeUpdateRecord scope;
            if (value instanceof ScopeUpdateRecord) {
               scope = (ScopeUpdateRecord) value;
            } else {
               scope = null;
            }
            if (scope != null) {
               scope.owner = owner;
            }
         }
      }
   }

   /**
    * With a parent, returns the clipped bounding box in the parent's coordinates. Without one,
    * returns (0, 0, width, height) unpacked from the packed size.
    */
   public static final ContentSource getBoundsInRoot(LayoutCoords coords) {
      LayoutCoords parent = coords.getParentCoordinates();
      if (parent != null) {
         return parent.localBoundingBoxOf(coords, true);
      }
      return new ContentSource(0.0F, 0.0F, (int) (coords.getSize() >> 32), (int) (coords.getSize() & 0xffffffffL));
   }

   /**
    * Clips the node's box to the root when clipBounds is true, then maps its four corners through
    * toRoot and returns their axis-aligned hull, so rotated or scaled layers still get a box that
    * encloses them.
    */
   public static final ContentSource getBoundingBox(LayoutCoords coords, boolean clipBounds) {
      LayoutCoords root = getRootLayoutNode(coords);
      float rootWidth = (int) (root.getSize() >> 32);
      float rootHeight = (int) (root.getSize() & 0xffffffffL);
      ContentSource local = root.localBoundingBoxOf(coords, clipBounds);
      float left = local.left;
      float clamped = 0.0F;
      // Each edge is clamped into [0, rootWidth] or [0, rootHeight]. For example, with rootWidth
      // 100, edges -20 and 150 become 0 and 100.
      if (clipBounds) {
         if (left < 0.0F) {
            left = 0.0F;
         }
         if (left > rootWidth) {
            left = rootWidth;
         }
      }
      float top = local.top;
      if (clipBounds) {
         if (top < 0.0F) {
            top = 0.0F;
         }
         if (top > rootHeight) {
            top = rootHeight;
         }
      }
      float right = local.right;
      if (clipBounds) {
         if (right < 0.0F) {
            right = 0.0F;
         }
         right = !(right > rootWidth) ? right : rootWidth;
      }
      float bottom = local.bottom;
      if (clipBounds) {
         // clamped starts at 0, so a negative bottom stays 0 and any other bottom is copied in
         // before the upper clamp.
         if (!(bottom < 0.0F)) {
            clamped = bottom;
         }
         bottom = !(clamped > rootHeight) ? clamped : rootHeight;
      }
      // A box with no width or no height after clipping returns ContentSource.Zero without mapping
      // any corners.
      if (left == right || top == bottom) {
         return ContentSource.Zero;
      }
      // Each corner is packed as raw float bits, x in the high 32 bits and y in the low 32 bits,
      // the form toRoot takes and returns.
      long topLeft = root.toRoot((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
      long topRight = root.toRoot((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
      long bottomRight = root.toRoot((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL);
      long leftBits = Float.floatToRawIntBits(left);
      long bottomLeft = root.toRoot(Float.floatToRawIntBits(bottom) & 0xffffffffL | leftBits << 32);
      float topLeftX = Float.intBitsToFloat((int) (topLeft >> 32));
      float topRightX = Float.intBitsToFloat((int) (topRight >> 32));
      float bottomLeftX = Float.intBitsToFloat((int) (bottomLeft >> 32));
      float bottomRightX = Float.intBitsToFloat((int) (bottomRight >> 32));
      float minX = Math.min(topLeftX, Math.min(topRightX, Math.min(bottomLeftX, bottomRightX)));
      float maxX = Math.max(topLeftX, Math.max(topRightX, Math.max(bottomLeftX, bottomRightX)));
      float topLeftY = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
      float topRightY = Float.intBitsToFloat((int) (topRight & 0xffffffffL));
      float bottomLeftY = Float.intBitsToFloat((int) (bottomLeft & 0xffffffffL));
      float bottomRightY = Float.intBitsToFloat((int) (bottomRight & 0xffffffffL));
      float minY = Math.min(topLeftY, Math.min(topRightY, Math.min(bottomLeftY, bottomRightY)));
      float maxY = Math.max(topLeftY, Math.max(topRightY, Math.max(bottomLeftY, bottomRightY)));
      return new ContentSource(minX, minY, maxX, maxY);
   }

   public static final int ceilToInt(float value) {
      // Rounds up before converting: 2.1 gives 3 and -2.9 gives -2. Math.round on a float clamps
      // values past the int range to Integer.MIN_VALUE or Integer.MAX_VALUE.
      return Math.round((float) Math.ceil(value));
   }

   public static MatchRule combineRules(MatchRule... rules) {
      List list = Arrays.asList(rules);
      // No rules give a new EmptyMatchRule on each call. One rule is returned as is, and more are
      // wrapped in a CompositeMatchRule over a fixed-size list backed by the array.
      if (list.isEmpty()) {
         return new EmptyMatchRule();
      }
      if (list.size() == 1) {
         return (MatchRule) list.get(0);
      }
      return new CompositeMatchRule(list);
   }

   public static final CoroutineScopeHandle rememberScope(kotlin.coroutines.g parentJob, Composer composer) {
      // Builds a new ComposedCoroutineScope on every call from the composer's effect context and
      // the given parentJob.
      CoroutineContext context = ((Composer) composer).effectCoroutineContext;
      return new ComposedCoroutineScope(context, parentJob);
   }

   public static AccessTokenInfo parseAccessToken(JSONObject json) {
      try {
         // Versions above 1 are rejected; 1 and anything lower are read with the same field
         // layout.
         if (json.getInt("version") > 1) {
            Object exceptionCompanion = TokenFormatException.Companion;
            throw new TokenFormatException("Unknown AccessToken serialization format.");
         }
         String token = json.getString("token");
         long expiresAtMillis = json.getLong("expires_at");
         Date expiresAt = new Date(expiresAtMillis);
         JSONArray permissionsArray = json.getJSONArray("permissions");
         JSONArray declinedArray = json.getJSONArray("declined_permissions");
         // expired_permissions, data_access_expiration_time and graph_domain are optional. A
         // missing one gives an empty list, a Date at epoch 0 and null; every other field is
         // required, and getX throws when it is missing.
         JSONArray expiredArray = json.optJSONArray("expired_permissions");
         long lastRefreshMillis = json.getLong("last_refresh");
         Date lastRefresh = new Date(lastRefreshMillis);
         String sourceName = json.getString("source");
         // valueOf throws IllegalArgumentException for a source name that does not match an
         // AccessTokenSource constant.
         AccessTokenSource source = AccessTokenSource.valueOf(sourceName);
         String applicationId = json.getString("application_id");
         String userId = json.getString("user_id");
         long dataAccessExpirationMillis = json.optLong("data_access_expiration_time", 0L);
         Date dataAccessExpiration = new Date(dataAccessExpirationMillis);
         String graphDomain = json.optString("graph_domain", null);
         Object tokenCompanion = AccessTokenInfo.Companion;
         ArrayList permissions = CalendarRenderer.toStringList(permissionsArray);
         ArrayList declinedPermissions = CalendarRenderer.toStringList(declinedArray);
         ArrayList expiredPermissions = expiredArray == null ? new ArrayList<>() : CalendarRenderer.toStringList(expiredArray);
         return new AccessTokenInfo(token, applicationId, userId, permissions, declinedPermissions, expiredPermissions, source, expiresAt, lastRefresh, dataAccessExpiration, graphDomain);
      } catch (Throwable thrown) {
         // Any failure, including checked JSONException, is rethrown unchanged through
         // sneakyThrow, so this throw is never reached and the method declares no checked
         // exceptions.
         throw sneakyThrow(thrown);
      }
   }

   public static final float getMainAxisOffset(PagerState state) {
      // Horizontal pagers read x from the high 32 bits of the packed offset; any other orientation
      // reads y from the low 32 bits.
      if (state.getLayoutInfo().orientation == Orientation.Horizontal) {
         return Float.intBitsToFloat((int) (state.getPackedOffset() >> 32));
      }
      return Float.intBitsToFloat((int) (state.getPackedOffset() & 0xffffffffL));
   }

   public static final LayoutCoords getRootLayoutNode(LayoutCoords coords) {
      LayoutCoords parent = coords.getParentCoordinates();
      LayoutCoords root;
      // Climbs parent coordinates until none is left; root then holds the topmost coordinates, or
      // the input itself if it has no parent.
      while (true) {
         root = coords;
         coords = parent;
         if (coords == null) {
            break;
         }
         parent = coords.getParentCoordinates();
      }
      NodeCoordinator coordinator;
      if (root instanceof NodeCoordinator) {
         coordinator = (NodeCoordinator) root;
      } else {
         coordinator = null;
      }
      // If the topmost coordinates are not a NodeCoordinator, they are returned without following
      // wrappers.
      if (coordinator == null) {
         return root;
      }
      NodeCoordinator wrapper = coordinator.wrappedBy;
      // Follows wrappedBy links outward until none is left, and returns the outermost coordinator.
      while (true) {
         NodeCoordinator outermost = coordinator;
         coordinator = wrapper;
         if (coordinator == null) {
            return outermost;
         }
         wrapper = coordinator.wrappedBy;
      }
   }

   // Rethrows any throwable without declaring it as checked.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // At the call site T is inferred as RuntimeException, so the unchecked cast lets a checked
      // throwable pass without a throws clause.
      throw (T) thrown;
   }
}
