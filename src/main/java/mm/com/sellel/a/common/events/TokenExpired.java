/*
 * Event with an isShow flag, which is true unless false is passed explicitly.
 */
package mm.com.sellel.a.common.events;

public class TokenExpired {

    private boolean isShow;

    public TokenExpired() {
        this.isShow = true;
    }

    public TokenExpired(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
