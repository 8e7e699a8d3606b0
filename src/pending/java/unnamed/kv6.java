/*
 * Message with a repeated field 1 of ev6 entries, an optional int field 2 whose presence is
 * tracked by bit 0 of e, and retained unknown bytes in d. The parsing constructor reads tagged
 * values from a bz0 until tag 0 or an unhandled tag. a() caches the encoded size in X, f writes
 * the same fields in the same order, and b() caches whether every entry reports itself
 * initialized. Builders come from c() empty or from i() seeded with a prototype, and Y is a static
 * instance with an empty list and v of -1.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class kv6 extends hr3 {
    /**
     * w caches the result of b(): -1 means not yet checked, 0 means false and 1 means true.
     * Likewise, X caches a(), and -1 means not yet computed.
     */
    public byte w = -1;
    public int X = -1;
    public final re0 d;
    public List i;
    public int v;
    public int e;

    /**
     * Copies only the builder's d. The list i, v and e keep their Java defaults of null and 0
     * here.
     */
    public kv6(rt6 builder) {
        this.d = builder.d;
    }

    /**
     * Leaves i null. Y is built through this constructor, and the static block below fills its
     * list and v.
     */
    public kv6() {
        this.d = re0.d;
    }

    /**
     * Creates a builder with an empty list and w of -1, then merges the prototype into it through
     * j.
     */
    public static rt6 i(kv6 prototype) {
        rt6 builder = new rt6(1);
        builder.v = Collections.EMPTY_LIST;
        builder.w = -1;
        builder.j(prototype);
        return builder;
    }

    @Override
    public final int a() {
        // The size is computed once and stored in X for later calls. For example, two entries with
        // field 2 present give the sum of both entry sizes, plus the size for v, plus the unknown
        // bytes.
        int serialized = this.X;
        if (serialized != -1) {
            return serialized;
        }
        serialized = 0;

        for (int i = 0; i < this.i.size(); i++) {
            serialized += z90.e(1, (w2) this.i.get(i));
        }

        // Field 2 is counted only when presence bit 0 of e is set, matching the condition used in
        // f.
        if ((this.e & 1) == 1) {
            serialized += z90.c(2, this.v);
        }

        serialized += this.d.size();
        this.X = serialized;
        return serialized;
    }

    @Override
    public final boolean b() {
        byte isInitialized = this.w;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // A single uninitialized entry caches 0. An empty list passes the loop and caches 1.
        for (int i = 0; i < this.i.size(); i++) {
            if (!((ev6) this.i.get(i)).b()) {
                this.w = 0;
                return false;
            }
        }

        this.w = 1;
        return true;
    }

    @Override
    public final yq3 c() {
        rt6 builder = new rt6(1);
        builder.v = Collections.EMPTY_LIST;
        builder.w = -1;
        return builder;
    }

    @Override
    public final yq3 e() {
        return i(this);
    }

    @Override
    public final void f(z90 output) {
        // a() is called first so that X is filled before any field is written.
        this.a();

        for (int i = 0; i < this.i.size(); i++) {
            output.B(1, (w2) this.i.get(i));
        }

        if ((this.e & 1) == 1) {
            output.z(2, this.v);
        }

        // Unknown bytes kept from parsing are written last, after both known fields.
        output.E(this.d);
    }

    public kv6(bz0 input, y43 extensionRegistry) {
        try {
            int mutableBitField0 = 0;
            // The list starts as the shared empty list and is replaced by an ArrayList only on the
            // first tag 10. v starts at -1 until tag 16 sets it together with presence bit 0.
            this.i = Collections.EMPTY_LIST;
            this.v = -1;
            pe0 unknownFieldsOutput = new pe0(0);
            z90 unknownFieldsCodedOutput = z90.s(unknownFieldsOutput, 1);
            boolean done = false;

            try {
                while (!done) {
                    try {
                        int tag = input.n();
                        switch (tag) {
                            case 10:
                                if (!(mutableBitField0 == 1)) {
                                    this.i = new ArrayList();
                                    mutableBitField0 = 1;
                                }

                                this.i.add(input.g(ev6.I0, extensionRegistry));
                                break;
                            case 16:
                                this.e = this.e | 1;
                                this.v = input.k();
                                break;
                            case 0:
                                done = true;
                                break;
                            default:
                                // Any other tag is handed to q along with the unknown-field
                                // output, and a false return ends parsing.
                                if (!input.q(tag, unknownFieldsCodedOutput)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (Exception ex) {
                        // A bi4 is tagged with this partly built message. An IOException is turned
                        // into a bi4 with the same message and the same tag, and anything else is
                        // rethrown untouched.
                        if (ex instanceof bi4) {
                            ((bi4) ex).d = this;
                            throw ex;
                        }
                        if (ex instanceof IOException) {
                            bi4 invalid = new bi4(ex.getMessage());
                            invalid.d = this;
                            throw invalid;
                        }
                        throw ex;
                    }
                }
            } finally {
                // The list is made unmodifiable only when this parse allocated it; otherwise it
                // stays the shared empty list.
                if (mutableBitField0 == 1) {
                    this.i = Collections.unmodifiableList(this.i);
                }

                try {
                    unknownFieldsCodedOutput.v();
                } catch (Exception ex) {
                    // Only I/O failures while flushing are ignored
                    if (!(ex instanceof IOException)) {
                        throw ex;
                    }
                } finally {
                    // d is assigned from the collected bytes even when the flush throws.
                    this.d = unknownFieldsOutput.o();
                }
            }
        } catch (Throwable thrown) {
            // Whatever escapes parsing leaves the constructor exactly as it was thrown, without
            // any extra wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final kv6 Y = new kv6();
    public static final tn4 Z = new tn4(26);

    static {
        // Y was built with the no-argument constructor, which leaves i unset, so its list and v
        // are filled here.
        Y.i = Collections.EMPTY_LIST;
        Y.v = -1;
    }
}
