/*
 * Single-method callback that receives an integer status value.
 */
package app.events;

public interface StatusListener {
   void onStatusChanged(int status);
}
