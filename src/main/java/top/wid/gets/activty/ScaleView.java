/*
 * A vertical ruler view with a draggable red indicator and a centimetre reading. onDraw paints 101
 * white ticks down from the top: a long line with a number every ten ticks, a medium line every
 * five and a short line otherwise. It then draws the indicator at indicatorMarginRuler, which
 * onTouchEvent updates as the user drags. The reading turns the indicator's y into units of 180
 * px, the length of ten ticks, and rounds it to one decimal. All sizes are fixed pixel values in
 * fields and are not scaled by screen density.
 */
package top.wid.gets.activty;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ScaleView extends View {

    /**
     * 画刻度线、刻度单位文本、指示线的画笔
     */
    private Paint strokePaint, textPaint, indicatorPaint;

    /**
     * 标尺上下两端边距
     */
    private float marginRuler = 10;

    /**
     * 标尺刻度总个数
     */
    private int tickEnd = 101;

    /**
     * 标尺刻度初始值
     */
    private int tickStart = 0;

    /**
     * 是否正在触摸屏幕
     */
    private boolean isTouching;

    /**
     * 指示灯在Y轴上的坐标值
     */
    private float indicatorMarginRuler = marginRuler;

    /**
     * 整刻度线距离起始线距离
     */
    private float lineLongWidth = 62;

    /**
     * 半刻度线距离起始线距离
     */
    private float lineMidWidth = 54;

    /**
     * 短线距离起始线距离
     */
    private float lineSmallWidth = 38;

    /**
     * 文本距离最长线距离
     */
    private float textMargin = 10;

    /**
     * 刻度线粗细
     */
    private float strokeWidth = 4.0f;

    /**
     * 标尺每刻度距离
     */
    private float space = 18;

    /**
     * 线条起始位切开始绘制的位置
     */
    private float startX = marginRuler;
    private float startY = marginRuler;

    public ScaleView(Context context) {
        super(context);
        init();
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(2.0f);
        textPaint.setTextSize(48);

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        indicatorPaint.setColor(Color.RED);
        indicatorPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Returns the given size for AT_MOST and EXACTLY, and Integer.MAX_VALUE when the parent sets
     * no limit. measureWidth applies the same rule to the width.
     */
    private int measureHeight(int measureSpec) {
        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specModel) {
            case MeasureSpec.AT_MOST:
                //当前最大尺寸
                specSize = Math.min(Integer.MAX_VALUE, specSize);
                break;
            case MeasureSpec.EXACTLY:// 确定尺寸大小
                break;
            default:
                specSize = Integer.MAX_VALUE;
                break;
        }
        return specSize;
    }

    private int measureWidth(int measureSpec) {
        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specModel) {
            case MeasureSpec.AT_MOST:
                //当前最大尺寸
                specSize = Math.min(Integer.MAX_VALUE, specSize);
                break;
            case MeasureSpec.EXACTLY:// 确定尺寸大小
                break;
            default:
                specSize = Integer.MAX_VALUE;
                break;
        }
        return specSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();

        // Ticks 0 to 100 are drawn, each 18 px below the one before via translate, so tick i sits
        // at y = 10 + 18 * i and the ruler spans 1800 px. save and restore undo the shift before
        // the indicator is drawn.
        for (int i = tickStart; i < tickEnd; i++) {
            // 每10个绘制一次文本
            if (i % 10 == 0) {
                canvas.drawLine(
                        startX,
                        startY,
                        startX + lineLongWidth,
                        startY,
                        strokePaint
                );
                // Labels run from 0 to 10, one per ten ticks. The label is drawn in the translated
                // canvas, so it moves down together with its line.
                String mCurrentText = "" + (i / 10);
                Rect mTextBounds = new Rect();

                float textWidth = textPaint.measureText(mCurrentText); //字符串
                textPaint.getTextBounds(mCurrentText, 0, mCurrentText.length(), mTextBounds);

                canvas.drawText(mCurrentText,
                        (startX + lineLongWidth) + mTextBounds.height() - textMargin,
                        (textWidth / 2) + 20,
                        textPaint);
            } else if (i % 5 == 0) { // 每5个刻度画一个长线
                canvas.drawLine(
                        startX,
                        startY,
                        startX + lineMidWidth,
                        startY,
                        strokePaint
                );
            } else { // 每一个刻度画一个短线
                canvas.drawLine(
                        startX,
                        startY,
                        startX + lineSmallWidth,
                        startY,
                        strokePaint
                );
            }
            canvas.translate(0, space);
        }
        canvas.restore();
        // 指示线及读数
        float y1 = indicatorMarginRuler;

        // The indicator is drawn in untranslated coordinates at the last touch height, with a dot
        // of radius 10 centred at x = 160.
        canvas.drawLine(0, y1, 160, y1, indicatorPaint);
        canvas.drawCircle(startX + 150 + 10, y1, 10, indicatorPaint);

        // Ten ticks of 18 px make 180 px per unit, rounded HALF_UP. For example, y1 = 378 gives
        // (378 - 18) / 180 = 2.0.
        BigDecimal bigDecimal = new BigDecimal((y1 - space) / 180);
        BigDecimal bigDecimal1 = bigDecimal.setScale(1, RoundingMode.HALF_UP);

        textPaint.setTextSize(48);
        // The reading is always drawn at (200, 500), wherever the indicator is.
        canvas.drawText(bigDecimal1.floatValue() + "cm", 200, 500, textPaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Replaces the size that super.onMeasure set. In a parent that sets no limit, the view
        // asks for Integer.MAX_VALUE.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN returns true so the view keeps getting the gesture's MOVE events. Each move
        // sets the indicator to the touch y minus the 10 px margin and redraws. Example: touching
        // y = 200 puts the indicator at 190, the long line of label 1, which reads (190 - 18) /
        // 180 = 0.956 and shows as 1.0cm.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下
                isTouching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isTouching) {
                    return false;
                }
                indicatorMarginRuler = event.getY() - marginRuler;
                invalidate();
                break;
        }
        return true;
    }
}
