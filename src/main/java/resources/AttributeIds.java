/*
 * Holds a one-entry array of attribute resource ids.
 */
package resources;

public abstract class AttributeIds {
    public static final int[] attrs = {2130903455};
}
