package unnamed;

/**
 * Fixed, ordered list of five short field name strings.
 */
public abstract class ResourceFieldNames {
    public static final ImmutableStringList FIELD_NAMES = ImmutableStringList.of(
            "nm", "p", "s", "hd", "d"
    );
}
