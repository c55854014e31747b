/*
 * Single-method callback that receives an integer value when it changes.
 */
package app.widget;

public interface ValueListener {
   void onValueChanged(int value);
}
