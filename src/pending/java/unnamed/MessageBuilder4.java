/*
 * Builds one of two protocol-buffer lite messages, chosen by kind. Kind 0 builds a
 * SignatureMessage from a field signature and four method signatures. Any other kind builds an
 * EffectMessage from an effect type, an argument list, a conclusion expression, an invocation kind
 * and a condition kind. The same five Object fields hold either layout, and bitField records which
 * were set. Values enter through mergeFrom, which parses or casts a whole message and merges it
 * field by field, and they leave through build, buildPartial or buildPartialOther. The two
 * factories start the fields at each kind's defaults, while the constructor leaves them null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder4 extends MessageLiteBuilder implements MessageBuilderContract {
    /**
     * For kind 0, bits 1, 2, 4, 8 and 16 mark field, syntheticMethod, getter, setter and
     * delegateMethod as set. For the other kind, bits 1, 4, 8 and 16 mark effect type, conclusion,
     * invocation kind and condition kind, while bit 2 means items is a mutable copy owned by this
     * builder.
     */
    public int bitField;
    /**
     * Holds a MethodSignature for kind 0 and the argument List otherwise; mode, hint, times and
     * condition switch meaning between the kinds in the same way.
     */
    public Object items;
    public AbstractMessage hint;
    public Serializable condition;
    public Serializable mode;
    public Serializable times;
    /**
     * Fixed at construction. Every switch below reads it, with 0 meaning signature and any other
     * value meaning effect.
     */
    public final int kind;

    public MessageBuilder4(int i) {
        super();
        this.kind = i;
    }

    /**
     * Creates kind 1 with the effect defaults. bitField stays 0, so none of these defaults counts
     * as set.
     */
    public static MessageBuilder4 createWithDefaults() {
        MessageBuilder4 builder = new MessageBuilder4(1);
        builder.mode = EffectType.RETURNS_CONSTANT;
        builder.items = Collections.EMPTY_LIST;
        builder.hint = ExpressionMessage.DEFAULT_INSTANCE;
        builder.times = InvocationKind.AT_MOST_ONCE;
        builder.condition = ConditionKind.CONCLUSION_CONDITION;
        return builder;
    }

    /**
     * Creates kind 0 with every field at its default instance and no presence bits.
     */
    public static MessageBuilder4 createDefault() {
        MessageBuilder4 builder = new MessageBuilder4(0);
        builder.mode = FieldSignature.DEFAULT_INSTANCE;
        builder.items = MethodSignature.DEFAULT_INSTANCE;
        builder.hint = MethodSignature.DEFAULT_INSTANCE;
        builder.times = MethodSignature.DEFAULT_INSTANCE;
        builder.condition = MethodSignature.DEFAULT_INSTANCE;
        return builder;
    }

    @Override
    public final MessageLite build() {
        // Both branches throw instead of returning a message whose isInitialized check fails;
        // buildPartial and buildPartialOther skip that check.
        switch (this.kind) {
            case 0: {
                SignatureMessage result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw new EnumBase(10, (byte) 0);
                }
                return result;
            }
            default: {
                EffectMessage result = this.buildPartialOther();
                if (!result.isInitialized()) {
                    throw new EnumBase(10, (byte) 0);
                }
                return result;
            }
        }
    }

    @Override
    public final Object clone() {
        MessageBuilder4 builder;
        switch (this.kind) {
            case 0: {
                builder = createDefault();
                builder.mergeSignature(this.buildPartial());
                return builder;
            }
            default: {
                builder = createWithDefaults();
                builder.mergeEffect(this.buildPartialOther());
                return builder;
            }
        }
    }

    @Override
    public final MessageLiteBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) {
        // The stream is parsed into a complete message first and only then merged, so a successful
        // read combines fields exactly as mergeFrom(AbstractMessage) does.
        try {
            int kind = this.kind;
            EffectMessage partialEffect = null;
            SignatureMessage partialSignature = null;
            switch (kind) {
                case 0: {
                    SignatureMessage parsed;
                    try {
                        try {
                            if (false) {
                                throw (MessageParseException) null;
                            }
                            SignatureMessage.PARSER.getClass();
                            parsed = new SignatureMessage(input, registry);
                        } catch (MessageParseException exception) {
                            // A parse error carries the partly read message, which is merged below
                            // before the error is rethrown.
                            partialSignature = (SignatureMessage) exception.unfinishedMessage;
                            throw exception;
                        }
                    } catch (Throwable failure) {
                        // Keep whatever was read before the failure.
                        if (partialSignature != null) {
                            this.mergeSignature(partialSignature);
                        }
                        throw failure;
                    }
                    this.mergeSignature(parsed);
                    return this;
                }
                default: {
                    EffectMessage parsed;
                    try {
                        try {
                            if (false) {
                                throw (MessageParseException) null;
                            }
                            EffectMessage.PARSER.getClass();
                            parsed = new EffectMessage(input, registry);
                        } catch (MessageParseException exception) {
                            partialEffect = (EffectMessage) exception.unfinishedMessage;
                            throw exception;
                        }
                    } catch (Throwable failure) {
                        if (partialEffect != null) {
                            this.mergeEffect(partialEffect);
                        }
                        throw failure;
                    }
                    this.mergeEffect(parsed);
                    return this;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final MessageLiteBuilder mergeFrom(AbstractMessage message) {
        // message must match the kind; a message of the other type fails the cast with a
        // ClassCastException.
        switch (this.kind) {
            case 0:
                this.mergeSignature((SignatureMessage) message);
                break;
            default:
                this.mergeEffect((EffectMessage) message);
                break;
        }
        return this;
    }

    /**
     * Copies all five fields whether they are set or not, and the message's presence bits match
     * the builder's one to one. Example: bitField 21 (1, 4, 16) gives result.bitField 21.
     */
    public SignatureMessage buildPartial() {
        SignatureMessage result = new SignatureMessage(this);
        int index = this.bitField;
        int i2 = 1;
        if ((index & 1) != 1) {
            i2 = 0;
        }
        result.field = (FieldSignature) this.mode;
        if ((index & 2) == 2) {
            i2 |= 2;
        }
        result.syntheticMethod = (MethodSignature) this.items;
        if ((index & 4) == 4) {
            i2 |= 4;
        }
        result.getter = (MethodSignature) this.hint;
        if ((index & 8) == 8) {
            i2 |= 8;
        }
        result.setter = (MethodSignature) this.times;
        if ((index & 16) == 16) {
            i2 |= 16;
        }
        result.delegateMethod = (MethodSignature) this.condition;
        result.bitField = i2;
        return result;
    }

    /**
     * Presence bits are packed down because bit 2 is not a presence bit here: builder bits 1, 4, 8
     * and 16 become 1, 2, 4 and 8. Example: bitField 29 gives result.bitField 15.
     */
    public EffectMessage buildPartialOther() {
        EffectMessage result = new EffectMessage(this);
        int index = this.bitField;
        int i2 = 1;
        if ((index & 1) != 1) {
            i2 = 0;
        }
        result.effectType = (EffectType) this.mode;
        // The list is handed over read-only once it was copied for appending.
        if ((this.bitField & 2) == 2) {
            this.items = Collections.unmodifiableList((List) this.items);
            this.bitField &= -3;
        }
        // With bit 2 cleared, the next append in mergeEffect copies the list again, so the built
        // message never sees later additions.
        result.arguments = (List) this.items;
        if ((index & 4) == 4) {
            i2 |= 2;
        }
        result.conclusion = (ExpressionMessage) this.hint;
        if ((index & 8) == 8) {
            i2 |= 4;
        }
        result.invocationKind = (InvocationKind) this.times;
        if ((index & 16) == 16) {
            i2 |= 8;
        }
        result.conditionKind = (ConditionKind) this.condition;
        result.bitField = i2;
        return result;
    }

    /**
     * A default-instance argument is ignored. Each set field in modeData replaces a builder field
     * that is unset or at its default; when both hold real values they are merged through a nested
     * builder, and the presence bit is set either way.
     */
    public void mergeSignature(SignatureMessage modeData) {
        if (modeData != SignatureMessage.DEFAULT_INSTANCE) {
            if ((modeData.bitField & 1) == 1) {
                FieldSignature value = modeData.field;
                // The field signature is merged through MessageBuilder3 kind 0 with mergeFirst,
                // while the four method signatures go through MethodSignature.newBuilder and
                // mergeSecond.
                if ((this.bitField & 1) != 1 || (FieldSignature) this.mode == FieldSignature.DEFAULT_INSTANCE) {
                    this.mode = value;
                } else {
                    MessageBuilder3 fieldBuilder = new MessageBuilder3(0);
                    fieldBuilder.mergeFirst((FieldSignature) this.mode);
                    fieldBuilder.mergeFirst(value);
                    this.mode = fieldBuilder.buildFirst();
                }
                this.bitField |= 1;
            }

            if ((modeData.bitField & 2) == 2) {
                MethodSignature secondValue = modeData.syntheticMethod;
                if ((this.bitField & 2) == 2 && (MethodSignature) this.items != MethodSignature.DEFAULT_INSTANCE) {
                    MessageBuilder3 a = MethodSignature.newBuilder((MethodSignature) this.items);
                    a.mergeSecond(secondValue);
                    this.items = a.buildSecond();
                } else {
                    this.items = secondValue;
                }
                this.bitField |= 2;
            }

            if (modeData.hasGetter()) {
                MethodSignature secondValue2 = modeData.getter;
                if ((this.bitField & 4) == 4 && (MethodSignature) this.hint != MethodSignature.DEFAULT_INSTANCE) {
                    MessageBuilder3 b = MethodSignature.newBuilder((MethodSignature) this.hint);
                    b.mergeSecond(secondValue2);
                    this.hint = b.buildSecond();
                } else {
                    this.hint = secondValue2;
                }
                this.bitField |= 4;
            }

            if ((modeData.bitField & 8) == 8) {
                MethodSignature secondValue3 = modeData.setter;
                if ((this.bitField & 8) == 8 && (MethodSignature) this.times != MethodSignature.DEFAULT_INSTANCE) {
                    MessageBuilder3 c = MethodSignature.newBuilder((MethodSignature) this.times);
                    c.mergeSecond(secondValue3);
                    this.times = c.buildSecond();
                } else {
                    this.times = secondValue3;
                }
                this.bitField |= 8;
            }

            if ((modeData.bitField & 16) == 16) {
                MethodSignature secondValue4 = modeData.delegateMethod;
                if ((this.bitField & 16) == 16 && (MethodSignature) this.condition != MethodSignature.DEFAULT_INSTANCE) {
                    MessageBuilder3 d = MethodSignature.newBuilder((MethodSignature) this.condition);
                    d.mergeSecond(secondValue4);
                    this.condition = d.buildSecond();
                } else {
                    this.condition = secondValue4;
                }
                this.bitField |= 16;
            }

            // The unknown fields of each merged message are appended to the builder's own.
            this.unknownFields = this.unknownFields.concat(modeData.unknownFields);
        }
    }

    /**
     * A default-instance argument is ignored. Scalar kinds are overwritten, so the last merged
     * message wins; arguments are appended; the conclusion is merged when both sides hold a real
     * one.
     */
    public void mergeEffect(EffectMessage mdhData) {
        if (mdhData != EffectMessage.DEFAULT_INSTANCE) {
            if ((mdhData.bitField & 1) == 1) {
                EffectType value = mdhData.effectType;
                // getClass throws a NullPointerException on a null value before the builder is
                // changed.
                value.getClass();
                this.bitField = 1 | this.bitField;
                this.mode = value;
            }

            if (!mdhData.arguments.isEmpty()) {
                // An empty builder list takes the incoming list itself, not owned, so the copy
                // below happens before anything is ever added to it. Example: builder [a], not
                // owned, plus incoming [b, c] copies [a] into a new ArrayList, sets bit 2 and ends
                // with [a, b, c].
                if (((List) this.items).isEmpty()) {
                    this.items = mdhData.arguments;
                    this.bitField &= -3;
                } else {
                    // Copy into an own mutable list before the first append.
                    if ((this.bitField & 2) != 2) {
                        this.items = new ArrayList<>((List) this.items);
                        this.bitField |= 2;
                    }
                    ((List) this.items).addAll(mdhData.arguments);
                }
            }

            if ((mdhData.bitField & 2) == 2) {
                ExpressionMessage secondValue2 = mdhData.conclusion;
                if ((this.bitField & 4) == 4 && (ExpressionMessage) this.hint != ExpressionMessage.DEFAULT_INSTANCE) {
                    // The two conclusions are combined in a fresh MessageBuilder: the builder's
                    // own value first, then the incoming one.
                    MessageBuilder messageBuilder = MessageBuilder.newBuilder();
                    messageBuilder.mergeFrom((ExpressionMessage) this.hint);
                    messageBuilder.mergeFrom(secondValue2);
                    this.hint = messageBuilder.buildPartial();
                } else {
                    this.hint = secondValue2;
                }
                this.bitField |= 4;
            }

            if ((mdhData.bitField & 4) == 4) {
                InvocationKind value3 = mdhData.invocationKind;
                value3.getClass();
                this.bitField |= 8;
                this.times = value3;
            }

            if ((mdhData.bitField & 8) == 8) {
                ConditionKind value4 = mdhData.conditionKind;
                value4.getClass();
                this.bitField |= 16;
                this.condition = value4;
            }

            this.unknownFields = this.unknownFields.concat(mdhData.unknownFields);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
