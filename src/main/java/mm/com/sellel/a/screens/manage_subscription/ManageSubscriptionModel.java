/*
 * Marker type for the subscription screen's model. It declares no methods.
 */
package mm.com.sellel.a.screens.manage_subscription;

public interface ManageSubscriptionModel {
}
