/*
 * String key whose type code is a fixed constant, shared with TypedStringValue.
 */
package unnamed;

public final class TypedStringKey implements TypeIdSource {
  public final String value;

  public TypedStringKey(String value) {
    this.value = value;
  }

  @Override
  public final int getType() {
    return 1852994675;
  }
}
