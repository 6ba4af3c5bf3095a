/*
 * Event with no data; only its class conveys meaning.
 */
package mm.com.sellel.a.common.events;

public class EventDataSetChanged {

    public EventDataSetChanged() {
    }
}
