/*
 * Event carrying one long position value, fixed at construction with no setter.
 */
package mm.com.sellel.a.common.events;

public class BufferedPosition {

    private long position;

    public BufferedPosition(long position) {
        this.position = position;
    }

    public long getPosition() {
        return position;
    }
}
