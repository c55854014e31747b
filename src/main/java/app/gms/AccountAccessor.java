package app.gms;

// IAccountAccessor: gives the account that a client acts for (AccountAccessorProxy).
public interface AccountAccessor {
}
