/*
 * Parses a JSON object into a DimmedArea made of a dim amount, an x, y, w, h rectangle and the
 * data array, whose entries are mapped through DataEntryParser. A missing key or a wrong type
 * raises JSONException, which escapes unchecked.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ParseJsonFunction extends LambdaBase implements Function1 {

    public static final ParseJsonFunction INSTANCE = new ParseJsonFunction(1);

    public ParseJsonFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            var json = (JSONObject) obj;
            // Read as a double and narrowed to float, so 0.5 becomes 0.5f.
            var f = (float) json.getDouble("dim_amount");
            var x = json.getInt("x");
            var y = json.getInt("y");
            var w = json.getInt("w");
            var h = json.getInt("h");
            var hc = JsonArrays.map(json.getJSONArray("data"), DataEntryParser.INSTANCE);
            return new DimmedArea(f, x, y, w, h, hc);
        } catch (Throwable th) {
            // Rethrows without wrapping, so callers see the original JSONException.
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
