// Stand-in for AndroidX's null-check helper (short name h_2).
package androidx.activity;

public final class h_2 {
    public static void i(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
