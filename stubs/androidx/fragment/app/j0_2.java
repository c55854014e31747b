// Stand-in for Play services' Api.ClientKey (short name j0_2): identifies an API's client.
package androidx.fragment.app;

public final class j0_2 {
}
