/*
 * Stand-in for the app's outside servers (*.example hosts): one small local HTTP server.
 * The app reaches it when the system property "worldroid.server" holds its address (BaseUrls):
 * each request then comes as /<original host>/<original path>. Every endpoint is one Handler
 * subclass in package stubs.handlers, found at start; its answers are computed from the request and
 * the data files under stubs/data (or a folder given by the property "stubs.data").
 *
 * Run: java -cp <test classes and libraries> stubs.StubServer [port]   (default 8765)
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class StubServer {
    /** The app's setting (com.dalsaren.worldroid.utils.network.BaseUrls): its servers' base address. */
    public static final String APP_PROPERTY = "worldroid.server";

    private final HttpServer server;
    private final List<Handler> handlers;
    public final File dataDir;

    private StubServer(HttpServer server, List<Handler> handlers, File dataDir) {
        this.server = server;
        this.handlers = handlers;
        this.dataDir = dataDir;
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port). */
    public static StubServer start(int port) throws IOException {
        File dataDir = new File(System.getProperty("stubs.data", "stubs/data"));
        List<Handler> handlers = findHandlers();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer stub = new StubServer(http, handlers, dataDir);
        for (Handler h : handlers) h.attach(stub);
        http.createContext("/", exchange -> Exchange.dispatch(stub, exchange));
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return stub;
    }

    /** Starts on a free port and points the app's base URLs at it (for tests and the start command). */
    public static StubServer startForApp() throws IOException {
        StubServer stub = start(0);
        System.setProperty(APP_PROPERTY, stub.url());
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    List<Handler> handlers() {
        return handlers;
    }

    /** The handler of the given class (tests read what it kept). */
    public <T extends Handler> T handler(Class<T> type) {
        for (Handler h : handlers) if (type.isInstance(h)) return type.cast(h);
        throw new IllegalArgumentException("no handler " + type.getName());
    }

    /** Every concrete Handler class in package stubs.handlers, from a folder or a jar on the class path. */
    private static List<Handler> findHandlers() throws IOException {
        String pkg = "stubs/handlers";
        List<String> names = new ArrayList<>();
        Enumeration<URL> roots = StubServer.class.getClassLoader().getResources(pkg);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if (root.getProtocol().equals("file")) {
                String[] files = new File(root.getPath()).list();
                if (files != null) for (String f : files) if (f.endsWith(".class") && !f.contains("$")) names.add(f.substring(0, f.length() - 6));
            } else if (root.getProtocol().equals("jar")) {
                try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                    for (JarEntry e : Collections.list(jar.entries())) {
                        String n = e.getName();
                        if (n.startsWith(pkg + "/") && n.endsWith(".class") && !n.contains("$") && n.indexOf('/', pkg.length() + 1) < 0) {
                            names.add(n.substring(pkg.length() + 1, n.length() - 6));
                        }
                    }
                }
            }
        }
        Collections.sort(names);
        List<Handler> handlers = new ArrayList<>();
        for (String n : names) {
            try {
                Class<?> c = Class.forName("stubs.handlers." + n);
                if (Handler.class.isAssignableFrom(c) && !java.lang.reflect.Modifier.isAbstract(c.getModifiers())) {
                    handlers.add((Handler) c.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IOException("handler " + n, e);
            }
        }
        return handlers;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        StubServer stub = start(port);
        System.out.println("stub server at " + stub.url() + " (" + stub.handlers.size() + " handlers, data " + stub.dataDir + ")");
        System.out.println("run the app with -D" + APP_PROPERTY + "=" + stub.url());
    }
}
