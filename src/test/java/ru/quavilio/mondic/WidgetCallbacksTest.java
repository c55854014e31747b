/*
 * Drives DispatchHolder, built from an int and a target object, through several cases: menu hover
 * timing, presenter and toolbar menu callbacks, swipe dismissal, drawer scrim and item fade
 * updates, and emoji font loading. The widgets here are stubs with public fields, so each test
 * sets state directly and reads the effect back. The MaterialCheckBox case runs inside
 * HelpActivity so that its tint comes from a real theme.
 */
package ru.quavilio.mondic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.dictionary.DispatchHolder;
import app.menu.MenuInfo;
import app.menu.MenuItemModel;
import app.menu.MenuModel;
import app.menu.MenuPopup;
import app.menu.PresenterCallback;
import app.menu.SubMenuModel;
import app.navigation.AnimationUpdateListener;
import app.ui.FadingItem;
import app.ui.LoadCallback;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import material.MaterialCheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.quavilio.mondic.activity.HelpActivity;

@RunWith(RobolectricTestRunner.class)
public class WidgetCallbacksTest {

    @Test
    public void menuCallbacksScheduleHoverAndCloseAndOpenSubMenus() {
        MenuPopup popup = new MenuPopup(new Handler(Looper.getMainLooper()));
        MenuModel first = new MenuModel();
        MenuModel second = new MenuModel();
        popup.openMenus.add(new MenuInfo(first));
        popup.openMenus.add(new MenuInfo(second));
        // Hover behaviour over a popup with two open menus, where second is the one a hover can
        // close.
        DispatchHolder hover = new DispatchHolder(3, popup);

        hover.onItemEnter(first, new MenuItemModel(1));
        hover.onItemExit(first, null);
        // An enter followed by an exit, then 200 ms passing, leaves second open. Compared with the
        // enter-only case below, the exit cancels the close that the enter scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(second.open);
        hover.onItemEnter(first, new MenuItemModel(1));
        // An enter alone closes second only once the full 200 ms have passed: it is still open at
        // 199 ms and closed at 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(second.open);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(second.open);

        List<String> told = new ArrayList<>();
        ActionMenuPresenter presenter = new ActionMenuPresenter();
        presenter.menu = first;
        presenter.callback = new PresenterCallback() {
            public void onMenuClosed(MenuModel menu, boolean closeAll) {
                told.add("closed");
            }

            public boolean onSubMenuOpened(MenuModel menu) {
                told.add("opened");
                return true;
            }
        };
        DispatchHolder presenterCallback = new DispatchHolder(1, presenter);
        SubMenuModel sub = new SubMenuModel(new SubMenuModel(first, new MenuItemModel(7)), new MenuItemModel(42));
        // A plain menu gives false and the callback is not told. sub, a sub-menu two levels under
        // first whose item is 42, gives true and records 42 as openSubMenuId.
        assertFalse(presenterCallback.onSubMenuOpened(first));
        assertTrue(presenterCallback.onSubMenuOpened(sub));
        assertEquals(42, presenter.openSubMenuId);
        // Closing sub with closeAll leaves first closed and passes the close to the callback, so
        // told ends as opened, then closed.
        presenterCallback.onMenuClosed(sub, true);
        assertFalse(first.open);
        assertEquals(List.of("opened", "closed"), told);

        Toolbar toolbar = new Toolbar();
        toolbar.menuView.presenter = presenter;
        DispatchHolder toolbarCallback = new DispatchHolder(5, toolbar);
        toolbarCallback.onMenuChanged(first);
        // With a null item the toolbar callback reports the selection as not handled.
        assertFalse(toolbarCallback.onMenuItemSelected(first, null));
    }

    @Test
    public void swipeDismissMovesTheViewOutAlongItsDirection() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        new DispatchHolder(behavior);
        DispatchHolder dismiss = new DispatchHolder(21, behavior);
        // Each case is {swipeDirection, expected left}. Direction 0 moves the 100-px-wide view
        // right by its width to 100, and direction 1 moves it left to -100.
        int[][] cases = {{0, 100}, {1, -100}};
        for (int[] swipe : cases) {
            View view = new View(RuntimeEnvironment.getApplication());
            view.layout(0, 0, 100, 40);
            behavior.swipeDirection = swipe[0];
            assertTrue(dismiss.perform(view));
            assertEquals(swipe[1], view.getLeft());
            // After dismissal the view is also fully transparent.
            assertEquals(0f, view.getAlpha(), 0f);
        }
    }

    @Test
    public void materialCheckBoxTintFollowsTheTheme() {
        Activity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        MaterialCheckBox box = new MaterialCheckBox(activity, null);
        box.setUseMaterialThemeColors(true);
        int[] checked = {android.R.attr.state_enabled, android.R.attr.state_checked};
        int[] unchecked = {android.R.attr.state_enabled};
        // Checked and unchecked enabled states get separate tint colours from HelpActivity's
        // theme.
        assertEquals(0xFF1565C0, box.getButtonTintList().getColorForState(checked, 0));
        assertEquals(0xFF757575, box.getButtonTintList().getColorForState(unchecked, 0));
        box.setUseMaterialThemeColors(false);
        // Switching the theme colours off clears the tint rather than keeping the last list.
        assertNull(box.getButtonTintList());
    }

    @Test
    public void scrimFadesOutAndItemsFollowTheAnimatedAlpha() {
        DrawerLayout drawer = new DrawerLayout(RuntimeEnvironment.getApplication(), null);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A null interpolator makes the animator linear, so the animated value equals the fraction
        // set below.
        animator.setInterpolator(null);
        // Each step is {fraction, expected scrim alpha}, and the scrim stays black while only its
        // alpha changes. At 0.5, half of 0x99 (153) is 76.5, and the expected 0x4D is 77, so the
        // listener rounds rather than truncates.
        float[][] steps = {{0f, 0x99}, {0.5f, 0x4D}, {1f, 0}};
        for (float[] step : steps) {
            animator.setCurrentFraction(step[0]);
            new AnimationUpdateListener(0, drawer).onAnimationUpdate(animator);
            assertEquals((int) step[1] << 24, drawer.scrimColor);
        }

        View view = new View(RuntimeEnvironment.getApplication());
        animator.setCurrentFraction(0.25f);
        // Index 1 applies the animated value to the item's view as its alpha, giving 0.25 here.
        new AnimationUpdateListener(1, new FadingItem(view)).onAnimationUpdate(animator);
        assertEquals(0.25f, view.getAlpha(), 0.001f);
    }

    @Test
    public void emojiLoadReportsThatNoFontProviderIsInstalled() throws Exception {
        CompletableFuture<Throwable> outcome = new CompletableFuture<>();
        new DispatchHolder(RuntimeEnvironment.getApplication()).load(new LoadCallback() {
            public void onLoaded(String providerPackage) {
                outcome.complete(null);
            }

            public void onFailed(Throwable error) {
                outcome.complete(error);
            }
        });
        // Robolectric's package manager lists no emoji font provider, so the failure carries
        // FontLoadTask's "not available" message. The 10-second bound keeps the test from hanging
        // on the background thread.
        assertTrue(outcome.get(10, TimeUnit.SECONDS).getMessage().contains("not available"));
    }
}
