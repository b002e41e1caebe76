/*
 * Lets a drawer item report whether its row can be checked.
 */
package app.drawer.item.api;

public interface Checkable<T> {

    boolean isCheckable();
}
