/*
 * Shell activity that resolves a route path from its intent through ARouter and shows the Fragment
 * found as the whole content. It lets that fragment handle back presses before the default. A
 * route that gives anything other than a Fragment closes the page at once.
 */
package com.xm.wifi.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xm.wifi.fragment.BaseBindingFragment;
import com.xm.wifi.fragment.BaseFragment;

/**
 * 承载路由页面的壳：按 Intent 中的路由地址取出 Fragment 并展示
 */
public class ARouterShellActivity extends AppCompatActivity {
    /**
     * Intent extra key under which callers pass the route path.
     */
    public static final String EXTRA_PATH = "path";

    // 当前展示的页面，用于统计
    public static String currentPage = "";

    private Fragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // navigation(this) returns whatever the route builds; anything that is not a Fragment
        // sends control to the finish branch.
        Object page = ARouter.getInstance().build(getIntent().getStringExtra(EXTRA_PATH)).navigation(this);
        if (page instanceof Fragment) {
            fragment = (Fragment) page;
            // Replacing into android.R.id.content puts the fragment in the window's content area,
            // so the activity needs no layout of its own.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // A true result means the fragment consumed the press and the activity stays open. The two
        // checks cover the two base fragment types in turn.
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
            return;
        }
        if (fragment instanceof BaseBindingFragment && ((BaseBindingFragment<?>) fragment).onBackPressed()) {
            return;
        }
        // Reached only when no fragment handled the press, including when none was shown.
        super.onBackPressed();
    }
}
