package unnamed;

/**
 * Final, empty subclass of BaseViewHolder that adds no fields or behavior.
 */
public final class ViewHolderBase extends BaseViewHolder {
}
