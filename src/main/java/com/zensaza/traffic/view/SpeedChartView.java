/*
 * Draws download and upload speeds as two polylines across the full width of the view. Both lines
 * share one vertical scale, set by the largest value in either series. setData copies the lists
 * and requests a redraw. onDraw finds the shared maximum and then draws each series in its own
 * colour.
 */
package com.zensaza.traffic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 测速结果的折线图：下载与上传速度（Mbps）
 */
public class SpeedChartView extends View {
    private final Paint downloadPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint uploadPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Float> downloadSpeeds = new ArrayList<>();
    private List<Float> uploadSpeeds = new ArrayList<>();

    public SpeedChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        downloadPaint.setStyle(Paint.Style.STROKE);
        downloadPaint.setStrokeWidth(4);
        downloadPaint.setColor(0xff7698f7);
        uploadPaint.setStyle(Paint.Style.STROKE);
        uploadPaint.setStrokeWidth(4);
        uploadPaint.setColor(0xfff7a576);
    }

    public void setData(List<Float> downloadSpeeds, List<Float> uploadSpeeds) {
        // The copies keep later changes to the caller's lists from showing until setData is called
        // again.
        this.downloadSpeeds = new ArrayList<>(downloadSpeeds);
        this.uploadSpeeds = new ArrayList<>(uploadSpeeds);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Starting at 1 means the divisor is never below 1, so all-zero data draws flat lines
        // along the bottom edge instead of dividing by zero.
        float max = 1;
        for (Float speed : downloadSpeeds) {
            max = Math.max(max, speed);
        }
        for (Float speed : uploadSpeeds) {
            max = Math.max(max, speed);
        }
        drawLine(canvas, downloadSpeeds, max, downloadPaint);
        drawLine(canvas, uploadSpeeds, max, uploadPaint);
    }

    private void drawLine(Canvas canvas, List<Float> speeds, float max, Paint paint) {
        // A single point cannot form a line, and size 1 would make the step divide by zero.
        if (speeds.size() < 2) {
            return;
        }
        Path path = new Path();
        // Points are evenly spaced, with the first at x 0 and the last at the right edge; e.g. 5
        // points on 400 px gives a step of 100.
        float step = getWidth() / (float) (speeds.size() - 1);
        for (int i = 0; i < speeds.size(); i++) {
            // The y axis is flipped because canvas y grows downward: max maps to the top, 0 to the
            // bottom; e.g. 30 of max 60 on a 200 px view gives y 100.
            float y = getHeight() - speeds.get(i) / max * getHeight();
            if (i == 0) {
                path.moveTo(0, y);
            } else {
                path.lineTo(i * step, y);
            }
        }
        canvas.drawPath(path, paint);
    }
}
