/*
 * Immutable holder wrapping one string value, fixed at construction.
 */
package unnamed;

public final class Tag {
	public final String value;

	public Tag(final String value) {
		super();
		this.value = value;
	}
}
