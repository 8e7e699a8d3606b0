/*
 * Abstract base whose static initializer copies default system properties through
 * SystemPropertyLoader, then creates the shared bootstrap holder and logger. toString reports the
 * runtime class's simple name.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

public abstract class RuntimeBootstrap {
	@Override
	public final String toString() {
		return this.getClass().getSimpleName();
	}
	static {
		// Failures while setting properties are printed and swallowed so class initialization
		// still completes and the holder and logger are created.
		try {
			Iterator iterator = SystemPropertyLoader.defaults.entrySet().iterator();
			while(iterator.hasNext()) {
				Map.Entry entry = (Map.Entry)iterator.next();
				SystemPropertyLoader.set((String) entry.getKey(), (String) entry.getValue());
			}
		} catch (RuntimeException e) {
			System.err.println("Possibly running android unit test without robolectric");
			e.printStackTrace();
		} catch (UnsatisfiedLinkError e) {
			System.err.println("Possibly running android unit test without robolectric");
			e.printStackTrace();
		}
		bootstrapHolder = new BootstrapHolder();
		logger = Logger.getLogger(LogSource.class.getName());
	}
	public static volatile BootstrapHolder bootstrapHolder;
	public static final Logger logger;


}
