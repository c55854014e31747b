/*
 * Marker interface with no members for implementers to fulfil.
 */
package app.layout;

public interface ViewCallback {
}
