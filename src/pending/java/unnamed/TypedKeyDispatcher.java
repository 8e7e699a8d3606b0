/*
 * One class fills many small roles: parameter and key parser and serializer, primitive factory,
 * flag supplier, value consumer and remote call. It picks its behavior from the mode fixed at
 * construction. The MODE_n constants are shared instances, one per mode, and the DispatcherTag
 * constructor gives mode 20. Only serializeParameters, supply and consume switch on mode; every
 * other entry point behaves the same in every mode. The key methods convert between key or
 * parameter objects and serialized protocol buffer records identified by type URL, wrapping parse
 * failures in GeneralSecurityException. The remaining methods read configuration flags, drive a
 * banner refresh or make a binder call.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;

public final class TypedKeyDispatcher implements KeyParametersParser, ValueConsumer, ValueSupplier, KeyProtoSerializer, PrimitiveFactory, ParametersProtoSerializer, KeyCreator, PrimitiveFactory2, RemoteCall, KeyProtoParser {
    public static final TypedKeyDispatcher MODE_1 = new TypedKeyDispatcher(1);
    public static final TypedKeyDispatcher MODE_10 = new TypedKeyDispatcher(10);
    public static final TypedKeyDispatcher MODE_12 = new TypedKeyDispatcher(12);
    public static final TypedKeyDispatcher MODE_13 = new TypedKeyDispatcher(13);
    public static final TypedKeyDispatcher MODE_14 = new TypedKeyDispatcher(14);
    public static final TypedKeyDispatcher MODE_16 = new TypedKeyDispatcher(16);
    public static final TypedKeyDispatcher MODE_17 = new TypedKeyDispatcher(17);
    public static final TypedKeyDispatcher MODE_18 = new TypedKeyDispatcher(18);
    public static final TypedKeyDispatcher MODE_2 = new TypedKeyDispatcher(2);
    public static final TypedKeyDispatcher MODE_23 = new TypedKeyDispatcher(23);
    public static final TypedKeyDispatcher MODE_3 = new TypedKeyDispatcher(3);
    public static final TypedKeyDispatcher MODE_4 = new TypedKeyDispatcher(4);
    public static final TypedKeyDispatcher MODE_5 = new TypedKeyDispatcher(5);
    public static final TypedKeyDispatcher MODE_6 = new TypedKeyDispatcher(6);
    public static final TypedKeyDispatcher MODE_7 = new TypedKeyDispatcher(7);
    public static final TypedKeyDispatcher MODE_8 = new TypedKeyDispatcher(8);
    public static final TypedKeyDispatcher MODE_9 = new TypedKeyDispatcher(9);
    /**
     * Selects the branch in serializeParameters, supply and consume; a value without its own case
     * falls to that method's default branch.
     */
    public final int mode;

    public TypedKeyDispatcher(int i) {
        this.mode = i;
    }

    /**
     * The tag is not stored; every instance built here has mode 20.
     */
    public TypedKeyDispatcher(DispatcherTag tag) {
        this.mode = 20;
    }

    /**
     * Both failure paths, a null cipher and an IllegalStateException from get(), become
     * GeneralSecurityException, so callers handle a single checked type.
     */
    public static Cipher getCipher() throws GeneralSecurityException {
        try {
            Cipher cipher = (Cipher) AesGcmSivCipherHolder.localCipher.get();
            if (cipher == null) {
                throw new GeneralSecurityException("AES GCM SIV cipher is invalid.");
            }
            return cipher;
        } catch (IllegalStateException e) {
            throw new GeneralSecurityException("AES GCM SIV cipher is not available or is invalid.", e);
        }
    }

    /**
     * Accepts only the AES-GCM-SIV type URL; a mismatch goes to Logger2.fail and the method
     * returns null. Behaves the same in every mode.
     */
    @Override
    public KeyParameters parseParameters(ProtoParametersRecord record) throws GeneralSecurityException {
        TypeHandlerEntry typeHandlerEntry = AesGcmSivSerialization.registration;
        KeyTemplateProto template = (KeyTemplateProto) record.template;
        if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            Logger2.fail("Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: ".concat(String.valueOf(template.getTypeUrl())));
            return null;
        }
        AesGcmSivFormatProto format;
        try {
            // keeps the catch below valid when the parser declares no checked exception
            if (false) {
                throw (ProtoParseException) null;
            }
            Blob value = template.getValue();
            ProtoExtensions empty = ProtoExtensions.empty;
            int runtimeVersion = ProtoRuntime.version;
            // The template value holds a serialized format message; a parse error surfaces as
            // GeneralSecurityException with the parser exception as its cause.
            format = AesGcmSivFormatProto.parseFrom(value, ProtoExtensions.shared);
        } catch (ProtoParseException e) {
            throw new GeneralSecurityException("Parsing AesGcmSivParameters failed: ", e);
        }
        // Only version 0 is accepted; any other version goes to ParamChecks.reject.
        if (format.getVersion() != 0) {
            ParamChecks.reject("Only version 0 parameters are accepted");
            return null;
        }
        // The key size is in bytes and must be 16 or 32. For example, 24 throws
        // InvalidAlgorithmParameterException with the message "Invalid key size 24".
        int keySize = format.getKeySize();
        if (keySize != 16 && keySize != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                    Integer.valueOf(keySize)));
        }
        // The template's output prefix type selects the variant stored alongside the key size.
        AesGcmSivVariant variant = AesGcmSivSerialization.toVariant(template.getOutputPrefixType());
        return new AesGcmSivParameters(keySize, variant);
    }

    /**
     * The argument must be an RsaPssSigningKey, or the cast fails. Builds the private key message
     * field by field and returns it as a serialized record. Behaves the same in every mode.
     */
    @Override
    public ProtoKeyRecord serializeKey(MediaUtils mediaUtils) throws GeneralSecurityException {
        RsaPssSigningKey signingKey = (RsaPssSigningKey) mediaUtils;
        TypeHandlerEntry typeHandlerEntry = RsaPssKeySerialization.registration;
        MessageBuilderBase builder = RsaPssPrivateKeyProto.newBuilder();
        // Every setter is preceded by copyOnWrite, so the builder mutates its own copy of the
        // message and never one already returned by build().
        builder.copyOnWrite();
        ((RsaPssPrivateKeyProto) builder.instance).initVersion();
        // The public key is converted separately and nested inside, so the record carries both
        // halves.
        RsaPssPublicKeyProto publicKeyProto = RsaPssKeySerialization.toProtoPublicKey(signingKey.publicKey);
        builder.copyOnWrite();
        ((RsaPssPrivateKeyProto) builder.instance).setPublicKey(publicKeyProto);
        BigIntegerHolder privateExponent = signingKey.privateExponent;
        // Each big-integer component is converted by BigIntegerEncoding.toUnsignedBytes and copied
        // whole into a Blob. The same pattern repeats for both primes, both prime exponents and
        // the CRT coefficient.
        byte[] b3 = BigIntegerEncoding.toUnsignedBytes((BigInteger) privateExponent.value);
        Block empty = Blob.EMPTY;
        Block e = Blob.copyFrom(b3, 0, b3.length);
        builder.copyOnWrite();
        ((RsaPssPrivateKeyProto) builder.instance).setPrivateExponent(e);
        BigIntegerHolder primeP = signingKey.primeP;
        byte[] b4 = BigIntegerEncoding.toUnsignedBytes((BigInteger) primeP.value);
        Block e2 = Blob.copyFrom(b4, 0, b4.length);
        builder.copyOnWrite();
        ((RsaPssPrivateKeyProto) builder.instance).setPrimeP(e2);
        BigIntegerHolder primeQ = signingKey.primeQ;
        byte[] b5 = BigIntegerEncoding.toUnsignedBytes((BigInteger) primeQ.value);
        Block e3 = Blob.copyFrom(b5, 0, b5.length);
        builder.copyOnWrite();
        ((RsaPssPrivateKeyProto) builder.instance).setPrimeQ(e3);
        BigIntegerHolder primeExponentP = signingKey.primeExponentP;
        byte[] b6 = BigIntegerEncoding.toUnsignedBytes((BigInteger) primeExponentP.value);
        Block e4 = Blob.copyFrom(b6, 0, b6.length);
        builder.copyOnWrite();
        ((RsaPssPrivateKeyProto) builder.instance).setPrimeExponentP(e4);
        BigIntegerHolder primeExponentQ = signingKey.primeExponentQ;
        byte[] b7 = BigIntegerEncoding.toUnsignedBytes((BigInteger) primeExponentQ.value);
        Block e5 = Blob.copyFrom(b7, 0, b7.length);
        builder.copyOnWrite();
        ((RsaPssPrivateKeyProto) builder.instance).setPrimeExponentQ(e5);
        BigIntegerHolder crtCoefficient = signingKey.crtCoefficient;
        byte[] b8 = BigIntegerEncoding.toUnsignedBytes((BigInteger) crtCoefficient.value);
        Block e6 = Blob.copyFrom(b8, 0, b8.length);
        builder.copyOnWrite();
        ((RsaPssPrivateKeyProto) builder.instance).setCrtCoefficient(e6);
        Block a = ((RsaPssPrivateKeyProto) builder.build()).toBytes();
        EnumConverter outputPrefixes = RsaPssKeySerialization.outputPrefixes;
        RsaPssVerifyKey publicKey = signingKey.publicKey;
        // The output prefix and id requirement come from the public key, so the private record's
        // prefix settings match its public counterpart.
        return ProtoKeyRecord.create("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey", a, 3,
                (OutputPrefixKind) outputPrefixes.toProtoEnum(publicKey.parameters.variant), publicKey.idRequirement);
    }

    /**
     * Same in every mode; the argument must be a PrimitiveKey.
     */
    @Override
    public Object createPrimitive(MediaUtils mediaUtils) throws InvalidAlgorithmParameterException {
        return PrimitiveBuilder.build((PrimitiveKey) mediaUtils);
    }

    /**
     * Mode 16 serializes HMAC parameters; every other mode, including 20, treats the argument as
     * ECDSA parameters.
     */
    @Override
    public ProtoParametersRecord serializeParameters(KeyParameters parameters) throws GeneralSecurityException {
        switch (this.mode) {
            case 16: {
                HmacParams hmacParams = (HmacParams) parameters;
                EnumConverter outputPrefixes = HmacParamsSerialization.outputPrefixes;
                KeyTemplateBuilder templateBuilder = KeyTemplateProto.newBuilder();
                templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
                MessageBuilderBase formatBuilder = HmacKeyFormatProto.newBuilder();
                // The inner params (tag size and hash type) are built first and then nested into
                // the key format together with the key size.
                MessageBuilderBase paramsBuilder = HmacParamsProto.newBuilder();
                int tagSize = hmacParams.tagSize;
                paramsBuilder.copyOnWrite();
                ((HmacParamsProto) paramsBuilder.instance).setTagSize(tagSize);
                HashTypeProto hashType = (HashTypeProto) HmacParamsSerialization.hashTypes.toProtoEnum(hmacParams.hashType);
                paramsBuilder.copyOnWrite();
                ((HmacParamsProto) paramsBuilder.instance).setHash(hashType);
                HmacParamsProto paramsProto = (HmacParamsProto) paramsBuilder.build();
                formatBuilder.copyOnWrite();
                ((HmacKeyFormatProto) formatBuilder.instance).setParams(paramsProto);
                int keySize = hmacParams.keySize;
                formatBuilder.copyOnWrite();
                ((HmacKeyFormatProto) formatBuilder.instance).setKeySize(keySize);
                // The template value carries the serialized format, and the output prefix comes
                // from the parameters' variant.
                templateBuilder.setValue(((HmacKeyFormatProto) formatBuilder.build()).toBytes());
                templateBuilder.setOutputPrefixType((OutputPrefixKind) HmacParamsSerialization.outputPrefixes.toProtoEnum(hmacParams.variant));
                return ProtoParametersRecord.create((KeyTemplateProto) templateBuilder.build());
            }
            default: {
                EcdsaParams ecdsaParams = (EcdsaParams) parameters;
                TypeHandlerEntry typeHandlerEntry = EcdsaParamsSerialization.registration;
                KeyTemplateBuilder templateBuilder = KeyTemplateProto.newBuilder();
                templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey");
                MessageBuilderBase formatBuilder = EcdsaKeyFormatProto.newBuilder();
                // Conversion of the ECDSA params is delegated; only the format wrapper and the
                // output prefix are built here.
                EcdsaParamsProto paramsProto = EcdsaParamsSerialization.toProtoParams(ecdsaParams);
                formatBuilder.copyOnWrite();
                ((EcdsaKeyFormatProto) formatBuilder.instance).setParams(paramsProto);
                templateBuilder.setValue(((EcdsaKeyFormatProto) formatBuilder.build()).toBytes());
                templateBuilder.setOutputPrefixType(EcdsaParamsSerialization.toOutputPrefix(ecdsaParams.variant));
                return ProtoParametersRecord.create((KeyTemplateProto) templateBuilder.build());
            }
        }
    }

    @Override
    public MediaUtils parseKey(ProtoKeyRecord record) throws GeneralSecurityException {
        TypeHandlerEntry typeHandlerEntry = KmsEnvelopeKeySerialization.registration;
        if (((String) record.typeUrl).equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
            try {
                // keeps the catch below valid when the parser declares no checked exception
                if (false) {
                    throw (ProtoParseException) null;
                }
                Blob value = (Blob) record.value;
                ProtoExtensions empty = ProtoExtensions.empty;
                int runtimeVersion = ProtoRuntime.version;
                KmsEnvelopeKeyProto keyProto = KmsEnvelopeKeyProto.parseFrom(value, ProtoExtensions.shared);
                // Only version 0 keys are accepted; the error message includes the whole parsed
                // key's string form.
                if (keyProto.getVersion() != 0) {
                    String s = String.valueOf(keyProto);
                    // 58 is the length of the fixed prefix, so the builder is sized to the final
                    // message.
                    int capacity = s.length() + 58;
                    String message = new StringBuilder(capacity)
                            .append("KmsEnvelopeAeadKeys are only accepted with version 0, got ").append(s).toString();
                    throw new GeneralSecurityException(message);
                }
                // The record's output prefix and id requirement feed the new key, so a parsed key
                // keeps the prefix settings it was stored with.
                return KmsEnvelopeAeadKeyFactory.create(KmsEnvelopeKeySerialization.toParameters(keyProto.getParameters(), (OutputPrefixKind) record.outputPrefix),
                        (Integer) record.idRequirement);
            } catch (ProtoParseException e) {
                throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e);
            }
        }
        Logger2.fail("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
        return null;
    }

    @Override
    public Object supply() {
        switch (this.mode) {
            case 1: {
                List list = FlagRegistry.all;
                UploadFlagsSupplier.instance.get();
                // The Long flag is narrowed with an int cast, so a value above Integer.MAX_VALUE
                // wraps rather than failing.
                return (int) ((Long) UploadFlags.factory.createLong(10L, "measurement.sgtm.batch.retry_max_count", 42).get()).longValue();
            }
            case 2: {
                List list2 = FlagRegistry.all;
                UploadFlagsSupplier.instance.get();
                return (Long) UploadFlags.factory.createLong(500L, "measurement.upload.minimum_delay", 28).get();
            }
            case 3: {
                List list3 = FlagRegistry.all;
                UploadFlagsSupplier.instance.get();
                return (Long) UploadFlags.factory.createLong(1800000L, "measurement.upload.retry_time", 77).get();
            }
            case 6: {
                List list4 = FlagRegistry.all;
                UploadFlagsSupplier.instance.get();
                return (String) UploadFlags.factory.createString(7, "measurement.config.url_authority", "app-measurement.com").get();
            }
            case 7: {
                List list5 = FlagRegistry.all;
                UploadFlagsSupplier.instance.get();
                return (int) ((Long) UploadFlags.factory.createLong(7L, "measurement.rb.attribution.client.min_ad_services_version", 26)
                        .get()).longValue();
            }
            case 8: {
                List list6 = FlagRegistry.all;
                UploadFlagsSupplier.instance.get();
                return (int) ((Long) UploadFlags.factory.createLong(65536L, "measurement.upload.max_batch_size", 75).get()).longValue();
            }
            case 9: {
                List list7 = FlagRegistry.all;
                ClientFlags flags = (ClientFlags) ClientFlagsSupplier.instance.holder.value;
                return (Boolean) ClientFlags.enabled.get();
            }
            case 10: {
                List list8 = FlagRegistry.all;
                UuidFlagsSupplier.instance.get();
                return (Boolean) UuidFlags.factory.createBoolean("measurement.rb.attribution.uuid_generation", 8, true).get();
            }
            default:
                // Any mode without a case returns -1 as an Integer.
                return -1;
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        try {
            RemoteServiceClient client = (AppSetServiceClient) obj;
            TaskResultSink sink = (TaskResultSink) obj2;
            AppSetServiceProxy service = (AppSetServiceProxy) client.getService();
            AppSetIdCallback callback = new AppSetIdCallback(sink);
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int marker = ParcelCodec.marker;
            parcel.writeInt(1);
            SafeParcelHelper.finishHeader(parcel, SafeParcelHelper.beginHeader(parcel, 20293));
            parcel.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                service.remote.transact(1, parcel, reply, 0);
                // readException rethrows an exception reported by the remote side; the finally
                // block recycles both parcels on every path.
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, is rethrown unchanged through rethrow.
            throw rethrow(th);
        }
    }

    @Override
    public void consume(Object obj) {
        switch (this.mode) {
            case 4: {
                BannerAdManager manager = (BannerAdManager) obj;
                // The whole refresh, or the failure report, runs under the manager's monitor; the
                // nested synchronized on the same object simply re-enters it.
                synchronized (manager) {
                    if (manager.refreshState.canRefresh()) {
                        AdRequestState requestState = manager.requestState;
                        AdSizeSpec adSize = requestState.adSize;
                        AdSizeOverride sizeOverride = manager.sizeOverride;
                        // The override size is used only when one is set and the current request
                        // is resizable; otherwise the existing size is kept.
                        if (sizeOverride != null && requestState.resizable) {
                            adSize = AdSizes.fromList(manager.context, Collections.singletonList(sizeOverride.size));
                        }
                        synchronized (manager) {
                            AdRequestState current = manager.requestState;
                            current.adSize = adSize;
                            // Resizability is reset from the manager's settings on every refresh.
                            current.resizable = manager.settings.allowResize;
                        }
                        // refreshing stays true while loadAd runs and is cleared afterwards,
                        // including after a logged RemoteException.
                        requestState.refreshing = true;
                        try {
                            // keeps the catch below valid when loadAd declares no checked exception
                            if (false) {
                                throw (RemoteException) null;
                            }
                            manager.loadAd(requestState.request);
                        } catch (RemoteException unused) {
                            AdLog.warn("Failed to refresh the banner ad.");
                        }
                        manager.requestState.refreshing = false;
                    } else {
                        AdRefreshState refreshState = manager.refreshState;
                        ErrorCodeHolder errorHolder = refreshState.errorHolder;
                        AdRefreshListener listener = refreshState.listener;
                        int errorCode;
                        // The error code is read under the holder's own lock, and the listener is
                        // then called with it while the manager's lock is still held.
                        synchronized (errorHolder) {
                            errorCode = errorHolder.errorCode;
                        }
                        listener.onRefreshFailed(errorCode);
                    }
                }
                return;
            }
            case 5:
                ((PendingAction) obj).run();
                return;
            case 21: {
                CallbackTarget target = (CallbackTarget) obj;
                return;
            }
            default: {
                SessionHandle handle = (SessionHandle) obj;
                SessionOwner owner = handle.owner;
                // Stale handles are ignored. The listener is reached only for the owner's active
                // handle, only when a host is present and the owner is attached, and only if the
                // host view has a listener.
                if (handle == owner.activeHandle) {
                    HostRef host = owner.host;
                    if (host != null && owner.attached) {
                        UpdateListener listener = ((HostView) host.target).listener;
                        if (listener != null) {
                            listener.onUpdate();
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Erasure makes the cast unchecked, so the original throwable propagates as is. The
     * RuntimeException return type lets callers write throw rethrow(th), although the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
