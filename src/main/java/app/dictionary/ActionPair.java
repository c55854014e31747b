/*
 * Pairs an action callback with the dispatch holder that owns it; both are fixed once constructed.
 */
package app.dictionary;

import app.compat.ActionSource;
import app.input.ActionCallback;

public final class ActionPair {
   public final ActionCallback callback;
   public final DispatchHolder owner;

   public ActionPair(DispatchHolder owner, ActionSource source, ActionCallback callback) {
      this.callback = callback;
      this.owner = owner;
   }
}
