package unnamed;

public interface StatusCallback {
    void onResult(boolean success, String message);
}
