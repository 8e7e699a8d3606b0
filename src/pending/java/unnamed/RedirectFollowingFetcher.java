/*
 * Opens an HTTP connection for a request's URL, following up to 20 redirects by hand and keeping
 * the final connection so close can disconnect it. Each hop uses the configured network timeout
 * for both connect and read. A non-HTTP connection, a redirect without a Location header, or a
 * redirect to a scheme other than http or https ends the attempt with a null result.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class RedirectFollowingFetcher implements Closeable {
	public ObjectPool pool;
	public ProductBuilder request;
	public HttpURLConnection connection;

	public RedirectFollowingFetcher() {
		super();
	}

	public final HttpURLConnection openFollowingRedirects(final ProductBuilder initialRequest) throws IOException {
		this.pool = new ObjectPoolImpl(12);
		this.request = initialRequest;
		Integer acquired = (Integer)this.pool.acquire();
		ProductBuilder request = this.request;
		// The timeout is read once from the client flags and applied to every hop.
		int timeoutMs = (Integer) ClientConfig.instance.flags.get(Keys.networkTimeout);
		URL url = new URL(request.url);
		int redirectCount;
		// Redirects are followed manually so that each hop's scheme can be checked.
		for (redirectCount = 0; redirectCount < 20; ++redirectCount) {
			URLConnection urlConnection = url.openConnection();
			urlConnection.setConnectTimeout(timeoutMs);
			urlConnection.setReadTimeout(timeoutMs);
			if (!(urlConnection instanceof HttpURLConnection)) {
				AnimationSupport.warn("Invalid protocol.");
				return null;
			}

			HttpURLConnection conn = (HttpURLConnection)urlConnection;
			ConnectionListener stats = new ConnectionListener();
			stats.onConnect(conn, null);
			conn.setInstanceFollowRedirects(false);
			int responseCode = conn.getResponseCode();
			stats.onResponseCode(conn, responseCode);
			// Any 3xx status counts as a redirect; every other code, including errors, returns the
			// connection as the result.
			if (responseCode / 100 == 3) {
				String location = conn.getHeaderField("Location");
				if (location == null) {
					AnimationSupport.warn("Missing Location header in redirect");
					return null;
				}

				// Location is resolved against the current URL, so a relative value such as /next
				// keeps the current host.
				url = new URL(url, location);
				String string = url.getProtocol();
				if (string == null) {
					AnimationSupport.warn("Protocol is null");
					return null;
				}

				if (!string.equals("http") && !string.equals("https")) {
					AnimationSupport.warn("Unsupported scheme: ".concat(string));
					return null;
				}

				Logger2.log("Redirecting to ".concat(location));
				conn.disconnect();
			} else {
				this.connection = conn;
				return conn;
			}
		}

		AnimationSupport.warn("Too many redirects (20)");
		return null;
	}

	@Override
	public final void close() {
		HttpURLConnection connection = this.connection;
		if (connection != null) {
			connection.disconnect();
		}
	}
}
