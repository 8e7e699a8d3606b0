package unnamed;

import java.util.Objects;

/**
 * A builder for creating immutable list instances. This class does not permit null elements.
 */
public class ImmutableListBuilder extends ArrayBuilder {
  public ImmutableListBuilder(int capacity) {
    super(capacity);
  }

  @Override
  public ArrayBuilder add(Object element) {
    return addElement(element);
  }

  /**
   * Adds {@code element} to the list being built.
   *
   * <p>Elements appear in the resulting list in the same order they were added to this builder.
   *
   * @param element the element to add
   * @return this builder
   * @throws NullPointerException if {@code element} is null
   */
  public ImmutableListBuilder addElement(Object element) {
    // Throws NullPointerException for a null element before anything is appended.
    element.getClass();
    append(element);
    return this;
  }

  /** Returns a newly-created immutable list. */
  public FrozenList build() {
    int size = count;
    // Sizes 0 and 1 get dedicated list types that never take the backing array, so only larger
    // sizes mark it shared.
    if (size == 0) {
      int flags = FrozenList.FLAGS;
      return ArrayBackedList.EMPTY;
    } else if (size == 1) {
      // Elements cannot be null, so the zeroth element is non-null.
      Object element = elements[0];
      Objects.requireNonNull(element);
      int flags = FrozenList.FLAGS;
      return new SingleElementList(element);
    } else {
      FrozenList result = FrozenList.fromArray(elements, size);
      // The array was just handed over to `result`; mark it shared so further adds do not change it.
      count = result.size();
      arrayShared = true;
      return result;
    }
  }
}
