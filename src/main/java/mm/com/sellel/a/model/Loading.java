/*
 * Declares an empty class; instances carry no fields or behavior.
 */
package mm.com.sellel.a.model;

public class Loading {
}
