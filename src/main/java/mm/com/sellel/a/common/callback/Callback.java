/*
 * Contract for an async result that delivers either a value or an int error id.
 */
package mm.com.sellel.a.common.callback;

public interface Callback<T> {

    void onSuccess(T e);

    void onFailure(int errorStringId);
}
