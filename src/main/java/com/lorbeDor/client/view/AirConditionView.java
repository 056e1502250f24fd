/*
 * Draws a half-ring fan-speed selector with four stops. It also shows mode, temperature and unit
 * text and speed, plus and minus icons, and turns taps into level changes and listener callbacks.
 * onMeasure stores the spec width and height. onDraw derives the centre, radius and decoded icon
 * bitmaps from them and stores these in fields, and onTouchEvent reads the same fields to hit-test
 * the ring and the two temperature icons, so touch handling relies on at least one draw having
 * run. setLevel, setTemp and setMode only store a value and request a redraw; setLevel never calls
 * the listener, while a ring tap both sets level and calls it.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lorbeDor.client.R;

public class AirConditionView extends View {

    private float centerX;
    private float centerY;
    private Paint circlePaint;
    private Paint circleSelectPaint;
    private Paint smallCirclePaint;
    private Paint smallCircleSelectPaint;
    private Paint bigCirclePaint;
    private Paint modePaint;
    private Paint tempPaint;
    private Paint unitPaint;
    private Paint speedPaint;
    private Paint bitmapPaint;
    /**
     * Margin in pixels from the left, right and top edges: radius is width/2 - offset, the end
     * stops sit at x = offset and x = width - offset, and the speed icon and labels are placed
     * from it.
     */
    private int offset = 100;
    private float radius;
    private int width;
    private int height;
    private int circlePaintWidth = 8;
    /**
     * 0, the start value, and anything outside 1 to 4 draw no highlight; 1 to 4 end the highlight
     * at the left 45-degree stop, the top, the right 45-degree stop and the right end.
     */
    private int level = 0;
    private String temp = "";
    private String mode = "";
    /**
     * Replaced by a fresh decode on every onDraw; onTouchEvent takes the plus and minus hit areas
     * from the addBitmap and subBitmap sizes, and both, like radius, stay unset until the first
     * draw.
     */
    private Bitmap speedBitmap;
    private Bitmap addBitmap;
    private Bitmap subBitmap;
    private OnAirClickListener onAirClickListener;
    private boolean touchEnable = true;

    public AirConditionView(Context context) {
        this(context, null);
    }

    public AirConditionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirConditionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnAirClickListener(OnAirClickListener onAirClickListener) {
        this.onAirClickListener = onAirClickListener;
    }

    /**
     * Paints are built once here and reused by every draw. circlePaintWidth also feeds the label
     * positions in onDraw, so changing it moves the labels.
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
        // onDraw and onTouchEvent lay out from these spec sizes rather than
        // getWidth()/getHeight(); with a spec size of 0, radius becomes -offset.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * Changes only the highlight; no listener callback is made, and invalidate() schedules onDraw
     * so arc and dots follow.
     */
    public void setLevel(int level) {
        this.level = level;
        invalidate();
    }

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
        // Integer halves: width 801 gives centerX 400. With width = height = 800, centerX =
        // centerY = 400 and radius = 300, so the arc box spans 100 to 700 on both axes.
        centerX = width / 2;
        centerY = height / 2;
        radius = width / 2 - offset;
        RectF rectF = new RectF(centerX-radius,centerY-radius,centerX+radius,centerY+radius);
        // Starting at -180 and sweeping 180 degrees clockwise traces the upper half from the left
        // end over the top to the right end; this grey track is drawn before the highlight so the
        // highlight paints over it.
        canvas.drawArc(rectF,-180,180,false,circlePaint);
        canvas.drawCircle(offset, centerY, 3, smallCirclePaint);
        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStrokeWidth(4);
        circlePaint.setColor(Color.BLACK);
        canvas.drawCircle((float) (centerX - radius * Math.cos(Math.toRadians(45))),
                (float) (centerY - radius * Math.sin(Math.toRadians(45))), 3f, smallCirclePaint);
        // Labels are offset from the 45-degree points by multiples of offset and circlePaintWidth,
        // with y as the text baseline. In the 800 example the left 45-degree point is about
        // (187.9, 187.9) since 300·cos45 ≈ 212.1, and the four labels start near (29.9, 279.9),
        // (137.9, 179.9), (620.1, 187.9) and (712.1, 279.9).
        canvas.drawText("小风",(float) (centerX - radius * Math.cos(Math.toRadians(45)) - 1.5 * offset  - circlePaintWidth ),
                (float) (centerY - radius * Math.sin(Math.toRadians(45)) + offset - circlePaintWidth), speedPaint);
        // y = offset equals centerY - radius, the arc's top, when height equals width.
        canvas.drawCircle(centerX , offset, 3, smallCirclePaint);
        canvas.drawText("中风",(float) (centerX - radius * Math.cos(Math.toRadians(45))) - offset / 2 ,
                (float) (centerY - radius * Math.sin(Math.toRadians(45)) - circlePaintWidth ), speedPaint);
        canvas.drawCircle((float) (centerX + radius * Math.cos(Math.toRadians(45))), (float) (centerY - radius * Math.sin(Math.toRadians(45))), 3f, smallCirclePaint);
        canvas.drawText("大风",(float) (centerX + radius * Math.cos(Math.toRadians(45))) + circlePaintWidth, (float) (centerY - radius * Math.sin(Math.toRadians(45))), speedPaint);
        canvas.drawCircle(width - offset, centerY, 3, smallCirclePaint);
        canvas.drawText("自动",(float) (centerX + radius * Math.cos(Math.toRadians(45)) + offset), (float) (centerY - radius * Math.sin(Math.toRadians(45)) + offset - circlePaintWidth), speedPaint);
        // Each level extends the highlight by 45 degrees (45, 90, 135, 180), recolours every stop
        // it passes and draws the stop it ends on with bigCirclePaint; all stops use radius 3, so
        // the end stop differs only by its wider stroke.
        if (level == 1) {
            canvas.drawArc(rectF,-180,45,false,circleSelectPaint);
            canvas.drawCircle(offset, centerY, 3, smallCircleSelectPaint);
            canvas.drawCircle((float) (centerX - radius * Math.cos(Math.toRadians(45))),
                    (float) (centerY - radius * Math.sin(Math.toRadians(45))), 3f, bigCirclePaint);
        } else if (level == 2) {
            canvas.drawArc(rectF,-180,90,false,circleSelectPaint);
            canvas.drawCircle(offset, centerY, 3, smallCircleSelectPaint);
            canvas.drawCircle((float) (centerX - radius * Math.cos(Math.toRadians(45))),
                    (float) (centerY - radius * Math.sin(Math.toRadians(45))), 3f, smallCircleSelectPaint);
            canvas.drawCircle(centerX, offset, 3f, bigCirclePaint);
        } else if (level == 3) {
            canvas.drawArc(rectF,-180,135,false,circleSelectPaint);
            canvas.drawCircle(offset, centerY, 3, smallCircleSelectPaint);
            canvas.drawCircle((float) (centerX - radius * Math.cos(Math.toRadians(45))),
                    (float) (centerY - radius * Math.sin(Math.toRadians(45))), 3f, smallCircleSelectPaint);
            canvas.drawCircle(centerX, offset, 3f, smallCircleSelectPaint);
            canvas.drawCircle((float) (centerX + radius * Math.cos(Math.toRadians(45))),
                    (float) (centerY - radius * Math.sin(Math.toRadians(45))), 3f, bigCirclePaint);
        } else if (level == 4) {
            canvas.drawArc(rectF,-180,180,false,circleSelectPaint);
            canvas.drawCircle(offset, centerY, 3, smallCircleSelectPaint);
            canvas.drawCircle((float) (centerX - radius * Math.cos(Math.toRadians(45))),
                    (float) (centerY - radius * Math.sin(Math.toRadians(45))), 3f, smallCircleSelectPaint);
            canvas.drawCircle(centerX, offset, 3f, smallCircleSelectPaint);
            canvas.drawCircle((float) (centerX + radius * Math.cos(Math.toRadians(45))),
                    (float) (centerY - radius * Math.sin(Math.toRadians(45))), 3f, smallCircleSelectPaint);
            canvas.drawCircle(width - offset, centerY, 3f, bigCirclePaint);
        }
        // Each text is centred by shifting left half its measured width; baselines stack mode at
        // centerY - 100, temperature at centerY - 50 and the unit sign at centerY.
        canvas.drawText(mode, centerX - modePaint.measureText(mode) / 2, centerY - 100, modePaint);
        canvas.drawText(temp, centerX - tempPaint.measureText(temp) / 2, centerY - 50, tempPaint);
        canvas.drawText("℃", centerX-unitPaint.measureText("℃")/2, centerY, unitPaint);
        // onTouchEvent repeats these offsets, (centerX - 80, centerY - 65) for minus and (centerX
        // + 70, centerY - 70) for plus, so moving an icon here needs the same change there.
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
        // Returning true still claims the event, so it is ignored here rather than passed on to a
        // parent.
        if (!touchEnable) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        double distance;
        double angle;
        Log.e("<<<<<<<<<<<<<", "x =" + x +", y = " +y + ", radius = " + radius);
        distance = Math.sqrt((x -centerX) * (x -centerX) + (y-centerY) * (y-centerY));
        // atan2 gets (dx, dy), so it measures from the downward y axis; the ±90 shift maps the
        // upper half to 0 at the left end, -90 just left of the top, 90 just right of it and 0 at
        // the right end. Example: the left 45-degree stop has dx = dy = -212.1, atan2 gives -135,
        // plus 90 is -45. A touch at x = centerX exactly takes the else branch and gets 90.
        if (x < centerX) {
            angle = Math.atan2((x-centerX), (y-centerY)) * 180 / Math.PI + 90;
        } else {
            angle = Math.atan2((x-centerX), (y-centerY)) * 180 / Math.PI - 90;
        }
        // Only the upper half counts, which also clips the icons' hit areas to their parts above
        // centerY. Every action, down, move or up, runs these tests again.
        if (x >= 0 && x < width && y >= 0 && y < centerY) {
            // With radius 300 the ring band is a distance of 270 to 330 from the centre; boundary
            // angles -45 and 45 fall to levels 1 and 3, the first matching branch.
            if (distance <= radius + 30 && distance >= radius - 30) {// 点击选择风速
                // Bands follow the drawn sweeps. -45..0 is the first quarter from the left end and
                // -90..-45 runs up to the top. 45..90 lies just right of the top and 0..45 is the
                // last quarter to the right end.
                if (angle >= -45 && angle <= 0) {
                    level = 1;
                    invalidate();
                    if (onAirClickListener != null) {
                        onAirClickListener.onSmall();
                    }
                } else if (angle >= -90 && angle < -45){
                    level = 2;
                    invalidate();
                    if (onAirClickListener != null) {
                        onAirClickListener.onMid();
                    }
                } else if (angle <= 90 && angle >= 45){
                    level = 3;
                    invalidate();
                    if (onAirClickListener != null) {
                        onAirClickListener.onBig();
                    }
                } else if (angle < 45 && angle > 0) {
                    level = 4;
                    invalidate();
                    if (onAirClickListener != null) {
                        onAirClickListener.onAuto();
                    }
                }
            }
            // Uses the bitmap sizes from the last onDraw.
            if (x >= centerX - 80 && x <= centerX - 80 + subBitmap.getWidth() && y >= centerY - 65 && y <= centerY - 65 + subBitmap.getHeight()) {// 减温度
                if (onAirClickListener != null) {
                    onAirClickListener.onSubTemp();
                }
            }
            if (x >= centerX + 70 && x <= centerX + 70 + addBitmap.getWidth() && y >= centerY - 70 && y <= centerY - 70 + addBitmap.getHeight()) {// 加温度
                if (onAirClickListener != null) {
                    onAirClickListener.onBigTemp();
                }
            }
        }

        // The result of View.onTouchEvent decides whether the rest of the gesture arrives; a view
        // that is not clickable returns false for the down event and then gets no further events
        // of that gesture.
        return super.onTouchEvent(event);
    }

    /**
     * onSubTemp and onBigTemp answer the minus and plus icons; onSmall, onMid, onBig and onAuto
     * answer ring levels 1 to 4. All are called from onTouchEvent on the UI thread.
     */
    public interface OnAirClickListener {
        void onSubTemp();
        void onBigTemp();
        void onSmall();
        void onMid();
        void onBig();
        void onAuto();
    }

}
