package app.view;

// Window insets support for this API level and up.
public class CompatImplBase {
}
