/*
 * Holds one ExecutorService and hands it to every FileLoader it creates; newLoader wraps the seed
 * in a TaggedCallback built with 17.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;

public final class TaskFactory {
	public final ExecutorService executor;

	public TaskFactory(ExecutorService executor) {
		this.executor = executor;
	}

	public final FileLoader newLoader(File file, byte[] seed, Function generator) {
		return new FileLoader(file, this.executor, new TaggedCallback(17, seed), generator);
	}
}
