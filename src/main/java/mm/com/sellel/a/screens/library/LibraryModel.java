/*
 * Model contract for the library screen; it declares no methods.
 */
package mm.com.sellel.a.screens.library;

public interface LibraryModel {

}
