/*
 * Draws a half-ring fan-speed selector with three levels over four stops, at the left end, the two
 * 60-degree points and the right end. It also shows mode, temperature and unit text and speed,
 * plus and minus icons, and maps taps to levels and listener callbacks. onMeasure stores the spec
 * size, onDraw derives centre, radius and icon bitmaps into fields, and onTouchEvent reads them,
 * so hit-testing works only after a draw. There is no level setter: level starts at 0 with nothing
 * highlighted and only ring taps change it.
 */
package com.lorbeDor.client.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorbeDor.client.R;

/**
 * 红外控制view
 */
public class AirIrConditionView extends View {

    private float centerX;
    private float centerY;
    private Paint circlePaint;
    private Paint circleSelectPaint;
    private Paint smallCirclePaint;
    private Paint bigCirclePaint;
    private Paint smallCircleSelectPaint;
    private Paint modePaint;
    private Paint tempPaint;
    private Paint unitPaint;
    private Paint bitmapPaint;
    private Paint speedPaint;
    /**
     * Margin from the edges: radius is width/2 - offset, and the end stops and speed icon are
     * placed at x = offset and width - offset.
     */
    private int offset = 100;
    private float radius;
    private int width;
    private int height;
    private int circlePaintWidth = 8;
    /**
     * 1 to 3 end the highlight at the left 60-degree stop, the right 60-degree stop and the right
     * end; 0 draws none.
     */
    private int level = 0;
    private String temp = "";
    private String mode = "";
    /**
     * Decoded afresh on every onDraw; onTouchEvent's plus and minus hit areas use the addBitmap
     * and subBitmap sizes, which stay unset until the first draw.
     */
    private Bitmap speedBitmap;
    private Bitmap addBitmap;
    private Bitmap subBitmap;
    private OnAirIrClickListener onAirIrClickListener;
    private boolean touchEnable = true;

    public AirIrConditionView(Context context) {
        this(context, null);
    }

    public AirIrConditionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirIrConditionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnAirIrClickListener(OnAirIrClickListener onAirIrClickListener) {
        this.onAirIrClickListener = onAirIrClickListener;
    }

    /**
     * Paints are built once here and reused by every draw. circlePaintWidth also feeds the label
     * positions in onDraw.
     */
    private void init() {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#eeeeee"));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(circlePaintWidth);

        circleSelectPaint =  new Paint(Paint.ANTI_ALIAS_FLAG);
        circleSelectPaint.setColor(Color.parseColor("#aecaf1"));
        circleSelectPaint.setStyle(Paint.Style.STROKE);
        circleSelectPaint.setStrokeWidth(8);

        smallCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallCirclePaint.setColor(Color.parseColor("#cccccc"));
        smallCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        smallCirclePaint.setStrokeWidth(3);

        smallCircleSelectPaint =  new Paint(Paint.ANTI_ALIAS_FLAG);
        smallCircleSelectPaint.setColor(Color.parseColor("#2178fb"));
        smallCircleSelectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        smallCircleSelectPaint.setStrokeWidth(3);

        bigCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bigCirclePaint.setColor(Color.parseColor("#2178fb"));
        bigCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bigCirclePaint.setStrokeWidth(8);


        modePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        modePaint.setColor(Color.parseColor("#cccccc"));
        modePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        modePaint.setTextSize(30);

        tempPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tempPaint.setColor(Color.parseColor("#333333"));
        tempPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tempPaint.setTextSize(36);

        unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitPaint.setColor(Color.parseColor("#cccccc"));
        unitPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        unitPaint.setTextSize(30);

        speedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        speedPaint.setColor(Color.parseColor("#cccccc"));
        speedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        speedPaint.setTextSize(24);

        bitmapPaint =  new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Drawing and hit-testing use these spec sizes, not getWidth()/getHeight().
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }


    /**
     * Only stores the text and requests a redraw; no listener is called.
     */
    public void setTemp(String temp) {
        this.temp = temp;
        invalidate();
    }

    public void setMode(String mode) {
        this.mode = mode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With width = height = 800, centerX = centerY = 400 and radius = 300; the halves use
        // integer division.
        centerX = width / 2;
        centerY = height / 2;
        radius = width / 2 - offset;
        RectF rectF = new RectF(centerX-radius,centerY-radius,centerX+radius,centerY+radius);
        canvas.drawArc(rectF,-180,180,false,circlePaint);
        canvas.drawCircle(offset, centerY, 3, smallCirclePaint);
        // cos60 = 0.5 and sin60 ≈ 0.866, so in the 800 example the 60-degree stops sit at about
        // (250, 140.2) and (550, 140.2).
        canvas.drawCircle((float) (centerX - radius * Math.cos(Math.toRadians(60))),
                (float) (centerY - radius * Math.sin(Math.toRadians(60))), 3f, smallCirclePaint);
        canvas.drawCircle((float) (centerX + radius * Math.cos(Math.toRadians(60))),
                (float) (centerY - radius * Math.sin(Math.toRadians(60))), 3f, smallCirclePaint);
        canvas.drawCircle(width - offset, centerY, 3, smallCirclePaint);
        // The outer labels are offset from the 45-degree points, not the 60-degree stops, starting
        // near (29.9, 279.9) and (712.1, 279.9) in the 800 example; the middle label is centred
        // with modePaint at a fixed baseline y = 80, whatever the height.
        canvas.drawText("小风",(float) (centerX - radius * Math.cos(Math.toRadians(45)) - 1.5 * offset  - circlePaintWidth ),
                (float) (centerY - radius * Math.sin(Math.toRadians(45)) + offset - circlePaintWidth), speedPaint);
        canvas.drawText("中风", centerX - modePaint.measureText("中风") / 2, 80, modePaint);
        canvas.drawText("大风",(float) (centerX + radius * Math.cos(Math.toRadians(45)) + offset), (float) (centerY - radius * Math.sin(Math.toRadians(45)) + offset - circlePaintWidth), speedPaint);
        // Sweeps of 60, 120 and 180 degrees end exactly on the left 60-degree stop, the right
        // 60-degree stop and the right end, which is drawn with bigCirclePaint over the stops
        // already recoloured.
        if (level == 1) {
            canvas.drawArc(rectF,-180,60,false,circleSelectPaint);
            canvas.drawCircle(offset, centerY, 3, smallCircleSelectPaint);
            canvas.drawCircle((float) (centerX - radius * Math.cos(Math.toRadians(60))),
                    (float) (centerY - radius * Math.sin(Math.toRadians(60))), 3f, bigCirclePaint);
        } else if (level == 2) {
            canvas.drawArc(rectF,-180,120,false,circleSelectPaint);
            canvas.drawCircle(offset, centerY, 3, smallCircleSelectPaint);
            canvas.drawCircle((float) (centerX - radius * Math.cos(Math.toRadians(60))),
                    (float) (centerY - radius * Math.sin(Math.toRadians(60))), 3f, smallCircleSelectPaint);
            canvas.drawCircle((float) (centerX + radius * Math.cos(Math.toRadians(60))),
                    (float) (centerY - radius * Math.sin(Math.toRadians(60))), 3f, bigCirclePaint);
        } else if (level == 3) {
            canvas.drawArc(rectF,-180,180,false,circleSelectPaint);
            canvas.drawCircle(offset, centerY, 3, smallCircleSelectPaint);
            canvas.drawCircle((float) (centerX - radius * Math.cos(Math.toRadians(60))),
                    (float) (centerY - radius * Math.sin(Math.toRadians(60))), 3f, smallCircleSelectPaint);
            canvas.drawCircle((float) (centerX + radius * Math.cos(Math.toRadians(60))),
                    (float) (centerY - radius * Math.sin(Math.toRadians(60))), 3f, smallCircleSelectPaint);
            canvas.drawCircle(width - offset, centerY, 3f, bigCirclePaint);
        }
        // Each text is centred by shifting left half its measured width, with baselines at centerY
        // - 100, centerY - 50 and centerY.
        canvas.drawText(mode, centerX - modePaint.measureText(mode) / 2, centerY - 100, modePaint);
        canvas.drawText(temp, centerX-tempPaint.measureText(temp)/2, centerY - 50, tempPaint);
        canvas.drawText("℃", centerX-unitPaint.measureText("℃")/2, centerY, unitPaint);
        // onTouchEvent repeats these icon offsets, so moving an icon here needs the same change
        // there.
        speedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.device_detail_air_speed);
        canvas.drawBitmap(speedBitmap, 1 * offset - speedBitmap.getWidth()/2, 1 * (centerY + 10), bitmapPaint);
        addBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.device_detail_air_add);
        canvas.drawBitmap(addBitmap, 1 * (centerX+70), 1 * (centerY-70), bitmapPaint);
        subBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.device_detail_air_sub);
        canvas.drawBitmap(subBitmap, 1 * (centerX-80),  1*(centerY-65), bitmapPaint);
        super.onDraw(canvas);
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) {
            // Claims the event so it is ignored rather than passed to a parent.
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        double distance;
        double angle;
        // atan2 gets (dx, dy), so after the ±90 shift the upper half reads 0 at the left end, -90
        // just left of the top, 90 just right of it and 0 at the right end. The left 60-degree
        // stop gives atan2(-150, -259.8) = -150, plus 90 is -60.
        distance = Math.sqrt((x -centerX) * (x -centerX) + (y-centerY) * (y-centerY));
        if (x < centerX) {
            angle = Math.atan2((x-centerX), (y-centerY)) * 180 / Math.PI + 90;
        } else {
            angle = Math.atan2((x-centerX), (y-centerY)) * 180 / Math.PI - 90;
        }
        // Only touches above centerY count, which clips the icons' hit areas to their upper parts.
        if (x >= 0 && x < width && y >= 0 && y < centerY) {
            // With radius 300 the ring band is a distance of 270 to 330 from the centre.
            if (distance <= radius + 30 && distance >= radius - 30) {// 点击选择风速
                // Branches are tried in order, so angles from -60 to -59 take level 1 and level 2
                // covers [-90, -60) and [60, 90], the top between the 60-degree stops; (0, 60)
                // runs from the right 60-degree stop to the right end. A touch at x = centerX gets
                // 90 and so level 2.
                if (angle >= -60 && angle <= 0) {
                    level = 1;
                    invalidate();
                    if (onAirIrClickListener != null) {
                        onAirIrClickListener.onSmall();
                    }
                } else if ((angle >= -90 && angle <= -59) || (angle <=90 && angle >= 60)){
                    level = 2;
                    invalidate();
                    if (onAirIrClickListener != null) {
                        onAirIrClickListener.onMid();
                    }
                } else if (angle < 60 && angle > 0) {
                    level = 3;
                    invalidate();
                    if (onAirIrClickListener != null) {
                        onAirIrClickListener.onBig();
                    }
                }
            }
            // Hit areas use the bitmap sizes from the last onDraw; each icon check runs on its own
            // for every event action.
            if (x >= centerX - 80 && x <= centerX - 80 + subBitmap.getWidth() && y >= centerY - 65 && y <= centerY - 65 + subBitmap.getHeight()) {// 减温度
                if (onAirIrClickListener != null) {
                    onAirIrClickListener.onSubTemp();
                }
            }
            if (x >= centerX + 70 && x <= centerX + 70 + addBitmap.getWidth() && y >= centerY - 70 && y <= centerY - 70 + addBitmap.getHeight()) {// 加温度
                if (onAirIrClickListener != null) {
                    onAirIrClickListener.onBigTemp();
                }
            }
        }

        // The result of View.onTouchEvent decides whether the rest of the gesture is delivered; a
        // view that is not clickable returns false on the down event.
        return super.onTouchEvent(event);
    }

    /**
     * onSubTemp and onBigTemp answer the minus and plus icons; onSmall, onMid and onBig answer
     * ring levels 1 to 3.
     */
    public interface OnAirIrClickListener {
        void onSubTemp();
        void onBigTemp();
        void onSmall();
        void onMid();
        void onBig();
    }

}
