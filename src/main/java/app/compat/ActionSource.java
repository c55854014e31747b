/*
 * Marker interface with no members for implementers to fulfil.
 */
package app.compat;

public interface ActionSource {
}
