/*
 * Draws the data as rows around the middle one, with optional curtain, indicator lines and fading,
 * and measures itself to the widest item times the visible row count. A drag shifts the rows and
 * steps currentPosition each time the offset passes half a row, clamped to the data's ends;
 * lifting the finger resets the offset to zero and runs the Runnable listener.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AndroidPicker's WheelView: a vertical wheel that shows its items and reports the one in the middle row. */
public class WheelView extends View {
    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int currentPosition;
    private int visibleItemCount = 5;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private float textSize;
    private float selectedTextSize;
    private boolean selectedTextBold;
    private boolean indicatorEnabled;
    private boolean curtainEnabled;
    private boolean atmosphericEnabled;
    private int curtainColor = 0x11000000;
    private float curtainRadius;
    private int curtainCorner;
    private float scrollOffset;
    private float lastY;
    private Runnable onWheelChanged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        selectedTextSize = textSize;
    }

    public void setData(List<?> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setDefaultPosition(int position) {
        currentPosition = position;
        scrollOffset = 0;
        invalidate();
    }

    /** The middle row, kept within the data. */
    public int getCurrentPosition() {
        return Math.max(0, Math.min(currentPosition, data.size() - 1));
    }

    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(getCurrentPosition());
    }

    public int getItemCount() {
        return data.size();
    }

    /**
     * Takes a plain Runnable that runs on every finger lift, whether or not the row changed; the
     * library's wheel takes an OnWheelChangedListener interface with separate scroll and selection
     * callbacks.
     */
    public void setOnWheelChangedListener(Runnable listener) {
        onWheelChanged = listener;
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count);
        requestLayout();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setTextSize(float size) {
        textSize = size;
        requestLayout();
    }

    public void setSelectedTextSize(float size) {
        selectedTextSize = size;
        requestLayout();
    }

    public void setSelectedTextBold(boolean bold) {
        selectedTextBold = bold;
        invalidate();
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        invalidate();
    }

    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
        invalidate();
    }

    public void setAtmosphericEnabled(boolean enabled) {
        atmosphericEnabled = enabled;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
        invalidate();
    }

    public void setCurtainRadius(float radius) {
        curtainRadius = radius;
        invalidate();
    }

    /** 1 rounds all corners, 2 the top, 3 the bottom, 4 the left and 5 the right side. */
    public void setCurtainCorner(int corner) {
        curtainCorner = corner;
        invalidate();
    }

    private float itemHeight() {
        return Math.max(textSize, selectedTextSize) * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        int width = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        paint.setTextSize(Math.max(textSize, selectedTextSize));
        for (Object item : data) {
            width = Math.max(width, (int) paint.measureText(String.valueOf(item)) + getPaddingLeft() + getPaddingRight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (curtainEnabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(curtainColor);
            rect.set(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2);
            canvas.drawRoundRect(rect, curtainRadius, curtainRadius, paint);
            float r = curtainRadius;
            // Square off the sides that the corner setting leaves straight.
            if (curtainCorner == 0 || curtainCorner == 3 || curtainCorner == 4) canvas.drawRect(rect.right - r, rect.top, rect.right, rect.top + r, paint);
            if (curtainCorner == 0 || curtainCorner == 3 || curtainCorner == 5) canvas.drawRect(rect.left, rect.top, rect.left + r, rect.top + r, paint);
            if (curtainCorner == 0 || curtainCorner == 2 || curtainCorner == 4) canvas.drawRect(rect.right - r, rect.bottom - r, rect.right, rect.bottom, paint);
            if (curtainCorner == 0 || curtainCorner == 2 || curtainCorner == 5) canvas.drawRect(rect.left, rect.bottom - r, rect.left + r, rect.bottom, paint);
        }
        if (indicatorEnabled) {
            paint.setColor(selectedTextColor);
            paint.setStrokeWidth(1);
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        int current = getCurrentPosition();
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = current + i;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            boolean selected = i == 0;
            paint.setColor(selected ? selectedTextColor : textColor);
            paint.setTextSize(selected ? selectedTextSize : textSize);
            paint.setTypeface(selected && selectedTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            if (atmosphericEnabled && !selected) {
                float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * half));
                paint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            }
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(String.valueOf(data.get(position)), centerX, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                currentPosition = getCurrentPosition();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                while (scrollOffset > itemHeight / 2 && currentPosition > 0) {
                    currentPosition--;
                    scrollOffset -= itemHeight;
                }
                while (scrollOffset < -itemHeight / 2 && currentPosition < data.size() - 1) {
                    currentPosition++;
                    scrollOffset += itemHeight;
                }
                scrollOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, scrollOffset));
                invalidate();
                return true;
            // There is no fling in this stub: lifting the finger returns at once to the row under
            // the middle, while the library's wheel keeps scrolling with the fling's velocity
            // before settling.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                performClick();
                if (onWheelChanged != null) {
                    onWheelChanged.run();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
