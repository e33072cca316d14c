/*
 * Lets Retrofit service methods return Optional<T>: the factory finds the converter Retrofit would
 * use for T and wraps its result in an Optional.
 */
package unnamed;

import android.annotation.TargetApi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@IgnoreJRERequirement
@TargetApi(24)
public final class OptionalConverterFactory extends Converter.Factory {
    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Null tells Retrofit to ask its other converter factories for this type.
        if (Utils.getRawType(type) != Optional.class) {
            return null;
        } 

        // For Optional<? extends Foo> the first type argument's upper bound is Foo, so the body is
        // decoded as Foo.
        Converter delegate = retrofit.responseBodyConverter(Utils.getParameterUpperBound(0, (ParameterizedType) type), annotations);
        return new OptionalConverter<>(delegate);
    }

    @IgnoreJRERequirement
    public static final class OptionalConverter<T> implements Converter {
        public final Converter<ResponseBody, T> converter;

        public OptionalConverter(Converter<ResponseBody, T> converter) {
            this.converter = converter;
        }

        @Override
        public final Object convert(Object responseBody) throws IOException {
            ResponseBody responseBody2 = (ResponseBody) responseBody;
            // A null from the delegate converter becomes Optional.empty().
            return Optional.ofNullable(this.converter.convert(responseBody2));
        }
    }
}
