package com.xm.wifi.safedetect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.quavafen.stepaward.base.utils.ext.StateCheckKt;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.databinding.FragmentSafeDetectBinding;
import com.xm.wifi.fragment.BaseBindingFragment;
import com.xm.wifi.safedetect.data.DetectListAdapter;
import com.obraren.step_obraren.StringDecoderUtil;
import com.obraren.tool.utils.ThreadUtils2;
import com.rn.ark.utils.StatisticsTracker;

@Route(path = "/wifi/SafetyDetectFragment")
public class SafeDetectFragment extends BaseBindingFragment<FragmentSafeDetectBinding> implements DetectListAdapter.ProgressListener {
    private SafeDetectViewModel viewModel;

    @Override
    public boolean onBackPressed() {
        if (!skipBackConfirm) {
            StatisticsTracker.trackEvent(ARouterShellActivity.currentPage, StringDecoderUtil.decodeString(""));
        } else {
            skipBackConfirm = false;
        }
        return super.onBackPressed();
    }

    @Override
    public void onPageHidden() {}

    @Override
    protected void onPageLeave() {
    }

    @Override
    protected FragmentSafeDetectBinding inflateBinding(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return FragmentSafeDetectBinding.inflate(inflater);
    }

    public static boolean skipBackConfirm = false;

    @Override
    protected void initData() {
    }

    private void showPreloadedAd() {
        viewModel.showResultAd();
    }

    private void onScanStateChanged(Boolean close) {
        if (close) {
            binding.adPendingLayout.setVisibility(View.GONE);
            binding.adDoneLayout.setVisibility(View.VISIBLE);
        }
    }

    private void startLoopAnimation() {
        final ObjectAnimator forwardAnimator = ObjectAnimator.ofFloat(binding.firstLoopView, StringDecoderUtil.decodeString(""), 0f, 360f);
        final ObjectAnimator backwardAnimator = ObjectAnimator.ofFloat(binding.secondLoopView, StringDecoderUtil.decodeString(""), 0f, -360f);
        forwardAnimator.setDuration(1000);
        backwardAnimator.setDuration(1000);
        forwardAnimator.setRepeatCount(9);
        backwardAnimator.setRepeatCount(9);
        forwardAnimator.setInterpolator(new LinearInterpolator());
        backwardAnimator.setInterpolator(new LinearInterpolator());
        forwardAnimator.setRepeatMode(ValueAnimator.RESTART);
        backwardAnimator.setRepeatMode(ValueAnimator.RESTART);
        forwardAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.firstLoopView.clearAnimation();
                forwardAnimator.cancel();
                forwardAnimator.removeAllListeners();

                backwardAnimator.cancel();
                backwardAnimator.removeAllListeners();

                binding.secondLoopView.clearAnimation();
                binding.loopLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        forwardAnimator.start();
        backwardAnimator.start();
    }

    @Override
    public void startEnterAnimation() {
        ARouterShellActivity.currentPage = StringDecoderUtil.decodeString("");
        StatisticsTracker.trackScreen(StringDecoderUtil.decodeString(""));
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(500);
        binding.resultLayout.setVisibility(View.VISIBLE);
        binding.detectingLayout.setVisibility(View.GONE);
        if (!StateCheckKt.isAccountReady()) {
            binding.optionalLayout.setVisibility(View.GONE);
        }
        binding.resultLayout.startAnimation(translateAnimation);
        ThreadUtils2.postToMainThreadDelayed(() -> {
            showPreloadedAd();
        }, 800);
    }

    private void initRecyclerView() {
        adapter = new DetectListAdapter(false, this);
        binding.checkListRV.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.checkListRV.setAdapter(adapter);
        binding.checkListRV.setNestedScrollingEnabled(false);
        binding.checkListRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.top = SizeUtils.dp2px(4);
                outRect.bottom = SizeUtils.dp2px(4);
            }
        });
        adapter.setItems(viewModel.getItemSource().getItems());
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        ARouterShellActivity.currentPage = StringDecoderUtil.decodeString("");
        StatisticsTracker.trackScreen(StringDecoderUtil.decodeString(""));
        viewModel = getViewModel(this, SafeDetectViewModel.class);
        viewModel.getAdClosedLiveData().observe(this, this::onScanStateChanged);
        initRecyclerView();
        viewModel.loadAds(binding.adContainer);
        startLoopAnimation();
    }

    private DetectListAdapter adapter;

    @Override
    public void updateProgress(int index, String itemName) {
        RecyclerView.LayoutManager layoutManager = binding.checkListRV.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int lastPos = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        ListScrollController controller = ListScrollController.getInstance().recordLastVisible(lastPos);
        controller.scrollWhenReached(index, binding.checkListRV, adapter.getItems().size());
        binding.currentItemTv.setText(itemName);
    }

}
