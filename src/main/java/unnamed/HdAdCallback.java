package unnamed;

public interface HdAdCallback {
    void onSuccess(AdLoadResult params);

    void onError(AdLoadResult params);
}
