/*
 * One builder serves two messages with two integer fields each, chosen by kind: 0 selects
 * FirstPairMessage and any other value selects SecondPairMessage. Each field has a presence bit in
 * bitField, 1 for firstValue and 2 for secondValue. A merge sets bits and values only for fields
 * present in the source, and a build copies the values and those bits into a new message. Parsing
 * from a stream merges whatever was read, even when the parse fails.
 */
package unnamed;

public final class MessageBuilder3 extends MessageLiteBuilder implements MessageLiteView
{
    /**
     * Fixed at construction and checked by every method, so a builder only accepts the message
     * type it selects.
     */
    public final int kind;
	public int bitField;
	public int firstValue;
	public int secondValue;

    public MessageBuilder3(int kind)
    {
        super();
        this.kind = kind;
    }

    @Override
	public MessageLiteBuilder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) {
        try
        {
            switch (kind)
            {
                case 0:
                {
                    FirstPairMessage parsedMessage = null;
                    FirstPairMessage result;
                    try
                    {
                        try
                        {
                            // Only a null check; the message itself is read by its constructor.
                            FirstPairMessage.PARSER.getClass();
                            result = new FirstPairMessage(input);
                        }
                        catch (InvalidMessageException e)
                        {
                            // A failed parse still carries the partial message, which the outer
                            // catch merges before rethrowing, so fields read before the error stay
                            // in this builder.
                            parsedMessage = (FirstPairMessage) e.unfinishedMessage;
                            throw e;
                        }
                    }
                    catch (Throwable e)
                    {
                        if (parsedMessage != null)
                        {
                            mergeFirst(parsedMessage);
                        }
                        throw e;
                    }
                    mergeFirst(result);
                    break;
                }
                default:
                {
                    SecondPairMessage parsedMessage = null;
                    SecondPairMessage result;
                    try
                    {
                        try
                        {
                            SecondPairMessage.PARSER.getClass();
                            result = new SecondPairMessage(input);
                        }
                        catch (InvalidMessageException e)
                        {
                            parsedMessage = (SecondPairMessage) e.unfinishedMessage;
                            throw e;
                        }
                    }
                    catch (Throwable e)
                    {
                        if (parsedMessage != null)
                        {
                            mergeSecond(parsedMessage);
                        }
                        throw e;
                    }
                    mergeSecond(result);
                    break;
                }
            }
            return this;
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
	}


    @Override
    public MessageLiteBuilder mergeFrom(final AbstractMessage message)
    {
        switch (kind)
        {
            case 0:
                // A message of the other type fails this cast with ClassCastException.
                mergeFirst((FirstPairMessage) message);
                break;
            default:
                mergeSecond((SecondPairMessage) message);
                break;
        }
        return this;
    }

    @Override
    public MessageLite build() {
        switch (kind) {
            case 0: {
                final FirstPairMessage result = buildFirst();
                // An uninitialized result throws EnumBase(10, 0) instead of being returned.
                if (!result.isInitialized()) {
                    throw new EnumBase(10, (byte) 0);
                }
                return result;
            }
            default: {
                final SecondPairMessage result = buildSecond();
                if (!result.isInitialized()) {
                    throw new EnumBase(10, (byte) 0);
                }
                return result;
            }
        }
    }

	@Override
	public Object clone()
    {
		switch (kind)
        {
			case 0:
			{
				// The copy is built from a snapshot of this builder, and any nonzero kind becomes
				// 1.
				final MessageBuilder3 b = new MessageBuilder3(0);
				b.mergeFirst(buildFirst());
				return b;
			}
			default:
			{
				final MessageBuilder3 b = new MessageBuilder3(1);
				b.mergeSecond(buildSecond());
				return b;
			}
		}
	}

    public FirstPairMessage buildFirst()
    {
		final FirstPairMessage result = new FirstPairMessage(this);
		// Values are copied unconditionally, but only bits set here carry over, so an unset field
		// keeps its value with its bit clear.
		int from_bitField = bitField;
		int to_bitField = 0;

		if ((from_bitField & 1) == 1) {
			to_bitField |= 1;
		}

		result.firstValue = firstValue;
		if ((from_bitField & 2) == 2) {
			to_bitField |= 2;
		}

		result.secondValue = secondValue;
		result.bitField = to_bitField;

		return result;
	}


	public void mergeFirst(final FirstPairMessage other) {
		// The shared default instance is skipped by identity.
		if (other == FirstPairMessage.DEFAULT_INSTANCE) return;

        // Only present fields overwrite: a builder with bitField 1 and firstValue 5 that merges
        // one with bitField 2 and secondValue 9 ends with bitField 3, firstValue 5 and secondValue
        // 9.
        if ((other.bitField & 1) == 1)
        {
			int value = other.firstValue;
			bitField |= 1;
			firstValue = value;
		}
		if ((other.bitField & 2) == 2) {
			int value = other.secondValue;
			bitField |= 2;
			secondValue = value;
		}

		// Unknown fields accumulate across merges rather than being replaced.
		unknownFields = unknownFields.concat(other.unknownFields);
	}

	public SecondPairMessage buildSecond() {
		final SecondPairMessage result = new SecondPairMessage(this);
		int from_bitField = bitField;
		int to_bitField = 0;

		if ((from_bitField & 1) == 1) {
			to_bitField |= 1;
		}

		result.firstValue = firstValue;
		if ((from_bitField & 2) == 2) {
			to_bitField |= 2;
		}

		result.secondValue = secondValue;
		result.bitField = to_bitField;

		return result;
	}

	public void mergeSecond(final SecondPairMessage other) {
		// Follows the mergeFirst rules: the default instance is skipped, present fields overwrite,
		// and unknown fields are appended.
		if (other == SecondPairMessage.DEFAULT_INSTANCE) return;

		if ((other.bitField & 1) == 1) {
			int value = other.firstValue;
			bitField |= 1;
			firstValue = value;
		}

		if ((other.bitField & 2) == 2) {
			int value = other.secondValue;
			bitField |= 2;
			secondValue = value;
		}

		unknownFields = unknownFields.concat(other.unknownFields);
	}

    /**
     * Never returns normally; the unchecked cast to T lets a checked exception escape undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
