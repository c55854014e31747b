/*
 * Routes callbacks from menus, navigation, swipe-to-dismiss, emoji font loading and font style
 * queries through one class, and uses an integer kind to tell its instances apart. Each
 * constructor fixes the kind and builds or stores a payload of the matching type, such as a
 * Toolbar, an ActionMenuPresenter, a MenuPopup, a NavigationView, a SwipeDismissBehavior or shared
 * preferences. Some interface methods switch on kind, while others cast payload directly. A caller
 * must therefore hand each callback a holder whose payload has the type that method expects, or a
 * ClassCastException follows. Menu item selection drives MainActivity's screen switching, sharing
 * and store links.
 */
package app.dictionary;

import android.content.ActivityNotFoundException;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.BackgroundThreadFactory;
import androidx.emoji2.text.FontLoadTask;
import androidx.emoji2.text.MetadataRepoLoader;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;

import app.accessibility.ViewCommand;
import app.adapter.EntryAdapter;
import app.emoji.EmojiTextHelper;
import app.events.StatusListener;
import app.fonts.FontEntry;
import app.graphics.StyleExtractor;
import app.input.ContentInfoApi25;
import app.input.ContentInfoBase;
import app.menu.HoverTask;
import app.menu.MenuCallback;
import app.menu.MenuInfo;
import app.menu.MenuItemModel;
import app.menu.MenuModel;
import app.menu.MenuPopup;
import app.menu.PresenterCallback;
import app.menu.SubMenuModel;
import app.navigation.NavigationItemListener;
import app.ui.LoadCallback;
import app.view.CompatImpl29;
import app.view.CompatImpl30;
import app.view.CompatImplBase;
import app.view.LayoutDirectionHelper;
import app.view.ViewUtil;
import app.widget.ItemHoverListener;
import app.widget.ShareBuilder;
import app.widget.ValueListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ru.quavilio.mondic.App;
import ru.quavilio.mondic.activity.AboutActivity;
import ru.quavilio.mondic.activity.HelpActivity;
import ru.quavilio.mondic.activity.MainActivity;
import ru.quavilio.mondic.activity.QuizActivity;
import ru.quavilio.mondic.russian_mongol_dictionary.R;

// Shared callback object; what most methods do depends on kind and the payload it carries.
public class DispatchHolder implements ItemHoverListener, PresenterCallback, ValueListener, MenuCallback, StyleExtractor, MetadataRepoLoader, StatusListener, ViewCommand {
   /**
    * Volatile so that the double-checked locking in getInstance never lets another thread see a
    * partly constructed holder.
    */
   public static volatile DispatchHolder instance;
   /**
    * Fixed at construction. The codes set here are 0 for the shared instance, 5, 6, 9, 10, 12, 13,
    * 14, 21 and 22, and they decide how payload is built and read.
    */
   public final int kind;
   /**
    * Not final, and its runtime type depends on kind. Every cast below relies on that pairing.
    */
   public Object payload;

   /**
    * Stores the payload as given, with no check that its type fits the kind.
    */
   public DispatchHolder(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * Reads the volatile field once into a local, so the common path after creation costs a single
    * volatile read and takes no lock.
    */
   public static DispatchHolder getInstance() {
      DispatchHolder holder = instance;
      if(holder == null) {
         synchronized(DispatchHolder.class) {
            // Read again under the lock, because another thread may have created the instance
            // while this one waited.
            holder = instance;
            if(holder == null) {
               // Kind 0 falls to the default branch of the int constructor, so the shared instance
               // wraps the private "MainPrefs" preferences. App.instance must already be set by
               // this point.
               holder = new DispatchHolder(0);
               instance = holder;
            }
         }
      }

      return holder;
   }

   /**
    * Builds the payload from the kind: 9 gets a view compat helper chosen by SDK, 14 an empty
    * list, 22 a Handler on the main looper. Any other kind gets the private "MainPrefs"
    * SharedPreferences, which requires App.instance to be non-null.
    */
   public DispatchHolder(int kind) {
      this.kind = kind;
      if(kind != 9) {
         if(kind != 14) {
            if(kind != 22) {
               this.payload = App.instance.getSharedPreferences("MainPrefs", Context.MODE_PRIVATE);
            } else {
               this.payload = new Handler(Looper.getMainLooper());
            }
         } else {
            this.payload = new ArrayList();
         }
      } else {
         // Picks the newest helper the device supports. SDK 31 gets CompatImpl30, SDK 29 gets
         // CompatImpl29, and SDK 28 gets CompatImplBase.
         int sdk = Build.VERSION.SDK_INT;
         if(sdk >= 30) {
            this.payload = new CompatImpl30();
         } else if(sdk >= 29) {
            this.payload = new CompatImpl29();
         } else {
            this.payload = new CompatImplBase();
         }
      }
   }

   /**
    * Keeps the application context instead of the given one, so holding this object does not keep
    * an Activity alive.
    */
   public DispatchHolder(Context context) {
      this.kind = 12;
      this.payload = context.getApplicationContext();
   }

   /**
    * Fails fast with a clear message before any EmojiTextHelper is built for a null view.
    */
   public DispatchHolder(TextView textView) {
      this.kind = 13;
      if(textView != null) {
         this.payload = new EmojiTextHelper(textView);
      } else {
         throw new NullPointerException("textView cannot be null");
      }
   }

   public DispatchHolder(LoadCallback callback) {
      this.kind = 6;
      this.payload = callback;
   }

   /**
    * Sets up the behavior's fade range and direction. Each fraction is clamped into 0 to 1, so the
    * alpha fade starts at 0.1 and ends at 0.6 of the swipe distance, and the direction is set to
    * 0.
    */
   public DispatchHolder(SwipeDismissBehavior behavior) {
      this.kind = 21;
      if(behavior != null) {
         behavior.alphaStartSwipeDistance = Math.min(Math.max(0.0F, 0.1F), 1.0F);
         behavior.alphaEndSwipeDistance = Math.min(Math.max(0.0F, 0.6F), 1.0F);
         behavior.swipeDirection = 0;
      } else {
         throw null;
      }
   }

   /**
    * Chooses the content-info implementation by platform level: API 25 and up gets
    * ContentInfoApi25, and older devices get ContentInfoBase.
    */
   public DispatchHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.kind = 10;
      if(Build.VERSION.SDK_INT >= 25) {
         this.payload = new ContentInfoApi25(contentUri, description, linkUri);
      } else {
         this.payload = new ContentInfoBase(contentUri, description, linkUri);
      }
   }

   @Override
   public final void onMenuChanged(MenuModel menu) {
      // Only kind 5, whose payload is a Toolbar, reacts here. Any other kind ignores the call.
      switch(this.kind) {
      case 5:
         ActionMenuPresenter presenter = ((Toolbar)this.payload).menuView.presenter;
         if(presenter == null || !presenter.isOverflowMenuShowing()) {
            Iterator iterator = ((Toolbar)this.payload).menuHostHelper.menuProviders.iterator();
            if(iterator.hasNext()) {
               Objects.requireNonNull(iterator.next());
               throw null;
            }
         }

         ((Toolbar)this.payload).getClass();
         return;
      default:
      }
   }

   @Override
   public final void onMenuClosed(MenuModel menu, boolean closeAll) {
      PresenterCallback callback;
      if(menu instanceof SubMenuModel) {
         ((SubMenuModel)menu).getRootMenu().close(false);
      }

      callback = ((ActionMenuPresenter)this.payload).callback;
      if(callback != null) {
         callback.onMenuClosed(menu, closeAll);
      }
   }

   @Override
   public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
      boolean selected = false;
      switch(this.kind) {
      case 5:
         ((Toolbar)this.payload).getClass();
         return false;
      default:
         // With no listener the item is not handled and the drawer is left as it is.
         NavigationItemListener callback = ((NavigationView)this.payload).listener;
         if(callback != null) {
            MainActivity activity = (MainActivity)callback;
            int itemId = item.getItemId();
            // Only the dictionary and phrasebook items return true. Every other item returns
            // false, even when it starts an activity.
            if(itemId == R.id.nav_dictionary) {
               activity.prepareNavigation();
               activity.titleView.setText(R.string.dict);
               activity.wordAdapter = new EntryAdapter(MainActivity.data.words(), "words");
               activity.recyclerView.setAdapter(activity.wordAdapter);
               selected = true;
            } else if(itemId == R.id.nav_phrase) {
               activity.prepareNavigation();
               // If there are no themes, the screen is still prepared and the item still reports
               // selected, but the current adapter is kept.
               if(MainActivity.data.themes() != null) {
                  activity.titleView.setText(R.string.phrasebook);
                  activity.wordAdapter = new EntryAdapter(MainActivity.data.themes(), "themes");
                  activity.recyclerView.setAdapter(activity.wordAdapter);
                  selected = true;
               } else {
                  selected = true;
               }
            } else if(itemId == R.id.nav_quiz) {
               activity.prepareNavigation();
               activity.startActivity(new Intent(activity, QuizActivity.class));
            } else if(itemId == R.id.nav_help) {
               activity.prepareNavigation();
               activity.startActivity(new Intent(activity, HelpActivity.class));
            } else if(itemId == R.id.nav_share) {
               // The share item skips prepareNavigation. It sends plain text made of the
               // share_text string, a space and the app's store link, through a chooser titled
               // share_via.
               ShareBuilder shareBuilder = new ShareBuilder(activity, 1);
               String shareText = activity.getString(R.string.share_text);
               StringBuilder textBuilder = new StringBuilder();
               textBuilder.append(shareText);
               textBuilder.append(" https://play.google.com/store/apps/details?id=ru.quavilio.mondic.russian_mongol_dictionary");
               Intent shareIntent = (Intent)shareBuilder.intent;
               shareIntent.putExtra("android.intent.extra.TEXT", (CharSequence)textBuilder.toString());
               shareIntent.setType("text/plain");
               shareBuilder.chooserTitle = shareBuilder.context.getText(R.string.share_via);

               // If no app can take the share, a short toast is shown instead of crashing.
               try {
                  shareBuilder.startChooser();
               } catch (ActivityNotFoundException e) {
                  Toast.makeText(activity.getApplicationContext(), R.string.err_activity_not_found, Toast.LENGTH_SHORT).show();
               }
            } else if(itemId == R.id.nav_apps) {
               // Checks first that some app can open the market search, and shows a long error
               // toast if none can. The catch still guards the start itself.
               Intent appsIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Android Tools (ru)"));
               if(appsIntent.resolveActivity(activity.getPackageManager()) != null) {
                  try {
                     activity.startActivity(appsIntent);
                  } catch (ActivityNotFoundException e) {
                     Toast.makeText(activity.getApplicationContext(), R.string.err_activity_not_found, Toast.LENGTH_SHORT).show();
                  }
               } else {
                  Toast.makeText(activity, R.string.error_missing_market, Toast.LENGTH_LONG).show();
               }
            } else if(itemId == R.id.nav_about) {
               activity.prepareNavigation();
               activity.startActivity(new Intent(activity, AboutActivity.class));
            } else if(itemId == R.id.nav_rate) {
               Uri marketUri = Uri.parse("market://details?id=ru.quavilio.mondic.russian_mongol_dictionary");
               Intent rateIntent = new Intent("android.intent.action.VIEW", marketUri);
               // Opens the store page as a separate document task that is not kept in history, so
               // pressing Back returns to the dictionary.
               rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

               try {
                  activity.startActivity(rateIntent);
               } catch (ActivityNotFoundException e) {
                  // No market app: fall back to the store web page.
                  try {
                     // Second fallback: if no app can open even the web page, a short toast
                     // reports it.
                     activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=ru.quavilio.mondic.russian_mongol_dictionary")));
                  } catch (ActivityNotFoundException e2) {
                     Toast.makeText(activity.getApplicationContext(), R.string.err_activity_not_found, Toast.LENGTH_SHORT).show();
                  }
               }
            }

            // Runs for every item once a listener exists, so the drawer closes even after share or
            // rate.
            activity.drawerLayout.closeDrawers();
            return selected;
         } else {
            return false;
         }
      }
   }

   @Override
   public final void load(LoadCallback callback) {
      BackgroundThreadFactory threadFactory = new BackgroundThreadFactory("EmojiCompatInitializer");
      ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory);
      executor.allowCoreThreadTimeOut(true);
      executor.execute(new FontLoadTask(this, callback, executor));
   }

   @Override
   public final void onItemExit(MenuModel menu, MenuItem item) {
      ((MenuPopup)this.payload).handler.removeCallbacksAndMessages(menu);
   }

   @Override
   public final boolean perform(View view) {
      boolean canSwipe = ((SwipeDismissBehavior)this.payload).canSwipeDismissView(view);
      if(canSwipe) {
         boolean rtl = LayoutDirectionHelper.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
         int direction = ((SwipeDismissBehavior)this.payload).swipeDirection;
         // The shift goes left for direction 0 in right-to-left layouts or direction 1 in
         // left-to-right ones, and right otherwise. For example, direction 0, as set by the
         // constructor, in a left-to-right layout offsets by plus the view width.
         boolean toLeft = direction == 0 && rtl || direction == 1 && !rtl;
         ViewUtil.offsetHorizontal(view, toLeft ? -view.getWidth() : view.getWidth());
         view.setAlpha(0.0F);
         ((SwipeDismissBehavior)this.payload).getClass();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean onSubMenuOpened(MenuModel menu) {
      ActionMenuPresenter presenter = (ActionMenuPresenter)this.payload;
      boolean opened = false;
      if(menu == presenter.menu) {
         return false;
      } else {
         // Records which submenu item is open before forwarding. The result stays false when no
         // callback is set.
         presenter.openSubMenuId = ((SubMenuModel)menu).item.id;
         PresenterCallback callback = presenter.callback;
         if(callback != null) {
            opened = callback.onSubMenuOpened(menu);
         }

         return opened;
      }
   }

   // Schedules the hover action for the menu after the given one, 200 ms from now.
   @Override
   public final void onItemEnter(MenuModel menu, MenuItemModel item) {
      ((MenuPopup)this.payload).handler.removeCallbacksAndMessages(null);
      // Finds the entered menu among the open menus by identity, not equals.
      int size = ((MenuPopup)this.payload).openMenus.size();
      int index = 0;

      int found;
      while(true) {
         if(index >= size) {
            found = -1;
            break;
         }

         if(menu == ((MenuInfo)((MenuPopup)this.payload).openMenus.get(index)).menu) {
            found = index;
            break;
         }

         ++index;
      }

      // A menu that is not open gets nothing scheduled. The pending callbacks were already cleared
      // above, so none remain.
      if(found == -1) {
         return;
      }

      // Takes the menu one place deeper. With open menus A, B and C, entering an item in B targets
      // C, and entering one in C targets null.
      found = index + 1;
      MenuInfo next;
      if(found < ((MenuPopup)this.payload).openMenus.size()) {
         next = (MenuInfo)((MenuPopup)this.payload).openMenus.get(found);
      } else {
         next = null;
      }

      HoverTask task = new HoverTask(this, next, item, menu, 0);
      // Uses uptime, which is the clock postAtTime expects. The menu serves as the token, so
      // onItemExit can cancel exactly this task.
      long time = SystemClock.uptimeMillis() + 200L;
      ((MenuPopup)this.payload).handler.postAtTime(task, menu, time);
   }

   @Override
   public void onValueChanged(int value) {
   }

   @Override
   public void onStatusChanged(int status) {
   }

   @Override
   public final int getWeight(Object font) {
      return ((FontEntry)font).weight;
   }

   @Override
   public final boolean isItalic(Object font) {
      return ((FontEntry)font).italic;
   }
}
