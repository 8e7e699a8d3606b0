/*
 * A single function object whose behaviour is chosen by kind. Kind 0 resolves a string for a
 * context once and caches it in the static field zja.b, and kind 1 always returns an empty string.
 * Kind 2 copies a process description and its typed flags into a new h8e message. Any other kind
 * turns an error with code 29514 into a result that carries the current time and rethrows every
 * other error.
 */
package unnamed;

import android.content.Context;

public final class ProcessMapper
        implements vr3 {
    /**
     * Each instance's name must match its kind number in the switch inside apply.
     */
    public static final ProcessMapper emptyStringMapper = new ProcessMapper(1);
    public static final ProcessMapper logMapper = new ProcessMapper(3);
    public static final ProcessMapper flagsMapper = new ProcessMapper(2);
    public static final ProcessMapper contextMapper = new ProcessMapper(0);
    public final int kind;

    public ProcessMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                Context context = (Context)input;
                // The unlocked read skips the lock once a value is cached, and the second read
                // under the class lock keeps two threads from both running the lookup.
                String string = zja.b;
                if (string == null) {
                    synchronized (zja.class) {
                            string = zja.b;
                            if (string == null) {
                                // A null result is stored as null, so the lookup is attempted
                                // again on the next call.
                                string = wyd.b(context, "com.google.android.gms.measurement");
                                zja.b = string;
                            }
                    }
                }
                return string;
            }
            case 1: {
                Context context = (Context)input;
                u3e instance = j6e.h;
                return "";
            }
            case 2: {
                h1e source = (h1e)input;
                jga builder = h8e.x();
                Object obj;
                // A null source yields a message built with no fields set.
                if (source == null) {
                    obj = (h8e)builder.g();
                } else {
                    // Each flag becomes its own j8e message carrying its name and exactly one
                    // typed value.
                    for (m1e flag: (Iterable<m1e>) source.v()) {
                        jga flagBuilder = j8e.x();
                        String name = flag.r();
                        // e() is called on a builder before every write into its message b; both
                        // the flag builders and the process builder follow this order.
                        flagBuilder.e();
                        ((j8e)flagBuilder.b).y(name);
                        int type = flag.F();
                        if (type == 0) {
                            throw null;
                        }
                        // The type is 1-based: 1 long, 2 boolean, 3 double, 4 string, 5 bytes. For
                        // example, type 3 reaches case 2 and copies flag.u() as a double.
                        switch (type - 1) {
                            case 0: {
                                long longValue = flag.s();
                                flagBuilder.e();
                                ((j8e)flagBuilder.b).z(longValue);
                                break;
                            }
                            case 1: {
                                boolean value = flag.t();
                                flagBuilder.e();
                                ((j8e)flagBuilder.b).A(value);
                                break;
                            }
                            case 2: {
                                double doubleValue = flag.u();
                                flagBuilder.e();
                                ((j8e)flagBuilder.b).B(doubleValue);
                                break;
                            }
                            case 3: {
                                String strValue = flag.v();
                                flagBuilder.e();
                                ((j8e)flagBuilder.b).C(strValue);
                                break;
                            }
                            case 4: {
                                ifa bytesValue = flag.w();
                                flagBuilder.e();
                                ((j8e)flagBuilder.b).D(bytesValue);
                                break;
                            }
                            default: {
                                // An unknown type is reported through q00.m and abandons the whole
                                // message by returning null, rather than returning a partial
                                // message.
                                q00.m("No known flag type");
                                return null;
                            }
                        }
                        j8e flagValue = (j8e)flagBuilder.g();
                        builder.e();
                        ((h8e)builder.b).D(flagValue);
                    }

                    // Process name, package name and pid are always copied, while the installation
                    // id is copied only when source.s() is true.
                    String processName = source.u();
                    builder.e();
                    ((h8e)builder.b).B(processName);
                    String packageName = source.r();
                    builder.e();
                    ((h8e)builder.b).z(packageName);
                    long pid = source.w();
                    builder.e();
                    ((h8e)builder.b).C(pid);
                    if (source.s()) {
                        ifa instanceInstallationId = source.t();
                        builder.e();
                        ((h8e)builder.b).A(instanceInstallationId);
                    }

                    obj = (h8e)builder.g();
                }

                return obj;
            }
            default: {
                q1e error = (q1e)input;
                // Only code 29514 is recovered; the result holds a j3e timestamp from
                // System.currentTimeMillis, in milliseconds since the epoch.
                if (error.a == 29514) {
                    jga resultBuilder = t3e.u();
                    jga timestampBuilder = j3e.E();
                    long currentTimeMillis = System.currentTimeMillis();
                    timestampBuilder.e();
                    ((j3e)timestampBuilder.b).G(currentTimeMillis);
                    resultBuilder.e();
                    ((t3e)resultBuilder.b).v((j3e) timestampBuilder.g());
                    return (t3e)resultBuilder.g();
                }

                // Any other error propagates to the caller unchanged.
                throw error;
            }
        }
    }
}
