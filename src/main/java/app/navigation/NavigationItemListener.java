package app.navigation;

// Marks the activity that handles the drawer's items (see DispatchHolder.onMenuItemSelected).
public interface NavigationItemListener {
}
