/*
 * Adapts a DataSource.Factory to DataSourceSupplier: each createDataSource call returns whatever
 * the wrapped factory produces.
 */
package unnamed;

public final class DataSourceFactoryWrapper implements DataSourceSupplier {
    public final DataSource.Factory factory;

    public DataSourceFactoryWrapper(DataSource.Factory factory) {
        this.factory = factory;
    }

    @Override
    public final DataSource createDataSource() {
        DataSource origin = factory.createDataSource();
        return origin;
    }

}
