package unnamed;

public interface BooleanCallback {
    /**
     * 完成时的回调
     * @param aBoolean 结果
     */
    void onComplete(boolean aBoolean);
}
