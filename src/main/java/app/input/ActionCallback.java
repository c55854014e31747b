/*
 * Marker interface with no members for implementers to fulfil.
 */
package app.input;

public interface ActionCallback {
}
