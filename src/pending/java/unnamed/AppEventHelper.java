/*
 * Implements many unrelated interfaces on one class. The final variant field chooses the
 * encodation step, and preset instances are reused as request listeners and CrashShield keys.
 * Instance methods serialize a typed preference map to a proto message and back, pick subtitle
 * parsers by MIME type, create and start MediaCodec instances, run one matrix-code encodation
 * step, look up camcorder profiles, compute a packed uniform scale and finish a request Task.
 * Static helpers gather lowercase keywords from a view tree, call a WebView's omidBridge object,
 * wrap values and primitive arrays as constants, and assemble a billing client by reflection. The
 * event helpers send ad, A/B test, subscription and purchase events to AppsFlyer, EventTracker and
 * AnalyticsBridge, and all of them read the shared static mode string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.CamcorderProfile;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Logger;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class AppEventHelper implements CamcorderProfileSource, kotlin.coroutines.f, ScaleCalculator, MatrixEncoder, AppsFlyerRequestListener, KeyframeValueParser, PrefSerializer, CodecAdapterFactory, Continuation, CueParserFactory {
   public static SharedRegistry sharedRegistry;
   /**
    * Shared by all event helpers: it is sent as af_param_1 in every AppsFlyer map built here and
    * as abtest_id in the purchase bundle, so assigning it affects every event logged afterwards.
    * It starts as "1".
    */
   public static String mode = "1";
   public static String cachedValue;
   /**
    * Preset instances differ only in variant. defaultInstance, with variant 0, is also the
    * receiver and CrashShield key that the static keyword helpers use.
    */
   public static final AppEventHelper defaultInstance = new AppEventHelper(0);
   public static final AppEventHelper instanceVariant1 = new AppEventHelper(1);
   public static final AppEventHelper instanceVariant3 = new AppEventHelper(3);
   public static final AppEventHelper instanceVariant4 = new AppEventHelper(4);
   public static final AppEventHelper instanceVariant5 = new AppEventHelper(5);
   public static final AppEventHelper instanceVariant6 = new AppEventHelper(6);
   public static final AppEventHelper instanceVariant7 = new AppEventHelper(7);
   public static final AppEventHelper instanceVariant9 = new AppEventHelper(9);
   public static final AppEventHelper instanceVariant10 = new AppEventHelper(10);
   public static final AppEventHelper instanceVariant11 = new AppEventHelper(11);
   public static final AppEventHelper instanceVariant28 = new AppEventHelper(28);
   // Selects which behaviour the shared implementations use.
   public final int variant;

   /**
    * The no-argument form takes variant 21, which encode treats like every value other than 12.
    */
   public AppEventHelper() {
      this.variant = 21;
      // Reading these fields makes their holders initialize.
      TaskDispatcher dispatcher = TaskDispatchers.defaultDispatcher;
      ExecutorRegistry registry = ExecutorRegistry.instance;
   }

   public AppEventHelper(final int variant) {
      this.variant = variant;
   }

   @Override
   public boolean hasProfile(int cameraId, int quality) {
      // Thin delegate to the platform CamcorderProfile check. getProfile below does the same for
      // fetching the profile itself.
      return CamcorderProfile.hasProfile(cameraId, quality);
   }

   @Override
   public long computeScaleFactor(long srcSize, long dstSize) {
      // Each long packs two floats, the first in the high 32 bits and the second in the low 32
      // bits. The larger of the two dst/src ratios is chosen so that both axes scale by the same
      // amount. Example: src (100, 50) and dst (200, 200) give ratios 2 and 4, so 4 is packed into
      // both halves. A zero source component divides to infinity or NaN under float rules rather
      // than throwing.
      float scale = Math.max(Float.intBitsToFloat((int)(dstSize >> 32)) / Float.intBitsToFloat((int)(srcSize >> 32)), Float.intBitsToFloat((int)(dstSize & 0xffffffffL)) / Float.intBitsToFloat((int)(srcSize & 0xffffffffL)));
      // The same scale is packed for both axes.
      long packed = (long)Float.floatToRawIntBits(scale) << 32 | (long)Float.floatToRawIntBits(scale) & 0xffffffffL;
      int marker = ScaleFactors.marker;
      return packed;
   }

   @Override
   public Unit writeTo(Object prefs, ByteSink output) throws PrefWriteException {
      // Converts every entry of the preference map into a typed PrefValue, collects them by key
      // name in a PrefMap message, then serializes that message into output. readFrom performs the
      // inverse mapping, so a type added here needs a matching case there.
      Map values = ((PackageSource)prefs).asMap();
      MessageBuilder builder = PrefMap.newBuilder();

      for (Map.Entry entry : (Set<Map.Entry>)values.entrySet()) {
         PrefKey key = (PrefKey)entry.getKey();
         Object value = entry.getValue();
         String name = key.name;
         PrefValue prefValue;
         // Boxed types are tested one at a time. Each branch calls copyOnWrite on its builder
         // before touching builder.instance, and any new branch must keep that pairing.
         if (value instanceof Boolean) {
            MessageBuilder valueBuilder = PrefValue.newBuilder();
            boolean booleanValue = (Boolean)value;
            valueBuilder.copyOnWrite();
            ((PrefValue)valueBuilder.instance).setBoolean(booleanValue);
            prefValue = (PrefValue)valueBuilder.build();
         } else if (value instanceof Float) {
            MessageBuilder valueBuilder = PrefValue.newBuilder();
            float floatValue = ((Number)value).floatValue();
            valueBuilder.copyOnWrite();
            ((PrefValue)valueBuilder.instance).setFloat(floatValue);
            prefValue = (PrefValue)valueBuilder.build();
         } else if (value instanceof Double) {
            MessageBuilder valueBuilder = PrefValue.newBuilder();
            double doubleValue = ((Number)value).doubleValue();
            valueBuilder.copyOnWrite();
            ((PrefValue)valueBuilder.instance).setDouble(doubleValue);
            prefValue = (PrefValue)valueBuilder.build();
         } else if (value instanceof Integer) {
            MessageBuilder valueBuilder = PrefValue.newBuilder();
            int intValue = ((Number)value).intValue();
            valueBuilder.copyOnWrite();
            ((PrefValue)valueBuilder.instance).setInteger(intValue);
            prefValue = (PrefValue)valueBuilder.build();
         } else if (value instanceof Long) {
            MessageBuilder valueBuilder = PrefValue.newBuilder();
            long longValue = ((Number)value).longValue();
            valueBuilder.copyOnWrite();
            ((PrefValue)valueBuilder.instance).setLong(longValue);
            prefValue = (PrefValue)valueBuilder.build();
         } else if (value instanceof String) {
            MessageBuilder valueBuilder = PrefValue.newBuilder();
            String stringValue = (String)value;
            valueBuilder.copyOnWrite();
            ((PrefValue)valueBuilder.instance).setString(stringValue);
            prefValue = (PrefValue)valueBuilder.build();
         } else if (value instanceof Set) {
            MessageBuilder valueBuilder = PrefValue.newBuilder();
            MessageBuilder setBuilder = StringSet.newBuilder();
            Iterable strings = (Iterable)((Set)value);
            setBuilder.copyOnWrite();
            ((StringSet)setBuilder.instance).addAllStrings(strings);
            valueBuilder.copyOnWrite();
            ((PrefValue)valueBuilder.instance).setStringSet((StringSet)setBuilder.build());
            prefValue = (PrefValue)valueBuilder.build();
         } else {
            // Anything else that is not a byte array is reported through CoroutineLog.stateError,
            // and the method returns null without writing to output. A null value also lands here,
            // and its getClass call throws NullPointerException.
            if (!(value instanceof byte[])) {
               CoroutineLog.stateError("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
               return null;
            }

            MessageBuilder valueBuilder = PrefValue.newBuilder();
            byte[] bytes = (byte[])value;
            // Wrapped through ByteData.copyFrom over the full range, from offset 0 with length
            // bytes.length.
            ByteDataSlice slice = ByteData.copyFrom(bytes, 0, bytes.length);
            valueBuilder.copyOnWrite();
            ((PrefValue)valueBuilder.instance).setBytes(slice);
            prefValue = (PrefValue)valueBuilder.build();
         }

         builder.getClass();
         name.getClass();
         // Values are stored under the key's name string, so when two keys share a name only the
         // later entry remains.
         builder.copyOnWrite();
         ((PrefMap)builder.instance).mutableValues().put(name, prefValue);
      }

      MessageBase message = (PrefMap)builder.build();
      int size = message.serializedSize(null);
      Logger logger = CodedOutput.logger;
      // The buffer is sized to the message but capped at 4096. A 300-byte message gets a 300-byte
      // buffer, and a 10000-byte message gets a 4096-byte one.
      int bufferSize = size > 4096 ? 4096 : size;
      CodedOutput coded = new CodedOutput(output, bufferSize);
      message.writeTo(coded);
      // Flushes only when position shows that bytes are still held in the coded buffer.
      if (coded.position > 0) {
         coded.flushBuffer();
      }

      return Unit.INSTANCE;
   }

   @Override
   public Object then(Task task) throws IOException {
      // Continuation for a request Task. A successful task yields its Bundle result. Any failure
      // becomes an IOException with message SERVICE_NOT_AVAILABLE, whose cause is the task's
      // exception.
      if (task.isSuccessful()) {
         return (Bundle)task.getResult();
      } else {
         if (Log.isLoggable("Rpc", 3)) {
            "Error making request: ".concat(String.valueOf(task.getException()));
         }

         throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
      }
   }

   @Override
   public int getCueReplacementBehavior(MediaFormatInfo format) {
      // Returns 1 for text/vtt, text/x-ssa, application/x-subrip and application/ttml+xml, and 2
      // for the other five listed types. The MIME list must stay aligned with create and
      // supportsFormat.
      String mimeType = format.mimeType;
      if (mimeType != null) {
         switch (mimeType) {
            case "application/dvbsubs":
               return 2;
            case "application/pgs":
               return 2;
            case "application/x-mp4-vtt":
               return 2;
            case "text/vtt":
               return 1;
            case "application/x-quicktime-tx3g":
               return 2;
            case "text/x-ssa":
               return 1;
            case "application/vobsub":
               return 2;
            case "application/x-subrip":
               return 1;
            case "application/ttml+xml":
               return 1;
            default:
               break;
         }
      }

      // A null or unlisted MIME type is reported through CoroutineLog.argumentError, and the
      // method falls through to 0 if that call returns.
      CoroutineLog.argumentError("Unsupported MIME type: ".concat(String.valueOf(mimeType)));
      return 0;
   }

   @Override
   public Object defaultValue() {
      // Returns a new Store built with true on each call. readFrom instead builds one with false,
      // fills it and freezes it.
      return new Store(true);
   }

   @Override
   public CamcorderProfile getProfile(int cameraId, int quality) {
      return CamcorderProfile.get(cameraId, quality);
   }

   @Override
   public void encode(MatrixEncodeContext context) {
      int variant = this.variant;
      int index = 0;
      // variant picks the encodation step: 12 runs the ASCII step, and every other value,
      // including the no-argument default 21, runs the Base 256 step. Each call consumes input
      // from context.pos and writes codewords into the context.
      switch (variant) {
         case 12: {
            // ASCII encodation: digit pairs share one codeword.
            String message = context.message;
            // Counts consecutive digits starting at pos, stopping at the first non-digit or at the
            // end of the message. Only whether the count reaches 2 matters below.
            int pos = context.pos;
            int length = message.length();
            int digitCount;
            if (pos < length) {
               char current = message.charAt(pos);
               digitCount = 0;
               while (HighLevelEncoderUtils.isDigit(current) && pos < length) {
                  digitCount++;
                  if (++pos < length) {
                     current = message.charAt(pos);
                  }
               }
            } else {
               digitCount = 0;
            }

            // Two or more leading digits are packed as a pair into one codeword whose value is 130
            // plus the two-digit number.
            if (digitCount >= 2) {
               int first = message.charAt(context.pos);
               int second = message.charAt(context.pos + 1);
               if (!HighLevelEncoderUtils.isDigit((char)first) || !HighLevelEncoderUtils.isDigit((char)second)) {
                  throw new IllegalArgumentException("not digits: " + (char)first + (char)second);
               }

               first -= 48;
               second -= 48;
               // Example: "45" gives first 4 and second 5, so codeword 4*10 + 5 + 130 = 175 is
               // written and pos advances by 2.
               context.writeCodeword((char)(second + first * 10 + 130));
               context.pos += 2;
            } else {
               int current = context.currentChar();
               // Without a digit pair, lookAheadTest from the current position, starting in mode
               // 0, picks the next mode. A result from 1 to 5 writes that mode's latch codeword,
               // sets newEncoding and consumes no input. Any other non-zero value is reported as
               // an illegal mode.
               int newMode = HighLevelEncoderUtils.lookAheadTest(message, context.pos, 0);
               if (newMode != 0) {
                  if (newMode != 1) {
                     if (newMode != 2) {
                        if (newMode != 3) {
                           if (newMode != 4) {
                              if (newMode == 5) {
                                 context.writeCodeword('\u00e7');
                                 context.newEncoding = 5;
                              } else {
                                 CoroutineLog.stateError("Illegal mode: ".concat(String.valueOf(newMode)));
                              }
                           } else {
                              context.writeCodeword('\u00f0');
                              context.newEncoding = 4;
                           }
                        } else {
                           context.writeCodeword('\u00ee');
                           context.newEncoding = 3;
                        }
                     } else {
                        context.writeCodeword('\u00ef');
                        context.newEncoding = 2;
                     }
                  } else {
                     context.writeCodeword('\u00e6');
                     context.newEncoding = 1;
                  }
               } else if (HighLevelEncoderUtils.isExtendedAscii((char)current)) {
                  context.writeCodeword('\u00eb');
                  current -= 127;
                  context.writeCodeword((char)current);
                  context.pos++;
               } else {
                  // Plain characters are written as their value plus one, so 'A' (65) becomes 66.
                  context.writeCodeword((char)(current + 1));
                  context.pos++;
               }
            }

            return;
         }
         default: {
            // Base 256 encodation with a length prefix and pseudo-random masking.
            StringBuilder buffer = new StringBuilder();
            // Index 0 reserves a slot for the length field, which is filled in once the length of
            // the data run is known.
            buffer.append('\0');
            StringBuilder codewords;
            // Moves characters into buffer until input runs out or until lookAheadTest from the
            // next position no longer returns 5. In the second case, newEncoding 0 hands control
            // back to the ASCII step.
            while (true) {
               boolean hasMore = context.hasMoreCharacters();
               codewords = (StringBuilder)context.codewords;
               if (!hasMore) {
                  break;
               }

               buffer.append(context.currentChar());
               int nextPos = ++context.pos;
               if (HighLevelEncoderUtils.lookAheadTest(context.message, nextPos, 5) != 5) {
                  context.newEncoding = 0;
                  break;
               }
            }

            // dataCount excludes the placeholder. currentSize adds the codewords already written
            // plus one for the length slot, and updateSymbolInfo picks a symbol for that size.
            int dataCount = buffer.length() - 1;
            int currentSize = codewords.length() + dataCount + 1;
            context.updateSymbolInfo(currentSize);
            // mustPad is 1 when the chosen symbol still has data capacity left after this run.
            int mustPad = ((MatrixSymbol)context.symbolInfo).dataCapacity - currentSize > 0 ? 1 : 0;
            if (context.hasMoreCharacters() || mustPad != 0) {
               // The length field is written only when more input follows or padding is needed;
               // otherwise the placeholder stays 0. Lengths up to 249 fit in one codeword.
               if (dataCount <= 249) {
                  buffer.setCharAt(0, (char)dataCount);
               } else {
                  if (dataCount > 1555) {
                     CoroutineLog.stateError("Message length not in valid ranges: ".concat(String.valueOf(dataCount)));
                     return;
                  }

                  // Lengths from 250 to 1555 use two codewords: 300 becomes 300/250 + 249 = 250,
                  // followed by 300 % 250 = 50. Longer runs are reported and nothing is written.
                  buffer.setCharAt(0, (char)(dataCount / 250 + 249));
                  buffer.insert(1, (char)(dataCount % 250));
               }
            }

            int length = buffer.length();
            // Every byte, including the length field, is masked with a value derived from its
            // 1-based codeword position, which grows with each write.
            for (; index < length; index++) {
               char ch = buffer.charAt(index);
               // Example: with 9 codewords already written, position 10 gives 1490 % 255 + 1 =
               // 216. A byte of 5 becomes 221, while a byte of 50 gives 266 and wraps to 10.
               int randomized = (codewords.length() + 1) * 149 % 255 + 1 + ch;
               if (randomized > 255) {
                  randomized -= 256;
               }

               context.writeCodeword((char)randomized);
            }

            return;
         }
      }
   }

   @Override
   public Object parse(JsonInput reader, float scale) {
      // Scales the parsed number and rounds half up, so 1.5 at scale 3 (4.5) gives 5.
      return Math.round(JsonValues.numberValue(reader) * scale);
   }

   /**
    * Request callbacks for AppsFlyer events. onError only requires a non-null message and
    * onSuccess does nothing, so the outcome of an event logged with an AppEventHelper listener is
    * not acted on.
    */
   @Override
   public void onError(int code, String message) {
      message.getClass();
   }

   @Override
   public void onSuccess() {
   }

   @Override
   public CueParser create(MediaFormatInfo format) {
      // Maps each of the nine MIME types to a new parser, passing the format's init data to the
      // parsers that take it. An unlisted or null type is reported and null is returned.
      String mimeType = format.mimeType;
      List initData = format.initData;
      if (mimeType != null) {
         switch (mimeType) {
            case "application/dvbsubs":
               return new DvbCueParser(initData, 2);
            case "application/pgs":
               return new PgsCueParser(22);
            case "application/x-mp4-vtt":
               return new Mp4VttCueParser(28);
            case "text/vtt":
               // text/vtt is served by a ListFilter built with 10.
               return new ListFilter(10);
            case "application/x-quicktime-tx3g":
               return new Tx3gCueParser(initData, 2);
            case "text/x-ssa":
               return new SsaCueParser(initData);
            case "application/vobsub":
               return new VobsubCueParser(initData);
            case "application/x-subrip":
               return new SubripCueParser();
            case "application/ttml+xml":
               return new TtmlCueParser();
            default:
               break;
         }
      }

      CoroutineLog.argumentError("Unsupported MIME type: ".concat(String.valueOf(mimeType)));
      return null;
   }

   @Override
   public boolean supportsFormat(MediaFormatInfo format) {
      String mimeType = format.mimeType;
      // Objects.equals makes a null MIME type simply unsupported. The list matches the cases in
      // create and getCueReplacementBehavior.
      return Objects.equals(mimeType, "text/x-ssa") || Objects.equals(mimeType, "text/vtt") || Objects.equals(mimeType, "application/x-mp4-vtt") || Objects.equals(mimeType, "application/x-subrip") || Objects.equals(mimeType, "application/x-quicktime-tx3g") || Objects.equals(mimeType, "application/pgs") || Objects.equals(mimeType, "application/vobsub") || Objects.equals(mimeType, "application/dvbsubs") || Objects.equals(mimeType, "application/ttml+xml");
   }

   @Override
   public Object readFrom(FileInputStream stream) {
      // Parses a PrefMap from the stream and rebuilds the typed key/value store from it. Every
      // Throwable, checked or not, leaves through rethrow unchanged, so callers may see exceptions
      // this method does not declare.
      try {
         PrefMap prefMap;
         try {
            // A malformed stream is reported as AppState carrying the parse error.
            prefMap = PrefMap.parseFrom(stream);
         } catch (InvalidProtoException e) {
            throw new AppState("Unable to parse preferences proto.", e);
         }

         PrefPair[] pairs = new PrefPair[0];
         // The store is built with false and made mutable before entries are added. It is frozen
         // only after every entry has been converted.
         Store store = new Store(false);
         PrefPair[] pairsCopy = Arrays.copyOf(pairs, 0);
         store.ensureMutable();
         if (pairsCopy.length > 0) {
            PrefPair pair = pairsCopy[0];
            throw null;
         }

         Map values = prefMap.getValues();
         values.getClass();
         for (Map.Entry entry : (Set<Map.Entry>)values.entrySet()) {
            String key = (String)entry.getKey();
            PrefValue value = (PrefValue)entry.getValue();
            key.getClass();
            value.getClass();
            int valueCase = value.getValueCase();
            // A value case of 0 is mapped to -1 and rejected as a null case. Other cases go
            // through ValueCaseSwitch.mapping, where entries 1 to 8 pick a type branch and 9 marks
            // an unset value. Any other mapped value is reported and null is returned.
            switch (valueCase == 0 ? -1 : ValueCaseSwitch.mapping[StringConcatHelper.ordinalOf(valueCase)]) {
               case -1:
                  throw new AppState("Value case is null.", null);
               case 1:
                  store.put(new PrefKey(key), value.getBoolean());
                  continue;
               case 2:
                  store.put(new PrefKey(key), value.getFloat());
                  continue;
               case 3:
                  store.put(new PrefKey(key), value.getDouble());
                  continue;
               case 4:
                  store.put(new PrefKey(key), value.getInteger());
                  continue;
               case 5:
                  store.put(new PrefKey(key), value.getLong());
                  continue;
               case 6: {
                  PrefKey prefKey = new PrefKey(key);
                  String text = value.getString();
                  text.getClass();
                  store.put(prefKey, text);
                  continue;
               }
               case 7: {
                  PrefKey prefKey = new PrefKey(key);
                  StringList strings = value.getStringSet().getStrings();
                  strings.getClass();
                  store.put(prefKey, CollectionsKt.k0(strings));
                  continue;
               }
               case 8: {
                  PrefKey prefKey = new PrefKey(key);
                  ByteData data = value.getBytes();
                  int size = data.size();
                  byte[] bytes;
                  // An empty byte field reuses ByteArrays.EMPTY. Otherwise a new array of the
                  // field's size is filled from the data.
                  if (size == 0) {
                     bytes = ByteArrays.EMPTY;
                  } else {
                     bytes = new byte[size];
                     data.copyTo(size, bytes);
                  }

                  bytes.getClass();
                  store.put(prefKey, bytes);
                  continue;
               }
               case 9:
                  throw new AppState("Value not set.", null);
               default:
                  ErrorLogger.noBranchMatched();
                  return null;
            }
         }

         return store.freeze();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Builds a JavaScript call of omidBridge.method(args), guarded by a check that
    * window.omidBridge exists, then runs it on the view's handler thread. A null view does
    * nothing.
    */
   public void callOmidBridge(final WebView view, final String method, final Object... args) {
      if (view != null) {
         StringBuilder script = new StringBuilder(128);
         script.append("if(window.omidBridge!==undefined){omidBridge.");
         script.append(method);
         script.append("(");

         // Arguments are rendered in order. null becomes null, strings starting with { are
         // inserted as written, other strings are wrapped in double quotes, and anything else uses
         // its toString. Example: method m with ("a", 3) gives omidBridge.m("a",3).
         for (Object arg : args) {
            if (arg == null) {
               script.append("null");
            } else if (arg instanceof String) {
               String text = arg.toString();
               if (text.startsWith("{")) {
                  script.append(text);
               } else {
                  script.append('"');
                  script.append(text);
                  script.append('"');
               }
            } else {
               script.append(arg);
            }

            script.append(",");
         }

         // Drops the comma after the last argument before closing the call and the guard block.
         script.setLength(script.length() - (args.length > 0 ? 1 : 0));
         String js = script.append(")}").toString();
         // A view that is not attached has no handler, so the main looper is used instead.
         Handler handler = view.getHandler();
         if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
         }

         // When already on that looper the script runs synchronously. Otherwise it is posted
         // through OmidScriptRunnable and runs later.
         if (Looper.myLooper() == handler.getLooper()) {
            evaluateJavascript(view, js);
            return;
         }

         handler.post(new OmidScriptRunnable(0, this, view, js));
      }

   }

   public static final void evaluateJavascript(WebView view, String script) {
      // Null views and null or empty scripts are ignored. An IllegalStateException from
      // evaluateJavascript falls back to loading the script as a javascript: URL. Any other
      // exception is swallowed after reading its message.
      if (view != null && !TextUtils.isEmpty(script)) {
         try {
            try {
               view.evaluateJavascript(script, null);
            } catch (IllegalStateException e) {
               // The extra 12 is the length of the "javascript: " prefix, so the builder never has
               // to grow.
               int capacity = String.valueOf(script).length() + 12;
               view.loadUrl(new StringBuilder(capacity).append("javascript: ").append(script).toString());
            }
         } catch (Exception e) {
            e.getMessage();
         }

      }
   }

   public static final boolean containsAnyMatch(ArrayList texts, ArrayList keywords) {
      // Returns true as soon as StringsKt.A(text, keyword, false) holds for some pair, checking
      // every keyword against one text before moving to the next. The result is false if
      // CrashShield has disabled this class or if an outer failure occurs.
      if (!CrashShield.disabled.contains(AppEventHelper.class)) {
         try {
            texts.getClass();
            keywords.getClass();
            for (String text : (ArrayList<String>)texts) {
               AppEventHelper shared = defaultInstance;
               // Failures while scanning one text are handed to CrashShield against
               // defaultInstance, and scanning resumes with the next text. Once that instance is
               // disabled, every remaining text is skipped.
               if (CrashShield.disabled.contains(shared)) {
                  continue;
               }

               try {
                  for (String keyword : (ArrayList<String>)keywords) {
                     if (StringsKt.A(text, keyword, false)) {
                        return true;
                     }
                  }
               } catch (Throwable e) {
                  CrashShield.handle(shared, e);
               }
            }
         } catch (Throwable e) {
            CrashShield.handle(AppEventHelper.class, e);
            return false;
         }
      }

      return false;
   }

   public static CaptureKind resolveUseCase(CameraUseCase useCase) {
      useCase.getClass();
      // Checks run in a fixed order: preview, image capture, video capture through UseCaseChecks,
      // then stream sharing. The first match wins, and anything else maps to UNDEFINED.
      return useCase instanceof PreviewUseCase ? CaptureKind.PREVIEW : (useCase instanceof ImageCaptureUseCase ? CaptureKind.IMAGE_CAPTURE : (UseCaseChecks.isVideoCapture(useCase) ? CaptureKind.VIDEO_CAPTURE : (useCase instanceof StreamSharingUseCase ? CaptureKind.STREAM_SHARING : CaptureKind.UNDEFINED)));
   }

   /**
    * Gathers text keywords from every sibling of view, meaning every child of its parent other
    * than view itself, through defaultInstance.collectTextKeywords. A view without a parent yields
    * an empty list. Any failure is handed to CrashShield and yields null.
    */
   public static final ArrayList collectChildKeywords(View view) {
      if (CrashShield.disabled.contains(AppEventHelper.class)) {
         return null;
      }

      try {
         ArrayList keywords = new ArrayList<>();
         ViewGroup parent = ViewTreeUtils.parentOf(view);
         if (parent != null) {
            for (View sibling : (ArrayList<View>)ViewTreeUtils.childrenOf(parent)) {
               if (view != sibling) {
                  keywords.addAll(defaultInstance.collectTextKeywords(sibling));
               }
            }
         }

         return keywords;
      } catch (Throwable e) {
         CrashShield.handle(AppEventHelper.class, e);
         return null;
      }
   }

   /**
    * Recursively collects lowercased text from a view subtree. A TextView contributes its own text
    * when it is 1 to 99 characters long and nothing otherwise. Any other view contributes what its
    * children do. Returns null when CrashShield has disabled this instance or after a failure.
    */
   public ArrayList collectTextKeywords(View view) {
      if (CrashShield.disabled.contains(this)) {
         return null;
      }

      try {
         ArrayList keywords = new ArrayList<>();
         // EditText extends TextView, so this test must come first; editable fields never
         // contribute keywords.
         if (view instanceof EditText) {
            return keywords;
         }

         if (view instanceof TextView) {
            String text = ((TextView)view).getText().toString();
            // Lowercasing uses the default locale, so the same text can lowercase differently on
            // devices with different locales, as with the Turkish dotted and dotless i.
            if (text.length() > 0 && text.length() < 100) {
               Locale locale = Locale.getDefault();
               locale.getClass();
               String lower = text.toLowerCase(locale);
               lower.getClass();
               keywords.add(lower);
               return keywords;
            }
         } else {
            // Recursion goes as deep as the view tree does.
            for (View child : (ArrayList<View>)ViewTreeUtils.childrenOf(view)) {
               keywords.addAll(this.collectTextKeywords(child));
            }
         }

         return keywords;
      } catch (Throwable e) {
         CrashShield.handle(this, e);
         return null;
      }
   }

   /**
    * Creates, configures and starts a codec from the holder. first is the CodecInfo, second the
    * MediaFormat, fourth the output Surface, fifth the MediaCrypto and sixth the controller passed
    * to SyncCodecAdapter. On IOException or RuntimeException, a codec that was already created is
    * released before the exception is rethrown.
    */
   @Override
   public CodecAdapter createAdapter(ObjectHolder config) throws IOException {
      MediaCodec codec = null;
      try {
         codec = createCodec(config);
         Trace.beginSection("configureCodec");
         Surface surface = (Surface)config.fourth;
         // Flag 8 is MediaCodec.CONFIGURE_FLAG_DETACHED_SURFACE. It is requested only when no
         // surface is given, the codec reports detached-surface support and the device runs API 35
         // or later; otherwise the flags are 0.
         int flags = surface == null && ((CodecInfo)config.first).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35 ? 8 : 0;
         codec.configure((MediaFormat)config.second, surface, (MediaCrypto)config.fifth, flags);
         Trace.endSection();
         Trace.beginSection("startCodec");
         // A MediaCodec must be configured before it is started, so this order is fixed.
         codec.start();
         Trace.endSection();
         return new SyncCodecAdapter(codec, (CodecController)config.sixth);
      } catch (IOException | RuntimeException e) {
         if (codec != null) {
            codec.release();
         }

         throw e;
      }
   }

   /**
    * Wraps each element through wrapValue into an array constant, dropping elements it cannot
    * wrap. With a module, the array type comes from the module's built-ins for kind. Without one,
    * an ArrayTypeProvider built with 11 and kind is used.
    */
   public static ArrayConst wrapList(List values, ModuleInfo module, PrimitiveKind kind) {
      Iterable items = (Iterable)CollectionsKt.h0((Iterable)values);
      ArrayList constants = new ArrayList<>();
      for (Object item : items) {
         ConstValue constant = wrapValue(null, item);
         if (constant != null) {
            constants.add(constant);
         }
      }

      if (module != null) {
         return new TypedArrayConst(constants, module.builtIns().primitiveArrayType(kind));
      }

      return new ArrayConst(constants, new ArrayTypeProvider(11, kind));
   }

   /**
    * Maps a boxed primitive or string to the matching constant. Float, Double and Boolean all go
    * to ScalarConst.
    */
   public static ConstValue wrapValue(ModuleInfoImpl module, Object value) {
      if (value instanceof Byte) {
         return new ByteConst(((Number)value).byteValue());
      }
      if (value instanceof Short) {
         return new ShortConst(((Number)value).shortValue());
      }
      if (value instanceof Integer) {
         return new IntConst(((Number)value).intValue());
      }
      if (value instanceof Long) {
         return new LongConst(((Number)value).longValue());
      }
      if (value instanceof Character) {
         return new CharConst((Character)value);
      }
      if (value instanceof Float) {
         return new ScalarConst(((Number)value).floatValue());
      }
      if (value instanceof Double) {
         return new ScalarConst(((Number)value).doubleValue());
      }
      if (value instanceof Boolean) {
         return new ScalarConst((Boolean)value);
      }
      if (value instanceof String) {
         return new StringConst((String)value);
      }

      int index = 0;
      // Primitive arrays are boxed into lists. Empty arrays use EmptyLists.EMPTY, single elements
      // use ListFactory.listOf, and longer arrays use a new ArrayList. Each list is then wrapped
      // by wrapList with the element kind, and the module is passed on, so a null module gives the
      // untyped array form.
      if (value instanceof byte[]) {
         byte[] bytes = (byte[])value;
         List list;
         if (bytes.length != 0) {
            if (bytes.length != 1) {
               ArrayList boxed = new ArrayList<>(bytes.length);
               list = boxed;
               for (; index < bytes.length; index++) {
                  boxed.add(Byte.valueOf(bytes[index]));
               }
            } else {
               list = ListFactory.listOf(bytes[0]);
            }
         } else {
            list = EmptyLists.EMPTY;
         }

         return wrapList(list, module, PrimitiveKind.BYTE);
      }
      if (value instanceof short[]) {
         short[] shorts = (short[])value;
         List list;
         if (shorts.length != 0) {
            if (shorts.length != 1) {
               ArrayList boxed = new ArrayList<>(shorts.length);
               list = boxed;
               for (; index < shorts.length; index++) {
                  boxed.add(Short.valueOf(shorts[index]));
               }
            } else {
               list = ListFactory.listOf(shorts[0]);
            }
         } else {
            list = EmptyLists.EMPTY;
         }

         return wrapList(list, module, PrimitiveKind.SHORT);
      }
      if (value instanceof int[]) {
         int[] ints = (int[])value;
         List list;
         if (ints.length != 0) {
            if (ints.length != 1) {
               ArrayList boxed = new ArrayList<>(ints.length);
               list = boxed;
               for (; index < ints.length; index++) {
                  boxed.add(Integer.valueOf(ints[index]));
               }
            } else {
               list = ListFactory.listOf(ints[0]);
            }
         } else {
            list = EmptyLists.EMPTY;
         }

         return wrapList(list, module, PrimitiveKind.INT);
      }
      if (value instanceof long[]) {
         long[] longs = (long[])value;
         List list;
         if (longs.length != 0) {
            if (longs.length != 1) {
               ArrayList boxed = new ArrayList<>(longs.length);
               list = boxed;
               for (; index < longs.length; index++) {
                  boxed.add(Long.valueOf(longs[index]));
               }
            } else {
               list = ListFactory.listOf(longs[0]);
            }
         } else {
            list = EmptyLists.EMPTY;
         }

         return wrapList(list, module, PrimitiveKind.LONG);
      }
      if (value instanceof char[]) {
         char[] chars = (char[])value;
         List list;
         if (chars.length != 0) {
            if (chars.length != 1) {
               ArrayList boxed = new ArrayList<>(chars.length);
               list = boxed;
               for (; index < chars.length; index++) {
                  boxed.add(Character.valueOf(chars[index]));
               }
            } else {
               list = ListFactory.listOf(chars[0]);
            }
         } else {
            list = EmptyLists.EMPTY;
         }

         return wrapList(list, module, PrimitiveKind.CHAR);
      }
      if (value instanceof float[]) {
         float[] floats = (float[])value;
         List list;
         if (floats.length != 0) {
            if (floats.length != 1) {
               ArrayList boxed = new ArrayList<>(floats.length);
               list = boxed;
               for (; index < floats.length; index++) {
                  boxed.add(Float.valueOf(floats[index]));
               }
            } else {
               list = ListFactory.listOf(floats[0]);
            }
         } else {
            list = EmptyLists.EMPTY;
         }

         return wrapList(list, module, PrimitiveKind.FLOAT);
      }
      if (value instanceof double[]) {
         double[] doubles = (double[])value;
         List list;
         if (doubles.length != 0) {
            if (doubles.length != 1) {
               ArrayList boxed = new ArrayList<>(doubles.length);
               list = boxed;
               for (; index < doubles.length; index++) {
                  boxed.add(Double.valueOf(doubles[index]));
               }
            } else {
               list = ListFactory.listOf(doubles[0]);
            }
         } else {
            list = EmptyLists.EMPTY;
         }

         return wrapList(list, module, PrimitiveKind.DOUBLE);
      }
      if (value instanceof boolean[]) {
         boolean[] booleans = (boolean[])value;
         List list;
         if (booleans.length != 0) {
            if (booleans.length != 1) {
               ArrayList boxed = new ArrayList<>(booleans.length);
               list = boxed;
               for (; index < booleans.length; index++) {
                  boxed.add(Boolean.valueOf(booleans[index]));
               }
            } else {
               list = ListFactory.listOf(booleans[0]);
            }
         } else {
            list = EmptyLists.EMPTY;
         }

         return wrapList(list, module, PrimitiveKind.BOOLEAN);
      }
      // null becomes a NullConst. Any other unsupported type returns null, which wrapList skips.
      if (value == null) {
         return new NullConst(null);
      }

      return null;
   }

   /**
    * Collects identifying strings for a single view: its text from ViewTreeUtils.textOf, its tag,
    * its content description and the entry part of its resource name. It keeps those that are 1 to
    * 100 characters long, lowercased, so unlike collectTextKeywords the upper bound here includes
    * 100. Returns null when the class is disabled or on failure.
    */
   public static final ArrayList collectViewKeywords(View view) {
      if (CrashShield.disabled.contains(AppEventHelper.class)) {
         return null;
      }

      try {
         ArrayList keywords = new ArrayList<>();
         keywords.add(ViewTreeUtils.textOf(view));
         Object tag = view.getTag();
         if (tag != null) {
            keywords.add(tag.toString());
         }

         CharSequence contentDescription = view.getContentDescription();
         if (contentDescription != null) {
            keywords.add(contentDescription.toString());
         }

         try {
            // -1 is View.NO_ID, so views without an id skip the lookup. An id missing from
            // resources throws NotFoundException, which is ignored so the other keywords still
            // count.
            if (view.getId() != -1) {
               String resourceName = view.getResources().getResourceName(view.getId());
               resourceName.getClass();
               // The resource name is split on "/", and the second part is kept only when there
               // are exactly two parts, so "app:id/buy_button" contributes "buy_button".
               String[] parts = (String[])((Collection)new Regex("/").g(resourceName)).toArray(new String[0]);
               if (parts.length == 2) {
                  keywords.add(parts[1]);
               }
            }
         } catch (Resources.NotFoundException e) {
         }

         ArrayList lowered = new ArrayList<>();
         for (String keyword : (ArrayList<String>)keywords) {
            if (keyword.length() > 0 && keyword.length() <= 100) {
               Locale locale = Locale.getDefault();
               locale.getClass();
               String lower = keyword.toLowerCase(locale);
               lower.getClass();
               lowered.add(lower);
            }
         }

         return lowered;
      } catch (Throwable e) {
         CrashShield.handle(AppEventHelper.class, e);
         return null;
      }
   }

   /**
    * Logs an ad click to AppsFlyer as af_ad_c. placement and adUnit must be non-null. destination
    * is added only when non-null, while adType and description are put even when null.
    */
   public static void logAdClick(String placement, String adUnit, String adType, String destination, String description) {
      placement.getClass();
      adUnit.getClass();
      HashMap<String, Object> params = new HashMap<>();
      params.put("af_param_1", mode);
      params.put("af_param_2", placement);
      if (destination != null) {
         params.put("af_destination_a", destination);
      }

      params.put("af_param_3", adUnit);
      params.put("af_adrev_ad_type", adType);
      params.put("af_description", description);
      Objects.toString(params);
      AppsFlyerLib.getInstance().logEvent(ContextHolder.appContext(), "af_ad_c", params, new AdClickListener(13));
   }

   /**
    * Same parameter layout as logAdClick, logged as af_ad_d with an AdDisplayListener callback.
    */
   public static void logAdDisplay(String placement, String adUnit, String adType, String destination, String description) {
      placement.getClass();
      adUnit.getClass();
      HashMap<String, Object> params = new HashMap<>();
      params.put("af_param_1", mode);
      params.put("af_param_2", placement);
      if (destination != null) {
         params.put("af_destination_a", destination);
      }

      params.put("af_param_3", adUnit);
      params.put("af_adrev_ad_type", adType);
      params.put("af_description", description);
      Objects.toString(params);
      AppsFlyerLib.getInstance().logEvent(ContextHolder.appContext(), "af_ad_d", params, new AdDisplayListener());
   }

   /**
    * abTestId must be non-null. When either id is blank nothing happens. Otherwise the pair is
    * sent to AppsFlyer as af_ab, saved to the telemetry session's preferences when a session is started,
    * and tracked as $abtest_trigger.
    */
   public static void logAbTest(String bizId, String abTestId) {
      abTestId.getClass();
      if (!StringsKt.isBlank(bizId) && !StringsKt.isBlank(abTestId)) {
         HashMap<String, Object> params = new HashMap<>();
         // Example: bizId "paywall" and abTestId "B" send af_param_1 = "paywall:B".
         params.put("af_param_1", new StringBuilder(bizId).append(":").append(abTestId).toString());
         Objects.toString(params);
         AppsFlyerLib.getInstance().logEvent(ContextHolder.appContext(), "af_ab", params, new AbTestListener());
         if (!StringsKt.isBlank(bizId) && !StringsKt.isBlank(abTestId)) {
            if (!StringsKt.isBlank(bizId) && !StringsKt.isBlank(abTestId)) {
               GapSession core = GapTelemetry.getSession();
               // Without a session the preference write is skipped, but $abtest_trigger is
               // still tracked. The key is "experiment." plus bizId, so a later test for the same
               // bizId replaces the stored id. apply writes to disk asynchronously.
               if (core != null) {
                  SharedPreferences preferences = core.getPreferences();
                  preferences.getClass();
                  SharedPreferences.Editor editor = preferences.edit();
                  editor.putString("experiment.".concat(bizId), abTestId);
                  editor.apply();
               }
            }

            GapTelemetry.trackEvent("$abtest_trigger", MapUtils.mapOf(new Pair<>("biz_id", bizId), new Pair<>("abtest_id", abTestId)));
         }
      }
   }

   /**
    * Tracks $pay_fail with the base payment params plus fail_code and fail_reason. orderId and
    * reasonText must be non-null.
    */
   public static void logPayFailure(String orderId, String entrance, String destination, PayFailReason reason, int code, String reasonText) {
      orderId.getClass();
      reasonText.getClass();
      // A blank reasonText is replaced by the lowercased enum name, a colon and the code, so a
      // constant named FOO with code 7 gives "foo:7".
      if (StringsKt.isBlank(reasonText)) {
         String reasonName = reason.name().toLowerCase(Locale.ROOT);
         reasonName.getClass();
         reasonText = new StringBuilder(reasonName).append(":").append(code).toString();
      }

      reason.name();
      EventParamMap params = PayEventParams.buildPayParams(orderId, 24, entrance, destination, null);
      // fail_code is chosen by ordinal: 0 to 5 map to network, cancelled, verify_failed,
      // prepay_failed, sdk_error and other. Reordering the enum's constants therefore changes the
      // codes that are sent.
      int ordinal = reason.ordinal();
      String failCode;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 3) {
                  if (ordinal != 4) {
                     if (ordinal != 5) {
                        // An ordinal outside 0 to 5 is reported and the event is not tracked.
                        ErrorLogger.noBranchMatched();
                        return;
                     }

                     failCode = "other";
                  } else {
                     failCode = "sdk_error";
                  }
               } else {
                  failCode = "prepay_failed";
               }
            } else {
               failCode = "verify_failed";
            }
         } else {
            failCode = "cancelled";
         }
      } else {
         failCode = "network";
      }

      GapTelemetry.trackEvent("$pay_fail", MapUtils.plus(params, MapUtils.mapOf(new Pair<>("fail_code", failCode), new Pair<>("fail_reason", reasonText))));
   }

   /**
    * Tracks $pay_success with the base payment params built from itemId, plus order_id, amount and
    * currency. Only itemId is null-checked.
    */
   public static void logPaySuccess(String transactionId, double amount, String currency, String itemId, String entrance, String destination) {
      itemId.getClass();
      EventParamMap params = PayEventParams.buildPayParams(itemId, 8, entrance, destination, destination);
      Pair[] pairs = new Pair[3];
      pairs[0] = new Pair<>("order_id", transactionId);
      Double boxedAmount = amount;
      pairs[1] = new Pair<>("amount", boxedAmount);
      pairs[2] = new Pair<>("currency", currency);
      LinkedHashMap merged = MapUtils.plus(params, MapUtils.mapOf(pairs));
      EventPriority priority = EventPriority.NORMAL;
      // This event passes 56 as the last track argument, where the other events here pass 60.
      GapTelemetry.trackEvent("$pay_success", merged);
   }

   /**
    * Logs a subscription click twice. It goes to AppsFlyer as af_sub_cli with order, mode,
    * entrance and optional destination, and to EventTracker as $pay_click. orderId must be
    * non-null.
    */
   public static void logSubscriptionClick(String orderId, String entrance, String destination) {
      orderId.getClass();
      HashMap<String, Object> params = new HashMap<>();
      params.put("af_order_id", orderId);
      params.put("af_param_1", mode);
      params.put("af_param_2", entrance);
      if (destination != null) {
         params.put("af_destination_a", destination);
      }

      Objects.toString(params);
      AppsFlyerLib.getInstance().logEvent(ContextHolder.appContext(), "af_sub_cli", params, new PayClickListener(13));
      GapTelemetry.trackEvent("$pay_click", PayEventParams.buildPayParams(orderId, 8, entrance, destination, destination));
   }

   /**
    * Counterpart of logSubscriptionClick: af_sub_show goes to AppsFlyer, and $pay_vip_view, built
    * by PayEventParams.buildViewParams with false, goes to EventTracker. Here entrance, not
    * orderId, must be non-null.
    */
   public static void logSubscriptionView(String orderId, String entrance, String destination) {
      entrance.getClass();
      HashMap<String, Object> params = new HashMap<>();
      params.put("af_order_id", orderId);
      params.put("af_param_1", mode);
      params.put("af_param_2", entrance);
      if (destination != null) {
         params.put("af_destination_a", destination);
      }

      Objects.toString(params);
      AppsFlyerLib.getInstance().logEvent(ContextHolder.appContext(), "af_sub_show", params, new SubShowListener(13));
      GapTelemetry.trackEvent("$pay_vip_view", PayEventParams.buildViewParams(orderId, entrance, destination, destination, false));
   }

   /**
    * Creates the codec named by the CodecInfo in config.first inside a trace section tagged with
    * that name. Creation failures surface as IOException or a runtime exception.
    */
   public static MediaCodec createCodec(ObjectHolder config) throws IOException {
      String name = ((CodecInfo)config.first).name;
      Trace.beginSection("createCodec:" + name);
      MediaCodec codec = MediaCodec.createByCodecName(name);
      Trace.endSection();
      return codec;
   }

   /**
    * Builds a billing client entirely through reflection, so nothing here links to the billing
    * classes at compile time. It resolves the classes and methods, constructs a client with a
    * proxy purchases listener, stores it as BillingClientWrapper.instance and returns it. A
    * missing class, method or builder step calls onSetupFailed and returns null.
    */
   public static BillingClientWrapper createBillingClient(final Context context) {
      ObjectHolder holder;
      // The holder is read under ObjectHolder.LOCK. A cached ObjectHolder.instance wins; otherwise
      // FixedSizeSpec.defaultHolder() is used. A null result ends the call with null before any
      // lookup.
      synchronized (ObjectHolder.LOCK) {
         ObjectHolder cached;
         if (!CrashShield.disabled.contains(ObjectHolder.class)) {
            try {
               cached = ObjectHolder.instance;
            } catch (Throwable e) {
               CrashShield.handle(ObjectHolder.class, e);
               cached = null;
            }
         } else {
            cached = null;
         }

         holder = cached == null ? FixedSizeSpec.defaultHolder() : cached;
      }

      if (holder == null) {
         return null;
      }

      Class clientClass = SizeUtils.classForName("com.android.billingclient.api.BillingClient");
      Class purchaseClass = SizeUtils.classForName("com.android.billingclient.api.Purchase");
      Class purchasesResultClass = SizeUtils.classForName("com.android.billingclient.api.Purchase$PurchasesResult");
      Class skuDetailsClass = SizeUtils.classForName("com.android.billingclient.api.SkuDetails");
      Class historyRecordClass = SizeUtils.classForName("com.android.billingclient.api.PurchaseHistoryRecord");
      Class skuListenerClass = SizeUtils.classForName("com.android.billingclient.api.SkuDetailsResponseListener");
      Class historyListenerClass = SizeUtils.classForName("com.android.billingclient.api.PurchaseHistoryResponseListener");
      // All seven classes must resolve; if any is absent, the setup-failed path runs.
      if (clientClass != null && purchasesResultClass != null && purchaseClass != null && skuDetailsClass != null && skuListenerClass != null && historyRecordClass != null && historyListenerClass != null) {
         Method queryPurchases = SizeUtils.methodOf(clientClass, "queryPurchases", String.class);
         Method getPurchasesList = SizeUtils.methodOf(purchasesResultClass, "getPurchasesList");
         Method purchaseJson = SizeUtils.methodOf(purchaseClass, "getOriginalJson");
         Method skuJson = SizeUtils.methodOf(skuDetailsClass, "getOriginalJson");
         Method historyJson = SizeUtils.methodOf(historyRecordClass, "getOriginalJson");
         Class skuParamsClass;
         if (!CrashShield.disabled.contains(holder)) {
            try {
               // holder.first supplies the parameter class for querySkuDetailsAsync. If
               // CrashShield disables the holder or the read fails, the lookup uses null.
               skuParamsClass = (Class)holder.first;
            } catch (Throwable e) {
               CrashShield.handle(holder, e);
               skuParamsClass = null;
            }
         } else {
            skuParamsClass = null;
         }

         Method querySkuDetails = SizeUtils.methodOf(clientClass, "querySkuDetailsAsync", skuParamsClass, skuListenerClass);
         Method queryHistory = SizeUtils.methodOf(clientClass, "queryPurchaseHistoryAsync", String.class, historyListenerClass);
         if (queryPurchases != null && getPurchasesList != null && purchaseJson != null && skuJson != null && historyJson != null && querySkuDetails != null && queryHistory != null) {
            Class builderClass = SizeUtils.classForName("com.android.billingclient.api.BillingClient$Builder");
            Class updatedListenerClass = SizeUtils.classForName("com.android.billingclient.api.PurchasesUpdatedListener");
            Object client;
            if (builderClass != null && updatedListenerClass != null) {
               Method newBuilder = SizeUtils.methodOf(clientClass, "newBuilder", Context.class);
               Method enablePending = SizeUtils.methodOf(builderClass, "enablePendingPurchases");
               Method setListener = SizeUtils.methodOf(builderClass, "setListener", updatedListenerClass);
               Method build = SizeUtils.methodOf(builderClass, "build");
               // The chain newBuilder(context), setListener(proxy), enablePendingPurchases(),
               // build() runs in that order, and a null at any step leaves client null.
               if (newBuilder != null && enablePending != null && setListener != null && build != null) {
                  Object builder = SizeUtils.invoke(clientClass, null, newBuilder, context);
                  if (builder != null) {
                     Object[] listenerArgs = new Object[1];
                     // The listener is a dynamic proxy implementing the purchases-updated
                     // interface, with its calls routed to PurchasesUpdatedHandler(0).
                     listenerArgs[0] = Proxy.newProxyInstance(updatedListenerClass.getClassLoader(), new Class[]{updatedListenerClass}, new PurchasesUpdatedHandler(0));
                     Object withListener = SizeUtils.invoke(builderClass, builder, setListener, listenerArgs);
                     Object pendingEnabled;
                     if (withListener != null && (pendingEnabled = SizeUtils.invoke(builderClass, withListener, enablePending)) != null) {
                        client = SizeUtils.invoke(builderClass, pendingEnabled, build);
                     } else {
                        client = null;
                     }
                  } else {
                     client = null;
                  }
               } else {
                  client = null;
               }
            } else {
               client = null;
            }

            if (client != null) {
               // The wrapper keeps the client together with the resolved classes, JSON getters,
               // query methods and the holder. It is returned only by reading back
               // BillingClientWrapper.instance, so a CrashShield-disabled wrapper class yields
               // null.
               BillingClientWrapper wrapper = new BillingClientWrapper(client, clientClass, skuDetailsClass, historyRecordClass, skuListenerClass, historyListenerClass, skuJson, historyJson, querySkuDetails, queryHistory, holder);
               if (!CrashShield.disabled.contains(BillingClientWrapper.class)) {
                  try {
                     BillingClientWrapper.instance = wrapper;
                  } catch (Throwable e) {
                     CrashShield.handle(BillingClientWrapper.class, e);
                  }
               }

               if (!CrashShield.disabled.contains(BillingClientWrapper.class)) {
                  try {
                     return BillingClientWrapper.instance;
                  } catch (Throwable e) {
                     CrashShield.handle(BillingClientWrapper.class, e);
                  }
               }

               return null;
            }

            // Reached when every method resolved but building the client produced null.
            BillingClientWrapper.onSetupFailed();
         } else {
            BillingClientWrapper.onSetupFailed();
         }

         return null;
      }

      BillingClientWrapper.onSetupFailed();
      return null;
   }

   /**
    * Builds the analytics bundle for a purchase. value and currency are added together only when
    * currency is not blank. abtest_id always comes from mode, and destination is added only when
    * non-null.
    */
   public static Bundle buildPurchaseBundle(String transactionId, double amount, String currency, String itemId, String entrance, String destination) {
      Bundle bundle = new Bundle();
      bundle.putString("transaction_id", transactionId);
      bundle.putString("content_type", "sub");
      if (!StringsKt.isBlank(currency)) {
         bundle.putDouble("value", amount);
         bundle.putString("currency", currency);
      }

      bundle.putString("item_id", itemId);
      bundle.putString("abtest_id", mode);
      bundle.putString("subscription_entrance", entrance);
      if (destination != null) {
         bundle.putString("af_destination_a", destination);
      }

      return bundle;
   }

   /**
    * Builds the AppsFlyer purchase map, where af_content_id carries transactionId and af_order_id
    * carries itemId. Revenue and currency are always put, even when currency is blank, unlike in
    * buildPurchaseBundle.
    */
   public static HashMap buildPurchaseParams(String transactionId, double amount, String currency, String itemId, String entrance, String destination) {
      HashMap params = new HashMap<>();
      params.put("af_content_id", transactionId);
      params.put("af_content_type", "sub");
      params.put("af_revenue", amount);
      params.put("af_currency", currency);
      params.put("af_order_id", itemId);
      params.put("af_param_1", mode);
      params.put("af_param_2", entrance);
      if (destination != null) {
         params.put("af_destination_a", destination);
      }

      return params;
   }

   /**
    * Reports a purchase everywhere. $pay_success goes to EventTracker. Then af_bi_purchase,
    * af_purchase, af_dis_purchase and af_notrial_purchase go to AppsFlyer, all with one shared
    * map. Finally fbase_purchase_new, fbase_dis_purchase and fbase_notrial_purchase go through
    * AnalyticsBridge. itemId must be non-null.
    */
   public static void reportPurchase(String transactionId, double amount, String currency, String itemId, String entrance, String destination) {
      itemId.getClass();
      HashMap params = buildPurchaseParams(transactionId, amount, currency, itemId, entrance, destination);
      logPaySuccess(transactionId, amount, currency, itemId, entrance, destination);
      Objects.toString(params);
      AppsFlyerLib.getInstance().logEvent(ContextHolder.appContext(), "af_bi_purchase", params, new BiPurchaseListener());
      Objects.toString(params);
      // A fresh AppEventHelper with variant 13 serves as the request listener, and its callbacks
      // ignore the outcome.
      AppsFlyerLib.getInstance().logEvent(ContextHolder.appContext(), "af_purchase", params, new AppEventHelper(13));
      Objects.toString(params);
      AppsFlyerLib.getInstance().logEvent(ContextHolder.appContext(), "af_dis_purchase", params, new DiscountPurchaseListener(13));
      Objects.toString(params);
      AppsFlyerLib.getInstance().logEvent(ContextHolder.appContext(), "af_notrial_purchase", params, new NoTrialPurchaseListener());
      Bundle bundle = buildPurchaseBundle(transactionId, amount, currency, itemId, entrance, destination);
      LazyHolder holder = AnalyticsBridge.holder;
      Objects.toString(bundle);
      AnalyticsBridge.get().logEvent(bundle, "fbase_purchase_new");
      Objects.toString(bundle);
      AnalyticsBridge.get().logEvent(bundle, "fbase_dis_purchase");
      Objects.toString(bundle);
      AnalyticsBridge.get().logEvent(bundle, "fbase_notrial_purchase");
   }

   /**
    * Same as reportPurchase except that af_dis_purchase and fbase_dis_purchase are not sent.
    */
   public static void reportPurchaseNoTrial(String transactionId, double amount, String currency, String itemId, String entrance, String destination) {
      itemId.getClass();
      HashMap params = buildPurchaseParams(transactionId, amount, currency, itemId, entrance, destination);
      logPaySuccess(transactionId, amount, currency, itemId, entrance, destination);
      Objects.toString(params);
      AppsFlyerLib.getInstance().logEvent(ContextHolder.appContext(), "af_bi_purchase", params, new BiPurchaseListener());
      Objects.toString(params);
      AppsFlyerLib.getInstance().logEvent(ContextHolder.appContext(), "af_purchase", params, new AppEventHelper(13));
      Objects.toString(params);
      AppsFlyerLib.getInstance().logEvent(ContextHolder.appContext(), "af_notrial_purchase", params, new NoTrialPurchaseListener());
      Bundle bundle = buildPurchaseBundle(transactionId, amount, currency, itemId, entrance, destination);
      LazyHolder holder = AnalyticsBridge.holder;
      Objects.toString(bundle);
      AnalyticsBridge.get().logEvent(bundle, "fbase_purchase_new");
      Objects.toString(bundle);
      AnalyticsBridge.get().logEvent(bundle, "fbase_notrial_purchase");
   }

   /**
    * Trial form: after af_bi_purchase and af_purchase, it sends af_trial_purchase with a
    * FixedSizeSpec(13) listener, then fbase_purchase_new and fbase_trial_purchase.
    */
   public static void reportTrialPurchase(String transactionId, double amount, String currency, String itemId, String entrance, String destination) {
      itemId.getClass();
      HashMap params = buildPurchaseParams(transactionId, amount, currency, itemId, entrance, destination);
      logPaySuccess(transactionId, amount, currency, itemId, entrance, destination);
      Objects.toString(params);
      AppsFlyerLib.getInstance().logEvent(ContextHolder.appContext(), "af_bi_purchase", params, new BiPurchaseListener());
      Objects.toString(params);
      AppsFlyerLib.getInstance().logEvent(ContextHolder.appContext(), "af_purchase", params, new AppEventHelper(13));
      Objects.toString(params);
      AppsFlyerLib.getInstance().logEvent(ContextHolder.appContext(), "af_trial_purchase", params, new FixedSizeSpec(13));
      Bundle bundle = buildPurchaseBundle(transactionId, amount, currency, itemId, entrance, destination);
      LazyHolder holder = AnalyticsBridge.holder;
      Objects.toString(bundle);
      AnalyticsBridge.get().logEvent(bundle, "fbase_purchase_new");
      Objects.toString(bundle);
      AnalyticsBridge.get().logEvent(bundle, "fbase_trial_purchase");
   }

   /**
    * Opens a plain GET connection and connects at once, so a malformed URL or a network failure
    * throws here. The open connection is returned inside a ConnectionHandle built with 0.
    */
   public static ConnectionHandle openConnection2(String url) throws IOException {
      HttpURLConnection connection = (HttpURLConnection)(new URL(url)).openConnection();
      connection.setRequestMethod("GET");
      connection.connect();
      return new ConnectionHandle(0, connection);
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at run time, so the original Throwable is thrown as
      // is. The RuntimeException return type lets callers write throw rethrow(e), although nothing
      // is ever returned.
      throw (T)thrown;
   }
}
