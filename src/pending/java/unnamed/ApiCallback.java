/*
 * Receives the outcome of a Call2: onFailure gets a Throwable, onResponse gets a ResponseValue,
 * and both get the call itself.
 */
package unnamed;

public interface ApiCallback<T> {

    void onFailure(Call2<T> call, Throwable t);

    void onResponse(Call2<T> call, ResponseValue<T> response);
}
