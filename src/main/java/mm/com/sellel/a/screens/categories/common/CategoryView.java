/*
 * View contract for category screens; it adds nothing to BindView.
 */
package mm.com.sellel.a.screens.categories.common;

import mm.com.sellel.a.common.mvp.BindView;

public interface CategoryView extends BindView {
}
