/*
 * Result contract that delivers either a value, or an int code with a message on failure.
 */
package mm.com.sellel.a.common.callback;

public interface ObjectCallback<T> {

    void onSuccess(T object);

    void onFailure(int code, String message);

}
