/*
 * Account screen fragment that sends the typed credentials to LoginPresenter and a logout press to
 * SettingPresenter, and reacts through the LoginView and SettingCallback methods it implements.
 * Both presenters are created with the view in onCreateView and destroyed in onDestroyView, so
 * each view instance gets its own pair. The two edit fields are shared between the click handlers
 * and the callbacks that clear them.
 */
package com.quavafen.stepaward.module.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.stepaward.base.utils.ToastUtil;
import com.quavafen.stepaward.module.login.LoginPresenter;
import com.quavafen.stepaward.module.setting.SettingCallback;
import com.quavafen.stepaward.module.setting.SettingPresenter;

import unnamed.LoginView;

/** The "mine" tab (native page 3 or 119): account login and logout. */
public class MineFrag extends BaseFragment implements LoginView, SettingCallback {
    private LoginPresenter loginPresenter;
    private SettingPresenter settingPresenter;
    private EditText accountView;
    private EditText passwordView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        loginPresenter = new LoginPresenter(requireContext(), this);
        settingPresenter = new SettingPresenter(requireContext(), this);
        accountView = view.findViewById(R.id.mine_account);
        passwordView = view.findViewById(R.id.mine_password);
        // Only the account and password come from the screen, read when the button is pressed; the
        // other three arguments are passed as null.
        view.findViewById(R.id.mine_login).setOnClickListener(v -> loginPresenter.submitLogin(null, null,
                accountView.getText().toString(), passwordView.getText().toString(), null));
        // The logout button only calls refreshSettings; the fields are cleared later in
        // onSettingsChanged, not here.
        view.findViewById(R.id.mine_logout).setOnClickListener(v -> settingPresenter.refreshSettings());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the creation in onCreateView, so a view built again gets new presenters instead
        // of reusing destroyed ones.
        loginPresenter.destroy();
        settingPresenter.destroy();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onLoginSuccess() {
        // Clears only the password and keeps the account text in place.
        passwordView.setText("");
    }

    @Override
    public void onLoginFailure(String message) {
        ToastUtil.showToast(getContext(), message);
    }

    @Override
    public void onSettingsChanged() {
        accountView.setText("");
        passwordView.setText("");
    }
}
