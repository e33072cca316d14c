/*
 * A Guava Supplier whose get calls a static DataSourceBitmapLoader method on every request.
 */
package unnamed;

import androidx.media3.datasource.DataSourceBitmapLoader;

import com.google.common.base.Supplier;

public final class BitmapLoaderSupplier
implements Supplier {
    @Override
    public final Object get() {
        return DataSourceBitmapLoader.b();
    }
}
