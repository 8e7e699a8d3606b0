/*
 * Protobuf-lite style message whose dispatch answers by kind: the byte 1 for kind 0, message info
 * built on the shared default instance for kind 2, a new empty instance for kind 3, a builder for
 * kind 4, and null otherwise. The static block creates and registers the default instance.
 */
package unnamed;

public final class GeneratedMessageHolder extends GeneratedMessageBase {
	private int count;
	private int size;
	private int length;
	private int flags;
	private ProtobufList elements;
	private static final GeneratedMessageHolder DEFAULT_INSTANCE;

	@Override
	public final Object dispatch(int type, GeneratedMessageBase value) {
		Object result;
		switch (StringConcatHelper.kindOf(type)) {
			case 0:
				result = (byte) 1;
				break;
			case 2:
				result = new RawMessageInfo(
					DEFAULT_INSTANCE,
					"",
					new Object[]{"", "", "", "", ""}
				);
				break;
			case 3:
				result = new GeneratedMessageHolder();
				break;
			case 4:
				result = new Builder(DEFAULT_INSTANCE);
				break;
			default:
				result = null;
		}

		return result;
	}

	static {
		DEFAULT_INSTANCE = new GeneratedMessageHolder();
		internalRegisterDefaultInstance(GeneratedMessageHolder.class, DEFAULT_INSTANCE);
	}

	public GeneratedMessageHolder() {
		this.elements = ProtobufLists.EMPTY;
	}
}
