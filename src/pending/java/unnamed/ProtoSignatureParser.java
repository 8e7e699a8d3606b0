/*
 * Turns Kotlin metadata protos into JVM names and descriptors, and decodes serialized metadata
 * into a name resolver paired with a class, function or property proto. The three parse*Data
 * methods follow one sequence: decode the string array to bytes, read the length-delimited string
 * table, then parse the message from the rest of the same stream, so readNameResolver must run
 * before the message parser. Every parse passes the static extensionRegistry. The signature
 * methods look up JVM signature extensions and fall back to the proto's own name and types
 * wherever an entry lacks a name or descriptor.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class ProtoSignatureParser {
    /**
     * Filled once in the static block below and shared by every parse call in this class.
     */
    public static final MetadataExtensionRegistry extensionRegistry;

    static {
        MetadataExtensionRegistry registry = new MetadataExtensionRegistry();
        registry.add(JvmSignatureExtensions.constructorSignature);
        registry.add(JvmSignatureExtensions.methodSignature);
        registry.add(JvmSignatureExtensions.lambdaClassOriginName);
        registry.add(JvmSignatureExtensions.propertySignature);
        registry.add(JvmSignatureExtensions.flags);
        registry.add(JvmSignatureExtensions.typeAnnotation);
        registry.add(JvmSignatureExtensions.isRaw);
        registry.add(JvmSignatureExtensions.typeParameterAnnotation);
        registry.add(JvmSignatureExtensions.classModuleName);
        registry.add(JvmSignatureExtensions.classLocalVariable);
        registry.add(JvmSignatureExtensions.anonymousObjectOriginName);
        registry.add(JvmSignatureExtensions.jvmClassFlags);
        registry.add(SupplementalExtensions.extension);
        extensionRegistry = registry;
    }

    public static StringPair parseConstructorSignature(ConstructorProto constructorProto, NameLookup nameResolver, ProtoTypeTable typeTable) {
        // These getClass() calls exist only to throw NullPointerException up front on a null
        // argument.
        nameResolver.getClass();
        typeTable.getClass();
        ProtoExtension extension = JvmSignatureExtensions.constructorSignature;
        extension.getClass();
        // When signature is null or one of its bits is clear, the matching fallback below supplies
        // that part.
        MethodSignatureEntry signature = (MethodSignatureEntry) ExtensionReader.getOrNull(constructorProto, extension);
        // Bit 0x1 of bitField marks a stored name index; without it the constructor name is
        // "<init>".
        String name = signature != null && (signature.bitField & 1) == 1 ? nameResolver.getString(signature.name) : "<init>";
        String desc;
        // Bit 0x2 marks a stored descriptor; without it one is built from the value parameter
        // types.
        if (signature != null && (signature.bitField & 2) == 2) {
            desc = nameResolver.getString(signature.desc);
        } else {
            Iterable valueParameters = constructorProto.valueParameters;
            valueParameters.getClass();
            ArrayList descriptors = new ArrayList<>(CollectionUtil.sizeOrDefault(valueParameters));
            for (ValueParameterProto parameter : (Iterable<ValueParameterProto>) valueParameters) {
                parameter.getClass();
                String typeDescriptor = getTypeDescriptor(WidgetUtils2.resolveValueParamType(parameter, typeTable), nameResolver);
                // One parameter whose type has no class name makes the whole result null, never a
                // partial descriptor.
                if (typeDescriptor == null) {
                    return null;
                }
                descriptors.add(typeDescriptor);
            }
            // The ")V" suffix gives every constructed constructor descriptor a void return.
            desc = CollectionsKt.M(descriptors, "", "(", ")V", null, 56);
        }
        return new StringPair(name, desc);
    }

    public static NamedPair parsePropertySignature(PropertyProto proto, NameLookup nameResolver, ProtoTypeTable typeTable, boolean fieldRequired) {
        proto.getClass();
        nameResolver.getClass();
        typeTable.getClass();
        ProtoExtension extension = JvmSignatureExtensions.propertySignature;
        extension.getClass();
        PropertySignatureEntry signature = (PropertySignatureEntry) ExtensionReader.getOrNull(proto, extension);
        // With no property signature extension at all, the result is null.
        if (signature != null) {
            FieldSignatureEntry field;
            if ((signature.bitField & 1) == 1) {
                field = signature.field;
            } else {
                field = null;
            }
            // When fieldRequired is true, a property without a field entry also gives null;
            // otherwise the property's own name and type stand in.
            if (field != null || !fieldRequired) {
                // The name is kept as a string-table index and resolved through nameResolver only
                // when the pair is built.
                int name = field != null && (field.bitField & 1) == 1 ? field.name : proto.name;
                String desc;
                if (field != null && (field.bitField & 2) == 2) {
                    desc = nameResolver.getString(field.desc);
                } else {
                    // A property type without a class name gives no descriptor, and so a null
                    // result.
                    desc = getTypeDescriptor(WidgetUtils2.resolvePropertyType(proto, typeTable), nameResolver);
                    if (desc == null) {
                        return null;
                    }
                }
                return new NamedPair(nameResolver.getString(name), desc);
            }
        }
        return null;
    }

    public static StringPair parseFunctionSignature(FunctionProto proto, NameLookup nameResolver, ProtoTypeTable typeTable) {
        proto.getClass();
        nameResolver.getClass();
        typeTable.getClass();
        ProtoExtension extension = JvmSignatureExtensions.methodSignature;
        extension.getClass();
        MethodSignatureEntry signature = (MethodSignatureEntry) ExtensionReader.getOrNull(proto, extension);
        // The name index comes from the signature only when bit 0x1 is set; otherwise it comes
        // from the function proto.
        int name = signature != null && (signature.bitField & 1) == 1 ? signature.name : proto.name;
        String desc;
        // The stored descriptor is used only when the signature exists and bit 0x2 is set; every
        // other case builds it from types.
        if (signature == null || (signature.bitField & 2) != 2) {
            // listOfNotNull contributes zero or one type, from resolveReturnType, which goes ahead
            // of the parameter types in the descriptor.
            List receiverTypes = ListUtils2.listOfNotNull(WidgetUtils2.resolveReturnType(proto, typeTable));
            Iterable valueParameters = proto.valueParameters;
            valueParameters.getClass();
            ArrayList parameterTypes = new ArrayList<>(CollectionUtil.sizeOrDefault(valueParameters));
            for (ValueParameterProto parameter : (Iterable<ValueParameterProto>) valueParameters) {
                parameter.getClass();
                parameterTypes.add(WidgetUtils2.resolveValueParamType(parameter, typeTable));
            }
            ArrayList allTypes = CollectionsKt.U(receiverTypes, parameterTypes);
            ArrayList descriptors = new ArrayList<>(CollectionUtil.sizeOrDefault(allTypes));
            for (TypeProto type : (ArrayList<TypeProto>) allTypes) {
                String typeDescriptor = getTypeDescriptor(type, nameResolver);
                // Any type without a class name aborts the whole method with null.
                if (typeDescriptor == null) {
                    return null;
                }
                descriptors.add(typeDescriptor);
            }
            String returnDescriptor = getTypeDescriptor(WidgetUtils2.resolveFunctionReturnType(proto, typeTable), nameResolver);
            if (returnDescriptor == null) {
                return null;
            }
            // The return type's descriptor is appended after the closing parenthesis.
            desc = CollectionsKt.M(descriptors, "", "(", ")", null, 56).concat(returnDescriptor);
        } else {
            desc = nameResolver.getString(signature.desc);
        }
        return new StringPair(nameResolver.getString(name), desc);
    }

    public static final boolean isPrivate(PropertyProto proto) {
        // Reads the flags extension as a number and tests the private bit through
        // JvmFlagFields.privateFlag; a null extension value throws NullPointerException at
        // getClass().
        BooleanFlag flag = JvmFlagFields.privateFlag;
        Object extension = proto.getExtension(JvmSignatureExtensions.flags);
        extension.getClass();
        return flag.get(((Number) extension).intValue());
    }

    public static String getTypeDescriptor(TypeProto type, NameLookup nameResolver) {
        // Only types with a class name map to a descriptor; any other type gives null, which every
        // caller above turns into a null result.
        if (type.hasClassName()) {
            return ClassNameMapper.toDescriptor(nameResolver.getClassName(type.className));
        }
        return null;
    }

    public static final Pair parseClassData(String[] data, String[] strings) {
        try {
            strings.getClass();
            byte[] bytes = MetadataBytes.decode(data);
            ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
            // The string table is read first and consumes its length-prefixed bytes, which leaves
            // the stream positioned at the class message.
            MetadataNameResolver nameResolver = readNameResolver(stream, strings);
            ProtoParser parser = ClassProto.PARSER;
            parser.getClass();
            ProtoInputStream input = new ProtoInputStream(stream);
            ProtoMessage message = (ProtoMessage) parser.parsePartial(input, extensionRegistry);
            try {
                // Checks that the last tag read was 0, meaning parsing stopped at the end of
                // input; on failure the partial message is attached to the exception before it is
                // rethrown.
                input.checkLastTag(0);
            } catch (InvalidProtoException e) {
                e.unfinishedMessage = message;
                throw e;
            }
            // A message missing required fields is rejected the same way, with the partial message
            // attached; the UninitializedProtoException is built only to supply its message text.
            if (!message.isInitialized()) {
                String text = new UninitializedProtoException(10, (byte) 0).getMessage();
                InvalidProtoException exception = new InvalidProtoException(text);
                exception.unfinishedMessage = message;
                throw exception;
            }
            ClassProto classProto = (ClassProto) message;
            return new Pair<>(nameResolver, classProto);
        } catch (Throwable thrown) {
            // Checked failures such as an InvalidProtoException reach the caller unwrapped, even
            // though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same steps as parseClassData, but the message parsed is a FunctionProto.
     */
    public static final Pair parseFunctionData(String[] data, String[] strings) {
        try {
            strings.getClass();
            byte[] bytes = MetadataBytes.decode(data);
            ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
            MetadataNameResolver nameResolver = readNameResolver(stream, strings);
            ProtoParser parser = FunctionProto.PARSER;
            parser.getClass();
            ProtoInputStream input = new ProtoInputStream(stream);
            ProtoMessage message = (ProtoMessage) parser.parsePartial(input, extensionRegistry);
            try {
                input.checkLastTag(0);
            } catch (InvalidProtoException e) {
                e.unfinishedMessage = message;
                throw e;
            }
            if (!message.isInitialized()) {
                String text = new UninitializedProtoException(10, (byte) 0).getMessage();
                InvalidProtoException exception = new InvalidProtoException(text);
                exception.unfinishedMessage = message;
                throw exception;
            }
            FunctionProto functionProto = (FunctionProto) message;
            return new Pair<>(nameResolver, functionProto);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static MetadataNameResolver readNameResolver(ByteArrayInputStream byteArrayInputStream, String[] strings) {
        Object defaults = MetadataNameResolver.defaults;
        MetadataExtensionRegistry registry = ProtoSignatureParser.extensionRegistry;
        StringTableProto types = (StringTableProto) StringTableProto.PARSER.parseDelimited(byteArrayInputStream, registry);
        // parseDelimited can return null when the stream is already at its end; requireNonNull
        // turns that into a NullPointerException.
        return new MetadataNameResolver(Objects.requireNonNull(types), strings);
    }

    /**
     * Same steps as parseClassData, but the message parsed is a PropertyDataProto.
     */
    public static final Pair parsePropertyData(String[] data, String[] strings) {
        try {
            strings.getClass();
            byte[] bytes = MetadataBytes.decode(data);
            ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
            MetadataNameResolver nameResolver = readNameResolver(stream, strings);
            ProtoParser parser = PropertyDataProto.PARSER;
            parser.getClass();
            ProtoInputStream input = new ProtoInputStream(stream);
            ProtoMessage message = (ProtoMessage) parser.parsePartial(input, extensionRegistry);
            try {
                input.checkLastTag(0);
            } catch (InvalidProtoException e) {
                e.unfinishedMessage = message;
                throw e;
            }
            if (!message.isInitialized()) {
                String text = new UninitializedProtoException(10, (byte) 0).getMessage();
                InvalidProtoException exception = new InvalidProtoException(text);
                exception.unfinishedMessage = message;
                throw exception;
            }
            PropertyDataProto propertyDataProto = (PropertyDataProto) message;
            return new Pair<>(nameResolver, propertyDataProto);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
