/*
 * Event carrying one long current value, fixed at construction with no setter.
 */
package mm.com.sellel.a.common.events;

public class CurrentPosition {

    private long current;

    public CurrentPosition(long current) {
        this.current = current;
    }

    public long getCurrent() {
        return current;
    }

}
