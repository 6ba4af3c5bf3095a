/*
 * Both callbacks do nothing here, so subclasses override only the outcome they care about.
 */
package mm.com.sellel.a.common.callback;

public abstract class UniversalCallback<T> implements Callback<T> {

    @Override
    public void onSuccess(T object) {
        //nothing default
    }

    @Override
    public void onFailure(int errorStringId) {
        //nothing default
    }
}
