package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Constructor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$EnumEntry;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Function;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Package;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ValueParameter;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public final class MetadataExtensions {

    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Type, List<ProtoBuf$Annotation>> typeAnnotations;

    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Property, ProtoBuf$Annotation.Argument.Value> compileTimeValue = GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf$Property.getDefaultInstance(), ProtoBuf$Annotation.Argument.Value.getDefaultInstance(), ProtoBuf$Annotation.Argument.Value.getDefaultInstance(), null, 151, WireFormat.FieldType.MESSAGE, ProtoBuf$Annotation.Argument.Value.class);

    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Package, Integer> packageVersion = GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf$Package.getDefaultInstance(), 0, null, null, 151, WireFormat.FieldType.INT32, Integer.class);

    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Class, List<ProtoBuf$Annotation>> classAnnotations;

    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Constructor, List<ProtoBuf$Annotation>> constructorAnnotations;

    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$EnumEntry, List<ProtoBuf$Annotation>> enumEntryAnnotations;

    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Function, List<ProtoBuf$Annotation>> functionAnnotations;

    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$ValueParameter, List<ProtoBuf$Annotation>> parameterAnnotations;

    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Property, List<ProtoBuf$Annotation>> propertyAnnotations;

    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Property, List<ProtoBuf$Annotation>> propertyGetterAnnotations;

    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$Property, List<ProtoBuf$Annotation>> propertySetterAnnotations;

    public static final GeneratedMessageLite.GeneratedExtension<ProtoBuf$TypeParameter, List<ProtoBuf$Annotation>> typeParameterAnnotations;

    static {
        ProtoBuf$Class defaultInstance = ProtoBuf$Class.getDefaultInstance();
        ProtoBuf$Annotation defaultInstance2 = ProtoBuf$Annotation.getDefaultInstance();
        WireFormat.FieldType fieldType = WireFormat.FieldType.MESSAGE;
        classAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(defaultInstance, defaultInstance2, null, 150, fieldType, false, ProtoBuf$Annotation.class);
        ProtoBuf$Constructor defaultInstance3 = ProtoBuf$Constructor.getDefaultInstance();
        constructorAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(defaultInstance3, ProtoBuf$Annotation.getDefaultInstance(), null, 150, fieldType, false, ProtoBuf$Annotation.class);
        ProtoBuf$Function defaultInstance4 = ProtoBuf$Function.getDefaultInstance();
        functionAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(defaultInstance4, ProtoBuf$Annotation.getDefaultInstance(), null, 150, fieldType, false, ProtoBuf$Annotation.class);
        ProtoBuf$Property defaultInstance5 = ProtoBuf$Property.getDefaultInstance();
        propertyAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(defaultInstance5, ProtoBuf$Annotation.getDefaultInstance(), null, 150, fieldType, false, ProtoBuf$Annotation.class);
        ProtoBuf$Property defaultInstance6 = ProtoBuf$Property.getDefaultInstance();
        propertyGetterAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(defaultInstance6, ProtoBuf$Annotation.getDefaultInstance(), null, 152, fieldType, false, ProtoBuf$Annotation.class);
        ProtoBuf$Property defaultInstance7 = ProtoBuf$Property.getDefaultInstance();
        propertySetterAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(defaultInstance7, ProtoBuf$Annotation.getDefaultInstance(), null, 153, fieldType, false, ProtoBuf$Annotation.class);
        ProtoBuf$EnumEntry defaultInstance8 = ProtoBuf$EnumEntry.getDefaultInstance();
        enumEntryAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(defaultInstance8, ProtoBuf$Annotation.getDefaultInstance(), null, 150, fieldType, false, ProtoBuf$Annotation.class);
        ProtoBuf$ValueParameter defaultInstance9 = ProtoBuf$ValueParameter.getDefaultInstance();
        parameterAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(defaultInstance9, ProtoBuf$Annotation.getDefaultInstance(), null, 150, fieldType, false, ProtoBuf$Annotation.class);
        ProtoBuf$Type defaultInstance10 = ProtoBuf$Type.getDefaultInstance();
        typeAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(defaultInstance10, ProtoBuf$Annotation.getDefaultInstance(), null, 150, fieldType, false, ProtoBuf$Annotation.class);
        ProtoBuf$TypeParameter defaultInstance11 = ProtoBuf$TypeParameter.getDefaultInstance();
        typeParameterAnnotations = GeneratedMessageLite.newRepeatedGeneratedExtension(defaultInstance11, ProtoBuf$Annotation.getDefaultInstance(), null, 150, fieldType, false, ProtoBuf$Annotation.class);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add(packageVersion);
        registry.add(classAnnotations);
        registry.add(constructorAnnotations);
        registry.add(functionAnnotations);
        registry.add(propertyAnnotations);
        registry.add(propertyGetterAnnotations);
        registry.add(propertySetterAnnotations);
        registry.add(compileTimeValue);
        registry.add(enumEntryAnnotations);
        registry.add(parameterAnnotations);
        registry.add(typeAnnotations);
        registry.add(typeParameterAnnotations);
    }
}
