/*
 * Static helpers that turn HTTP response headers into a cache entry, test a pull parser's current
 * XML tag, read attributes, parse HTTP dates and double a 16-byte block. parseCacheEntry reads the
 * Date, Cache-Control, Expires, Last-Modified and ETag headers. From these it derives soft and
 * hard expiry times relative to the local clock. Each date header goes through parseDate, which
 * yields 0 on failure. The XML helpers only inspect the parser's current event and never advance
 * it.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;

public abstract class HttpCacheParser {
   /**
    * Creates a CacheEntry from the supplied network response.
    */
   public static CacheEntry parseCacheEntry(CacheRecord entry) {
      // Expiry times are counted from the local clock at parse time, not from the server's Date
      // header.
      long now = System.currentTimeMillis();

      Map headers = entry.headers;
      if (headers == null) return null;

      boolean hasCacheControl = false;
      boolean mustRevalidate = false;

      long maxAge = 0;
      long staleWhileRevalidate = 0;
      long softExpire = 0;
      long finalExpire = 0;

      String serverEtag = null;
      String headerValue;

      headerValue = (String) headers.get("Date");
      long serverDate = 0;
      if (headerValue != null) {
         serverDate = parseDate(headerValue);
      }

      headerValue = (String) headers.get("Cache-Control");
      if (headerValue != null) {
         hasCacheControl = true;
         // A no-cache or no-store token anywhere in the list makes the response uncacheable, even
         // if max-age was already read.
         String[] tokens = headerValue.split(",", 0);
         for (int i = 0; i < tokens.length; i++) {
            String token = tokens[i].trim();
            if (token.equals("no-cache") || token.equals("no-store")) {
               return null;
            } else if (token.startsWith("max-age=")) {
               try {
                  // A malformed number is ignored and leaves the value at 0, so with max-age the
                  // entry is already soft-expired at now.
                  maxAge = Long.parseLong(token.substring(8));
               } catch (Exception e) {
               }
            } else if (token.startsWith("stale-while-revalidate=")) {
               try {
                  staleWhileRevalidate = Long.parseLong(token.substring(23));
               } catch (Exception e) {
               }
            } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
               mustRevalidate = true;
            }
         }
      }

      headerValue = (String) headers.get("Expires");
      long serverExpires = 0;
      if (headerValue != null) {
         serverExpires = parseDate(headerValue);
      }

      headerValue = (String) headers.get("Last-Modified");
      long lastModified = 0;
      if (headerValue != null) {
         lastModified = parseDate(headerValue);
      }

      serverEtag = (String) headers.get("ETag");

      // Cache-Control takes precedence over an Expires header, even if both exist and Expires
      // is more restrictive.
      if (hasCacheControl) {
         // Example: at now = 1000000 with max-age=60 and stale-while-revalidate=30, softTtl is
         // 1060000 and ttl is 1090000; with must-revalidate, ttl stays 1060000.
         softExpire = now + maxAge * 1000;
         finalExpire = mustRevalidate ? softExpire : softExpire + staleWhileRevalidate * 1000;
      } else if (serverDate > 0 && serverExpires >= serverDate) {
         softExpire = now + (serverExpires - serverDate);
         finalExpire = softExpire;
      }

      CacheEntry cacheEntry = new CacheEntry();
      cacheEntry.data = entry.data;
      cacheEntry.etag = serverEtag;
      cacheEntry.softTtl = softExpire;
      cacheEntry.ttl = finalExpire;
      cacheEntry.serverDate = serverDate;
      cacheEntry.lastModified = lastModified;
      cacheEntry.responseHeaders = headers;
      cacheEntry.allResponseHeaders = entry.allHeaders;

      return cacheEntry;
   }

   /**
    * Checks if the parser is currently sitting on an xml tag of the form <foo> or <foo/>.
    */
   public static boolean isStartTag(XmlPullParser parser, String tag) {
      try {
         if (parser.getEventType() != XmlPullParser.START_TAG) {
            return false;
         }

         if (!parser.getName().equals(tag)) {
            return false;
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }

      return true;
   }

   /**
    * Checks if the parser is currently sitting on an xml end tag (</foo>).
    */
   public static boolean isEndTag(XmlPullParser parser, String tag) {
      try {
         if (parser.getEventType() != XmlPullParser.END_TAG) {
            return false;
         }

         if (!parser.getName().equals(tag)) {
            return false;
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }

      return true;
   }

   /**
    * For a given xml tag of the form <foo key="value" ... />, extract the value for a key.
    * Returns null if the attribute is not found.
    */
   public static String getAttribute(XmlPullParser parser, String name) {
      int count = parser.getAttributeCount();

      for(int i = 0; i < count; ++i) {
         // Names are compared exactly and case-sensitively, and the first matching attribute wins.
         if (parser.getAttributeName(i).equals(name)) {
            return parser.getAttributeValue(i);
         }
      }

      return null;
   }

   public static long parseDate(String dateStr) {
      try {
         // A new formatter per call shares no SimpleDateFormat state between threads. Dates are
         // read in the US locale as GMT, in the weekday, day, month, year, time and zone layout.
         SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
         format.setTimeZone(TimeZone.getTimeZone("GMT"));
         return format.parse(dateStr).getTime();
      } catch (ParseException e) {
         // The literals 0 and -1 also fall back to 0 but are logged only at verbose level; any
         // other unparseable string logs an error.
         if ("0".equals(dateStr) || "-1".equals(dateStr)) {
            Logger.verbose("Unable to parse dateStr: %s, falling back to 0", dateStr);
         } else {
            Logger.error("Unable to parse dateStr: %s, falling back to 0", dateStr);
         }
         return 0;
      }
   }

   /**
    * Shifts the 16-byte block left by one bit across byte boundaries and, when the first byte's
    * top bit was set, XORs 0x87 into the last byte. Example: first byte 0x80 and the rest zero
    * gives all zeros except a last byte of 0x87.
    */
   public static byte[] doubleBlock(byte[] plain) {
      if (plain.length != 16) {
         Failures.illegalArgument("value must be a block.");
         return null;
      }
      byte[] result = new byte[16];
      for (int i = 0; i < 16; i++) {
         result[i] = (byte) ((plain[i] + plain[i]) & 0xFE);
         if (i < 15) {
            result[i] |= (plain[i + 1] >> 7) & 0x01;
         }
      }
      result[15] ^= (plain[0] >> 7) & 0x87;
      return result;
   }

   // Rethrows checked parser exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
