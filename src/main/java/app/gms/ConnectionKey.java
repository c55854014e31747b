/*
 * Identifies a service binding by action, package and look-up mode, and builds the Intent used to
 * bind it. Equal keys share one ConnectionState in GmsClientSupervisor's map, so equals and
 * hashCode compare all three fields.
 */
package app.gms;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.Objects;

// Names a service to bind: its action in a package; with dynamic look-up the component is resolved at bind time.
public final class ConnectionKey {
   public final String action;
   public final String packageName;
   public final boolean dynamicLookup;

   public ConnectionKey(String action, String packageName, boolean dynamicLookup) {
      this.action = action;
      this.packageName = packageName;
      this.dynamicLookup = dynamicLookup;
   }

   public final Intent getIntent(Context context) {
      Intent intent = new Intent(this.action).setPackage(this.packageName);
      // Without dynamic look-up, or when no service answers the action, the intent keeps only the
      // action and package; otherwise it is pinned to the resolved component.
      ResolveInfo info = this.dynamicLookup ? context.getPackageManager().resolveService(intent, 0) : null;
      if(info != null && info.serviceInfo != null) {
         intent.setClassName(info.serviceInfo.packageName, info.serviceInfo.name);
      }

      return intent;
   }

   @Override
   public final boolean equals(Object o) {
      return o instanceof ConnectionKey key && this.action.equals(key.action) && this.packageName.equals(key.packageName) && this.dynamicLookup == key.dynamicLookup;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.action, this.packageName, this.dynamicLookup);
   }

   @Override
   public final String toString() {
      return this.action + " in " + this.packageName;
   }
}
