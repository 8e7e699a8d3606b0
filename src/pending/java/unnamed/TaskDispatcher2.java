/*
 * One class implements many single-method interfaces, and the int type set at construction decides
 * which branch each type-switched method takes, so an instance only makes sense for the interfaces
 * its type serves. Types 0, 1, 6, 8 and 10 make create return measurement flag values, and every
 * other type makes it start a background handler thread. Types 2 to 5 and 19 make consume run one
 * action on the passed object. Types 12 to 17 choose among key serialization and primitive
 * construction, while the permission, key-factory and Ed25519 parsing methods ignore type
 * entirely.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.HashMap;
import java.util.List;

public final class TaskDispatcher2 implements EngineProvider, LazyValue, EventHandler, PermissionResolver, KeyWriter, PrimitiveCreator, PrimitiveFactory2, PrimitiveFactory, ObjectConsumer, PayloadHandler {
    // Shared instances; the type value selects the branch taken in each method.
    public static final TaskDispatcher2 SGTM_UPLOAD_RETRY_INTERVAL = new TaskDispatcher2(0);
    public static final TaskDispatcher2 SGTM_MIN_DELAY_AFTER_BROADCAST = new TaskDispatcher2(1);
    public static final TaskDispatcher2 DISMISS = new TaskDispatcher2(2);
    public static final TaskDispatcher2 RUN_PENDING_ACTION = new TaskDispatcher2(3);
    public static final TaskDispatcher2 LIFECYCLE_EVENT = new TaskDispatcher2(4);
    public static final TaskDispatcher2 FLUSH_PENDING_LAYOUT = new TaskDispatcher2(5);
    public static final TaskDispatcher2 EXPERIMENT_MAX_IDS = new TaskDispatcher2(6);
    public static final TaskDispatcher2 OVERLAY_HANDLER = new TaskDispatcher2(7);
    public static final TaskDispatcher2 MAX_TRIGGER_URIS_PER_QUERY = new TaskDispatcher2(8);
    public static final TaskDispatcher2 MEASUREMENT_FLAG = new TaskDispatcher2(10);
    /**
     * Instances 12 to 17 are the ones meant for the key serialization and primitive branches.
     */
    public static final TaskDispatcher2 CTR_PRIMITIVE = new TaskDispatcher2(12);
    public static final TaskDispatcher2 AES_CTR_HMAC = new TaskDispatcher2(13);
    public static final TaskDispatcher2 CHACHA20_POLY1305 = new TaskDispatcher2(14);
    public static final TaskDispatcher2 HMAC = new TaskDispatcher2(15);
    public static final TaskDispatcher2 WRAPPED_PRIMITIVE = new TaskDispatcher2(16);
    public static final TaskDispatcher2 DEFAULT_PRIMITIVE = new TaskDispatcher2(17);
    /**
     * Fixed branch selector; the value 19 is set only by the binding constructor and 23 only by
     * the context constructor.
     */
    public final int type;

    public TaskDispatcher2(int i) {
        this.type = i;
    }

    /**
     * The binding is not kept; this constructor only fixes type 19, which consume treats as a
     * refresh.
     */
    public TaskDispatcher2(ServiceBinding binding) {
        this.type = 19;
    }

    /**
     * Sets type 23, which takes the default branch in every type-switched method.
     */
    public TaskDispatcher2(Context context) {
        this.type = 23;
        new ContextAction(context, 11);
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        hashMap.clear();
        hashMap2.clear();
    }

    @Override
    public final Object create() {
        // The default label sits between cases, but Java still matches 6, 8 and 10 to their own
        // labels; only the remaining types reach the handler branch.
        switch (this.type) {
            case 0:
                List list = MeasurementConfig.ALL_FLAGS;
                SingletonProvider.INSTANCE.get();
                // Passes 600000 as this flag's default and returns the Long that get yields.
                return (Long) FlagRegistry.DEFAULT.define(600000L, "measurement.sgtm.upload.retry_interval", 51).get();
            case 1:
                List list2 = MeasurementConfig.ALL_FLAGS;
                SingletonProvider.INSTANCE.get();
                return (Long) FlagRegistry.DEFAULT.define(1000L, "measurement.sgtm.upload.min_delay_after_broadcast", 49).get();
            default:
                // Each call starts another thread at priority 10, the background level in
                // android.os.Process, so repeated calls create repeated threads.
                HandlerThread handlerThread = new HandlerThread("OverlayDisplayService", 10);
                // The thread must be running before getLooper is called, which returns null for a
                // thread that has not started.
                handlerThread.start();
                return new Handler(handlerThread.getLooper());
            case 6:
                List list3 = MeasurementConfig.ALL_FLAGS;
                SingletonProvider.INSTANCE.get();
                // The Long flag is narrowed to int, so a value outside int range wraps.
                return Integer.valueOf((int) ((Long) FlagRegistry.DEFAULT.define(50L, "measurement.experiment.max_ids", 21).get()).longValue());
            case 8:
                List list4 = MeasurementConfig.ALL_FLAGS;
                SingletonProvider.INSTANCE.get();
                // Passes 0 as the default for this limit, narrowed to int as above.
                return Integer.valueOf((int) ((Long) FlagRegistry.DEFAULT.define(0L, "measurement.rb.attribution.max_trigger_uris_queried_at_once", 25).get()).longValue());
            case 10:
                List list5 = MeasurementConfig.ALL_FLAGS;
                FlagValues flagValues = (FlagValues) FlagHolder.INSTANCE.holder.value;
                // Type 10 returns a static Boolean rather than a flag defined here.
                return (Boolean) FlagValues.ENABLED.get();
        }
    }

    @Override
    public final int checkPermission(Context context, String str) {
        // Ignores type, so every instance answers permission checks the same way.
        return PermissionHelper.check(context, str);
    }

    @Override
    public final void consume(Object obj) {
        // Only types 2 to 5 and 19 act on the object; 20, 21 and all other types only cast it to
        // ResultEvent, so an object of another class throws ClassCastException.
        switch (this.type) {
            case 2:
                ((Dismissible) obj).dismiss();
                return;
            case 3:
                ((PendingAction) obj).execute();
                return;
            case 4:
                ((LifecycleHook) obj).onEvent();
                return;
            case 5:
                PendingLayoutState pendingLayoutState = (PendingLayoutState) obj;
                // The dirty flag lets dispatch run at most once per state: the first call
                // dispatches and sets it, and later calls return without acting.
                if (!pendingLayoutState.dirty) {
                    pendingLayoutState.callback.dispatch(pendingLayoutState.entries, pendingLayoutState.dispatcher);
                    pendingLayoutState.dirty = true;
                    return;
                }
                return;
            default:
                ResultEvent resultEvent = (ResultEvent) obj;
                return;
            case 19:
                Refreshable value = (Refreshable) obj;
                int i = ServiceState.STATE_ID;
                value.refresh();
                return;
            case 20:
                ResultEvent resultEvent2 = (ResultEvent) obj;
                return;
            case 21:
                ResultEvent resultEvent3 = (ResultEvent) obj;
                return;
        }
    }

    @Override
    public final SerializedKey create(MediaUtils mediaUtils) throws GeneralSecurityException {
        // Type 13 serializes an AES-CTR-HMAC key, and every other type treats the input as
        // ChaCha20-Poly1305 key data, so an input of the wrong class throws ClassCastException.
        switch (this.type) {
            case 13:
                AesCtrHmacKeyData keyData = (AesCtrHmacKeyData) mediaUtils;
                TypeHandlerEntry typeHandlerEntry = AesCtrHmacSerializer.TYPE_ENTRY;
                ProtoBuilder keyBuilder = AesCtrHmacKeyProto.newBuilder();
                ProtoBuilder aesBuilder = AesCtrKeyProto.newBuilder();
                ProtoBuilder paramsBuilder = AesCtrParamsProto.newBuilder();
                int ivSize = keyData.parameters.ivSizeBytes;
                // copyOnWrite runs before each setter, as protobuf-lite builders require, so the
                // write lands on the builder's own copy and not on a message already built.
                paramsBuilder.copyOnWrite();
                ((AesCtrParamsProto) paramsBuilder.instance).setIvSize(ivSize);
                // The params are built first because the AES key proto embeds them.
                AesCtrParamsProto paramsProto = (AesCtrParamsProto) paramsBuilder.build();
                aesBuilder.copyOnWrite();
                ((AesCtrKeyProto) aesBuilder.instance).setParams(paramsProto);
                byte[] aesBytes = ((KeyMaterial) keyData.aesKeyBytes.material).toByteArray();
                Block aesValue = Blob.copyFrom(aesBytes, 0, aesBytes.length);
                aesBuilder.copyOnWrite();
                ((AesCtrKeyProto) aesBuilder.instance).setKeyValue(aesValue);
                AesCtrKeyProto aesProto = (AesCtrKeyProto) aesBuilder.build();
                keyBuilder.copyOnWrite();
                ((AesCtrHmacKeyProto) keyBuilder.instance).setAesCtrKey(aesProto);
                ProtoBuilder hmacBuilder = HmacKeyProto.newBuilder();
                AesCtrHmacParams parameters = keyData.parameters;
                // The HMAC params come from the same combined parameters as the AES part, so both
                // halves describe one key.
                HmacParamsProto hmacParams = AesCtrHmacSerializer.toHmacParams(parameters);
                hmacBuilder.copyOnWrite();
                ((HmacKeyProto) hmacBuilder.instance).setParams(hmacParams);
                byte[] hmacBytes = ((KeyMaterial) keyData.hmacKeyBytes.material).toByteArray();
                Block hmacValue = Blob.copyFrom(hmacBytes, 0, hmacBytes.length);
                hmacBuilder.copyOnWrite();
                ((HmacKeyProto) hmacBuilder.instance).setKeyValue(hmacValue);
                HmacKeyProto hmacProto = (HmacKeyProto) hmacBuilder.build();
                keyBuilder.copyOnWrite();
                ((AesCtrHmacKeyProto) keyBuilder.instance).setHmacKey(hmacProto);
                // The serialized key pairs the AEAD type URL with the proto bytes, a prefix type
                // derived from the variant, and the key's id requirement.
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", ((AesCtrHmacKeyProto) keyBuilder.build()).toByteString(), 2, AesCtrHmacSerializer.toPrefixType(parameters.variant), keyData.idRequirement);
            default:
                ChaChaKeyData chaChaKey = (ChaChaKeyData) mediaUtils;
                TypeHandlerEntry chaChaEntry = ChaChaSerializer.TYPE_ENTRY;
                ProtoBuilder builder = ChaChaKeyProto.newBuilder();
                byte[] b = ((KeyMaterial) chaChaKey.keyBytes.material).toByteArray();
                Block x = Blob.copyFrom(b, 0, b.length);
                // Only the key value is set on this proto.
                builder.copyOnWrite();
                ((ChaChaKeyProto) builder.instance).setKeyValue(x);
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", ((ChaChaKeyProto) builder.build()).toByteString(), 2, ChaChaSerializer.toPrefixType(chaChaKey.parameters.variant), chaChaKey.idRequirement);
        }
    }

    @Override
    public final Object createPrimitive(MediaUtils mediaUtils) throws GeneralSecurityException {
        // Type 12 builds a CTR cipher from the raw key bytes and output prefix, 15 builds an HMAC
        // primitive, and all other types wrap a key parsed through the registry.
        switch (this.type) {
            case 12:
                CtrKeyData ctrKeyData = (CtrKeyData) mediaUtils;
                CtrParams ctrParams = ctrKeyData.parameters;
                return new CtrCipher(((KeyMaterial) ctrKeyData.keyBytes.material).toByteArray(), ctrKeyData.outputPrefix);
            case 15:
                HmacKeyData hmacKeyData = (HmacKeyData) mediaUtils;
                HmacPrimitive hmacPrimitive = new HmacPrimitive();
                // The HMAC primitive is returned only when FipsSupport.isCompatible(2) holds;
                // otherwise an error is reported and, if reporting returns, null is returned.
                if (FipsSupport.isCompatible(2)) {
                    return hmacPrimitive;
                }
                SecurityErrors.report("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                return null;
            default:
                KeyWrapper keyWrapper = (KeyWrapper) mediaUtils;
                SerializedKey serializedKey = keyWrapper.serialization;
                int i = OutputPrefixTable.PREFIX_MAP[FlashModeMapper.toIndex(serializedKey.keyMaterialType)];
                String str = (String) serializedKey.typeUrl;
                // Looks up the key manager registered for this type URL and parses the stored
                // value with it.
                WrappedPrimitive wrappedPrimitive = (WrappedPrimitive) KeyManagerLookup.REGISTRY.getKeyManager(WrappedPrimitive.class, str).parseKey((Blob) serializedKey.value);
                // Validation runs after parsing, so a parse error surfaces before any validation
                // error.
                KeyValidator.validate(serializedKey);
                ((PrefixMode) serializedKey.prefixType).equals(PrefixMode.LEGACY);
                return new PrimitiveAdapter();
        }
    }

    @Override
    public final Object getKeyFactory(String str, Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the provider search order of KeyFactory.getInstance.
        if (provider == null) {
            return KeyFactory.getInstance(str);
        }
        return KeyFactory.getInstance(str, provider);
    }

    @Override
    public final void handle(Payload payload) {
    }

    @Override
    public final int resolveFlag(Context context, String str, boolean z) {
        return PermissionHelper.checkWithFlag(context, str, z);
    }

    /**
     * Parses a serialized Ed25519 private key whatever the type: the type URL must match, both the
     * private and public protos must be version 0, and the public key is rebuilt from the variant,
     * public bytes and id requirement before the private bytes are attached.
     */
    @Override
    public final MediaUtils createPrimitive(SerializedKey serializedKey) throws GeneralSecurityException {
        TypeHandlerEntry typeHandlerEntry = Ed25519Serializer.TYPE_ENTRY;
        String typeUrl = (String) serializedKey.typeUrl;
        // Any other type URL goes to Checks.fail, and if that returns the method returns null.
        if (typeUrl.equals("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey")) {
            try {
                if (false) {
                    throw (ProtoParseException) null;
                }
                Blob value = (Blob) serializedKey.value;
                ExtensionLookup extensionLookup = ExtensionLookup.INSTANCE;
                int version = ProtoRuntime.VERSION;
                // Parsed with the empty extension registry.
                Ed25519PrivateKeyProto privateKeyProto = Ed25519PrivateKeyProto.parseFrom(value, ExtensionLookup.EMPTY);
                // A nonzero version in either proto is rejected before any key object is built.
                if (privateKeyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                Ed25519PublicKeyProto publicKeyProto = privateKeyProto.getPublicKey();
                if (publicKeyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                // The public key data is built first because the private key data wraps it.
                return Ed25519PrivateKeyData.create(Ed25519PublicKeyData.create((Ed25519Variant) Ed25519Serializer.PREFIX_CONVERTER.toVariant((PrefixMode) serializedKey.prefixType), KeyMaterial.copyOf(publicKeyProto.getKeyValue().toByteArray()), (Integer) serializedKey.idRequirement),
                        SecretKeyBytes.copyOf(privateKeyProto.getKeyValue().toByteArray()));
            } catch (ProtoParseException e) {
                // On a proto parse failure the error is reported, and null is returned if
                // reporting returns.
                SecurityErrors.report("Parsing Ed25519PrivateKey failed");
                return null;
            }
        }
        Checks.fail("Wrong type URL in call to Ed25519ProtoSerialization.parsePrivateKey: ".concat(String.valueOf(typeUrl)));
        return null;
    }
}
