package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * File name filter that only accept files matching the pattern specified at construction
 * time.
 */
public final class PatternFilenameFilter implements FilenameFilter {
	public final Pattern pattern;

	/**
	 * Creates a new instance that accepts the files whose names match
	 * the specified pattern.
	 *
	 * @param pattern The pattern
	 */
	public PatternFilenameFilter(final Pattern pattern) {
		// A null pattern is rejected at once; throwing null raises a NullPointerException.
		if (pattern == null) {
			throw null;
		}
		this.pattern = pattern;
	}

	@Override
	public final boolean accept(final File parent, final String name) {
		// The whole name must match, not just part of it; the parent directory is ignored.
		return pattern.matcher(name).matches();
	}
}
