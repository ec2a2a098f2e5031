/*
 * Draws a gauge-style panel over an inflated layout that holds a pointer image: a 270-degree track
 * arc and a progress arc, with both animated toward a target fraction. setCurScale maps its input
 * onto a fraction from 0.01 to 1 and loads it into a repeating 200 ms ValueAnimator. Each update
 * of that animator stores the fraction and redraws the progress arc. Each repeat rotates the
 * pointer by 270 degrees times the change in fraction, then makes the new target the start. Layout
 * records the size and starts the animator; reset, stopAnimation and detachment pause or cancel
 * it.
 */
package com.zensaza.traffic.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.zensaza.traffic.R;
import com.obraren.step_obraren.StringDecoderUtil;

public class SpeedPanel extends RelativeLayout {
    private Paint borderPaint;

    private Paint progressPaint;

    private Paint trackPaint;

    private Paint textPaint;

    private ImageView pointerView;
    //是否重复
    private boolean animationRepeated;

    /**
     * Runs forever in REVERSE mode on a 200 ms cycle; its end values are rewritten by setCurScale
     * and by the repeat listener.
     */
    private ValueAnimator scaleAnimator;

    private float startScale;

    private float targetScale;
    //动画进度
    private float animatedProgress;

    private float pointerRotation;

    private final float initialRotation = 152.f;

    private Context context;

    /**
     * This delegates to the three-argument constructor, which already inflates the layout and
     * builds the paints.
     */
    public SpeedPanel(Context context) {
        this(context,null,0);
        this.context = context;
    }

    public SpeedPanel(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public SpeedPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
        initView();
        // Both scales are still 0 here, so the animator starts as a flat 0 to 0 run until
        // setCurScale supplies a target.
        initAnimator();
        // A ViewGroup skips its own drawing by default; clearing that flag lets draw() run, so the
        // arcs appear.
        setWillNotDraw(false);
    }

    private void onScaleUpdate(ValueAnimator animation) {
        animatedProgress = (Float) animation.getAnimatedValue();
        invalidate();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.speed_panel_view,this,true);
        pointerView = findViewById(R.id.iv_pointer);
    }

    @SuppressLint("NewApi")
    private void drawTrack(Canvas canvas) {
        if (trackPaint != null)
            drawArcWithSweep(canvas,trackPaint,270.0f);
        if (borderPaint != null)
        canvas.drawArc(0.0f, 0.0f, viewWidth,viewHeight,135.0f,270.f,false,borderPaint);
    }

    //指针动画
    private void animatePointer() {
        pointerRotation = pointerView.getRotation();
        // Example: a move from 0.2 to 0.5 gives 270 × 0.3 = 81 degrees, added to the pointer's
        // live rotation so successive moves stack.
        float targetRotation = 270.0f * (targetScale - startScale);
        if (targetRotation != 0.0f){
            ObjectAnimator rotate = ObjectAnimator.ofFloat(pointerView, StringDecoderUtil.decodeString("X1ZNUUVRV1k="),pointerRotation,pointerRotation + targetRotation);
            rotate.setDuration(200);
            rotate.start();
        }
    }

    private void drawProgress(Canvas canvas) {
        // The sweep scales 270 degrees by the fraction, so 0.5 gives 135 degrees; a fraction of
        // exactly 0 draws nothing.
        if (progressPaint != null && animatedProgress != 0.0f)
        drawArcWithSweep(canvas,progressPaint,270.f * animatedProgress);
    }

    private void initPaints() {
        trackPaint = new Paint();
        trackPaint.setColor(0xfff3f4f8);
        trackPaint.setStrokeWidth(SizeUtils.dp2px(12));
        trackPaint.setDither(true);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setPathEffect(new CornerPathEffect(200));

        progressPaint = new Paint();
        progressPaint.setColor(0xff7698f7);
        progressPaint.setStrokeWidth(SizeUtils.dp2px(12));
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setPathEffect(new CornerPathEffect(200));

        textPaint = new Paint();
        textPaint.setColor(Color.RED);
        textPaint.setTextSize(SizeUtils.sp2px(12));
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
    }



    @SuppressLint("NewApi")
    private void drawArcWithSweep(Canvas canvas, Paint paint, float sweep) {
        // The inset is 50 raw pixels per side, not density-scaled; for example, a 400×400 panel
        // draws within the oval from 50 to 350.
        float edge = 32 + 18;
        canvas.drawArc(edge,edge,viewWidth - edge,viewHeight - edge,135.f,sweep,false,paint);
    }

    private void initAnimator() {
        scaleAnimator = ValueAnimator.ofFloat(startScale, targetScale);
        scaleAnimator.setInterpolator(new DecelerateInterpolator());
        scaleAnimator.setDuration(200);
        scaleAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimator.addUpdateListener((animation) ->{
            onScaleUpdate(animation);
        });

        scaleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // The order matters: animatePointer must read the old startScale before it is
                // overwritten, or the delta would be 0. Flattening the values to target-target
                // keeps the reverse legs from pulling the arc back, and setting the flag lets
                // setCurScale accept the next value.
                animationRepeated = true;
                animatePointer();
                startScale = targetScale;
                scaleAnimator.setFloatValues(targetScale, targetScale);
            }
        });
    }

    private int viewWidth;
    private int viewHeight;



    /**
     * Invoked by a parent ViewGroup to have a child view draw itself.
     *
     * @param canvas
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        drawTrack(canvas);
        drawProgress(canvas);
    }

    public void reset() {
        if (pointerView != null){
            pointerView.setAnimation(null);
            pointerView.setRotation(initialRotation);
            pointerRotation = 0.f;
        }
        // The animator is paused rather than cancelled, so the isPaused check in setCurScale can
        // start it again.
        scaleAnimator.pause();
        animatedProgress = startScale = targetScale = 0.f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scaleAnimator.cancel();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        viewWidth = getRight() - getLeft();
        viewHeight = getBottom() - getTop();

        scaleAnimator.start();
    }

    /**
     * 停止动画
     */
    public void stopAnimation(){
        if (scaleAnimator != null) {
            scaleAnimator.pause();
        }
        if (pointerView != null) {
            pointerView.setAnimation(null);
        }
    }

    public void setCurScale(float scale) {
        if (scaleAnimator == null)
            return;
        if (scaleAnimator.isPaused())
            scaleAnimator.start();
        // New values are ignored until the animator has repeated since the last accepted one, so
        // at most one target is taken per 200 ms cycle; this includes the very first call after
        // layout.
        if (!animationRepeated)
            return;
        // The move starts from the previous target. The input is then clamped: below 1 gives 0.01,
        // above 100 gives 1.0, otherwise scale/100. For example, 42 gives 0.42, 0.5 gives 0.01 and
        // 250 gives 1.0.
        startScale = targetScale;
        //最小值
        if (scale < 1.0f) {
            targetScale = 0.01f;
        } else if (scale > 100.f) {
            targetScale = 1.0f;
        } else {
            targetScale = scale / 100.f;
        }


        scaleAnimator.setFloatValues(startScale, targetScale);
        // The new target is reached on the animator's next cycle; the closed gate keeps later
        // calls out until onAnimationRepeat reopens it.
        animationRepeated = false;
    }
}
