/*
 * Groups plan code strings as constants on an annotation that is kept only in source, not in
 * compiled classes.
 */
package mm.com.sellel.a.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlanCode {
    String PREMIUM_DAILY = "PREMIUM-DAILY";
    String PREMIUM_WEEKLY = "PREMIUM-WEEKLY";
    String PREMIUM_MONTHLY = "PREMIUM-MONTHLY";
    String PREMIUM_TRIAL = "PREMIUM-TRIAL";
}
