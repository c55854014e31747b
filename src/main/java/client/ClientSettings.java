package client;

// Who the client is: the name it binds under.
public final class ClientSettings {
    public final String clientName;

    /**
     * ApiClient passes the app's package name as the client name.
     */
    public ClientSettings(String clientName) {
        this.clientName = clientName;
    }
}
