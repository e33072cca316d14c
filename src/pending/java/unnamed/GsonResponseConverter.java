/*
 * Deserializes a response body into T with a Gson TypeAdapter and rejects bodies that hold more
 * than one JSON value; the body is always closed.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class GsonResponseConverter<T> implements Converter {
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    public GsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object o) throws IOException {
        ResponseBody value = (ResponseBody) o;
        JsonReader jsonReader = this.gson.newJsonReader(value.charStream());
        try{
            T result = this.adapter.read(jsonReader);
            // Trailing content, such as a second value after the first, raises JsonIOException
            // instead of being ignored.
            if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
                return result;
            } else {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // Closes the body whether reading succeeds or throws.
            value.close();
        }
    }
}
