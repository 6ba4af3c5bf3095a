/*
 * Marker interface that a view type implements so it can be bound to a Presenter.
 */
package mm.com.sellel.a.common.mvp;

public interface BindView {
}
