package app.gms;

// A binder that hands out a block of bytes (AccountAccessorStub).
public interface ByteDataProvider {
}
