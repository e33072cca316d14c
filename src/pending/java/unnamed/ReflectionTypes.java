/*
 * Builds Kotlin reflection type objects for Java classes. The static block picks a reflection
 * factory once. The createType helpers each wrap the class through createKClass and pass the given
 * type arguments, always as non-nullable, while copyWithFlag and setUpperBound adjust existing
 * type objects.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.reflect.KClass;
import kotlin.reflect.KTypeProjection;

@SuppressWarnings("unchecked")
public class ReflectionTypes {

    public static final ReflectionFactoryCompat reflectionFactory;
    /**
     * A shared zero-length array, so callers need not allocate one.
     */
    public static final KClass[] emptyKClassArray = new KClass[0];

    static {
        ReflectionFactoryCompat factory = null;
        try {
            // Loaded by name, so there is no compile-time link. If the class is absent, cannot be
            // instantiated or is not a ReflectionFactoryCompat, the plain ReflectionFactoryCompat
            // is used instead.
            factory = (ReflectionFactoryCompat) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }
        reflectionFactory = factory == null ? new ReflectionFactoryCompat() : factory;
    }

    public static BannerLifecycle createKClass(Class jClass) {
        return new BannerLifecycle(jClass);
    }

    public static KTypeImpl copyWithFlag(KTypeImpl type) {
        // Returns a new type with bit 2 set and the other bits kept: flags 1 become 3 and flags 2
        // stay 2. The original type is left unchanged.
        return new KTypeImpl(type.classifier, type.arguments, type.flags | 2);
    }

    public static void setUpperBound(KTypeParameterImpl typeParameter, KTypeImpl upperBound) {
        List list = Collections.singletonList(upperBound);
        // Bounds may be set only once; a second call throws an illegal-state error through
        // ErrorUtils.
        if (typeParameter.upperBounds == null) {
            typeParameter.upperBounds = list;
            return;
        }
        ErrorUtils.throwIllegalState("Upper bounds of type parameter '", typeParameter, "' have already been initialized.");
    }

    public static KTypeImpl createTypeOf(Class jClass) {
        return ReflectionFactoryCompat.createType(createKClass(jClass), Collections.emptyList(), false);
    }

    public static KTypeImpl createTypeWithArgument(Class jClass, KTypeProjection typeArgument) {
        return ReflectionFactoryCompat.createType(createKClass(jClass), Collections.singletonList(typeArgument), false);
    }

    public static KTypeImpl createTypeWithArguments(Class jClass, KTypeProjection... typeArguments) {
        return ReflectionFactoryCompat.createType(createKClass(jClass), ArrayUtils2.asList(typeArguments), false);
    }

    /**
     * The two arguments are passed in order, as the map's key type and then its value type.
     */
    public static KTypeImpl createMapType(KTypeProjection firstTypeArgument, KTypeProjection secondTypeArgument) {
        return ReflectionFactoryCompat.createType(createKClass(Map.class), Arrays.asList(firstTypeArgument, secondTypeArgument), false);
    }

}
