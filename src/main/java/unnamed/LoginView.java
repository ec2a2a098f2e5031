/*
 * Contract that a login screen implements so its presenter can report success, or failure with a
 * message.
 */
package unnamed;

/** The screen that LoginPresenter answers: the login went through, or failed with a message. */
public interface LoginView {

    void onLoginSuccess();

    void onLoginFailure(String message);
}
