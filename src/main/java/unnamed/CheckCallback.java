package unnamed;

/**
 * 结果检查回调
 */
public interface CheckCallback {

	void onCheck(boolean passed);
}
