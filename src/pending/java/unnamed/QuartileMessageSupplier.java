/*
 * A supplier that builds its first-quartile log text only when get is called, from the stored
 * quartile value and a '%' sign.
 */
package unnamed;

public final class QuartileMessageSupplier implements Provider3 {
    public final int quartile;

    public QuartileMessageSupplier(int quartile) {
        this.quartile = quartile;
    }

    @Override
    public final Object get() {
        return ImageDecoderAdapter.appendIntAndChar("Video at first quartile: ", this.quartile, '%');
    }
}
