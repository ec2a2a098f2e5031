/*
 * Single callback fired when the user cancels the privacy policy dialog.
 */
package unnamed;

/**
 * 隐私政策弹窗的回调（接入方在 {@code SceneAdParams} 中设置）
 */
public interface PrivacyPolicyListener {

    void onPrivacyPolicyCancelled();
}
