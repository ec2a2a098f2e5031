/*
 * Hosts a SceneWebFragment filling the content view, loads the url taken from the launching
 * intent, and lets the page go back before the activity closes.
 */
package com.xm.ark.support.functions.sign_fuli;

import android.os.Bundle;

import com.xm.ark.adcore.web.SceneWebFragment;
import com.xm.ark.base.BaseActivity;
import com.obraren.step_obraren.StringDecoderUtil;

/**
 * 签到福利页：在 SceneWebFragment 里打开福利网页
 */
public class SceneSdkSignFuliActivity extends BaseActivity {

    private SceneWebFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, so a recreated activity replaces any restored fragment with a
        // fresh one.
        fragment = SceneWebFragment.newInstance();
        fragment.setWebUrl(getIntent().getStringExtra(StringDecoderUtil.decodeString("")));
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first and returns true when it consumed the press; otherwise
        // the activity goes back as usual.
        if (fragment != null && fragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
