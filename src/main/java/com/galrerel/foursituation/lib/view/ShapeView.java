/*
 * Draws one of six geometric shapes, filled or outlined in a single color, in a view made square
 * to its width. The constructor reads the color, stroke width, shape index and style index from
 * XML attributes, and init builds the shared Paint from them. The setters update the fields and
 * the Paint, then call postInvalidate. onDraw resets the shared Path and looks up the shape by
 * index in sShapeArray. It then either draws on the canvas directly or hands off to drawPentagon,
 * drawPentagram or drawSexangle, which add to that same Path. In stroke style each shape is pulled
 * inward so the outline stays inside the bounds.
 */
package com.galrerel.foursituation.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.galrerel.foursituation.lib.R;

public class ShapeView extends View {
    private int color;
    private int strokeWidth;
    private int viewShape;
    private int paintStyle;

    /**
     * onDraw maps viewShape to a shape by its position in this array, so this order defines the
     * integer codes used by the XML attribute and by setViewShape(int).
     */
    private static final ViewShape[] sShapeArray =
            new ViewShape[]{ViewShape.CIRCLE, ViewShape.TRIANGLE,
                    ViewShape.RECTANGLE, ViewShape.PENTAGON,
                    ViewShape.PENTAGRAM, ViewShape.SEXANGLE};

    enum ViewShape {
        CIRCLE(0),     // 圆
        TRIANGLE(1),    // 三角形
        RECTANGLE(2),   // 长方形
        PENTAGON(3),    // 五边形
        PENTAGRAM(4),   // 五角星
        SEXANGLE(5);    // 六边形

        final int shape;
        ViewShape(int shape) {
            this.shape = shape;
        }
    }

    enum PaintStyle {
        FILL(0),
        STROKE(1);

        final int style;
        PaintStyle(int style) { this.style = style; }
    }

    /**
     * The position in this array is the integer stored in paintStyle, where 0 fills and 1 strokes.
     * onDraw and the draw helpers test paintStyle == 1 directly rather than going through this
     * array.
     */
    private static final PaintStyle[] sStyleArray =
            new PaintStyle[]{PaintStyle.FILL, PaintStyle.STROKE};

    private Paint mPaint;
    private Path path;

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        path = new Path();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        // When an attribute is absent the defaults are a transparent color, a 2 px stroke, shape 0
        // (circle) and style 0 (fill).
        color = a.getColor(R.styleable.ShapeView_sv_color, Color.TRANSPARENT);
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_sv_stroke_width, 2);
        viewShape = a.getInt(R.styleable.ShapeView_sv_shape, 0);
        paintStyle = a.getInt(R.styleable.ShapeView_sv_style, 0);
        a.recycle();
        // init reads color, strokeWidth and paintStyle, so it must run after the attributes have
        // been copied into those fields.
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setStyle(sStyleArray[paintStyle] == PaintStyle.STROKE
                ? Paint.Style.STROKE
                : Paint.Style.FILL);
    }

    /**
     * 设置绘制的样式
     * @param shape 可设置的值为：{0,1,2,3,4,5}间的数字
     */
    public void setViewShape(int shape) {
        // There is no range check here, so a value outside 0..5 makes the sShapeArray lookup in
        // onDraw throw ArrayIndexOutOfBoundsException. postInvalidate schedules a redraw and may
        // be called from a thread other than the UI thread.
        viewShape = shape;
        postInvalidate();
    }

    public void setViewShape(ViewShape shape) {
        // If shape matches no entry, for example null, viewShape keeps its previous value and the
        // view is simply redrawn.
        for (int i = 0; i < sShapeArray.length; i++) {
            if (shape == sShapeArray[i]) {
                this.viewShape = i;
                break;
            }
        }
        postInvalidate();
    }

    public void setPaintStyle(int style) {
        // The index must be 0 or 1, or the sStyleArray lookup below throws. Both the field and the
        // Paint are updated, because onDraw reads the field to decide the insets.
        paintStyle = style;
        mPaint.setStyle(sStyleArray[style] == PaintStyle.STROKE
                ? Paint.Style.STROKE
                : Paint.Style.FILL);
        postInvalidate();
    }

    public void setPaintStyle(PaintStyle style) {
        for (int i = 0; i < sStyleArray.length; i++) {
            if (style == sStyleArray[i]) {
                this.paintStyle = i;
            }
        }
        mPaint.setStyle(style == PaintStyle.STROKE
                ? Paint.Style.STROKE
                : Paint.Style.FILL);
        postInvalidate();
    }

    /**
     * 设置颜色
     * @param color 为#FFFFFFFF格式
     */
    public void setColor(int color) {
        this.color = color;
        mPaint.setColor(color);
        postInvalidate();
    }

    public void setColor(String colorStr) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for strings it cannot parse.
        this.color = Color.parseColor(colorStr);
        mPaint.setColor(this.color);
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a minimum of 0 takes the size from the spec. That width is then
        // passed as an EXACTLY spec for both dimensions, so the view measures square with a side
        // equal to its width, and the height the parent asked for is ignored.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredHeight();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the width as the new height as well, matching the square measurement.
        super.onSizeChanged(w, w, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // start from an empty path so shapes from earlier draws are not kept
        path.reset();
        int width = getWidth();
        int height = getHeight();
        // This is half the stroke width: a stroke is centered on the path, so insetting by this
        // amount keeps the whole outline inside the view.
        float widthOffset = strokeWidth / 2.0f;
        switch (sShapeArray[viewShape]){
            case CIRCLE:
                if (paintStyle == 1) {
                    // For example, width 100 and stroke 4 give center (50, 50) and radius 48, so
                    // the 4 px ring spans 46 to 50 from the center. The center's y uses width
                    // because the view is measured square.
                    canvas.drawCircle(width / 2.0f, width / 2.0f, width / 2.0f - widthOffset, mPaint);
                } else {
                    canvas.drawCircle(width / 2.0f, width / 2.0f, width / 2.0f, mPaint);
                }
                break;
            case TRIANGLE:
                if (paintStyle == 1) {
                    // The apex and the base corners are inset by the full stroke width, and the
                    // base line by half of it, so the joined outline stays within the bounds.
                    path.moveTo(width / 2.0f, strokeWidth);
                    path.lineTo(strokeWidth, height - widthOffset);
                    path.lineTo(width - strokeWidth, height - widthOffset);
                } else {
                    path.moveTo(width / 2.0f, 0);
                    path.lineTo(0, height);
                    path.lineTo(width, height);
                }
                path.close();
                canvas.drawPath(path, mPaint);
                break;
            case RECTANGLE:
                if (paintStyle == 1) {
                    canvas.drawRect(widthOffset, widthOffset,
                            width - widthOffset, height - widthOffset, mPaint);
                } else {
                    canvas.drawRect(0, 0, width, height, mPaint);
                }
                break;
            case PENTAGON:
                // Integer division truncates the center and the radius, so width 101 gives center
                // 50 and radius 50. widthOffset is passed as each helper's width parameter.
                drawPentagon(canvas, width / 2, height / 2, width / 2, widthOffset);
                break;
            case PENTAGRAM:
                drawPentagram(canvas, width / 2, height / 2, width / 2, widthOffset);
                break;
            case SEXANGLE:
                drawSexangle(canvas, width / 2, height / 2, width / 2, widthOffset);
                break;
            default:
                break;
        }
    }

    public void drawPentagram(Canvas canvas, int x, int y, float radius, float width) {
        if (paintStyle == 1) {
            // In stroke style the circumradius shrinks by half the stroke.
            radius -= width;
        }
        // These are the vertices of a regular pentagon on a circle of the given radius, with the
        // top vertex at (x, y1). For radius 50 around (50, 50): sin 72° ≈ 0.951 gives x2 ≈ 2.4 and
        // x3 ≈ 97.6, and sin 36° ≈ 0.588 gives x4 ≈ 20.6 and x5 ≈ 79.4. The rows are y1 = 0, y2 ≈
        // 34.5 and y3 ≈ 90.5.
        float x2 = (float) (x - radius * Math.sin(2.0 * Math.PI / 5.0));
        float x3 = (float) (x + radius * Math.sin(2.0 * Math.PI / 5.0));
        float x4 = (float) (x - radius * Math.sin(Math.PI / 5.0));
        float x5 = (float) (x + radius * Math.sin(Math.PI / 5.0));
        float y1 = y - radius;
        float y2 = (float) (y - radius * Math.cos(2.0 * Math.PI / 5.0));
        float y3 = (float) (y + radius * Math.cos(Math.PI / 5.0));
        if (paintStyle == 1) {
            // Joining every second vertex (top, bottom-left, right, left, bottom-right) traces the
            // star. In stroke style the points are moved further inward by the stroke width or
            // half of it.
            path.moveTo(x, y1 + strokeWidth);
            path.lineTo(x4, y3 + strokeWidth);
            path.lineTo(x3 - width, y2 + width);
            path.lineTo(x2 + width, y2 + width);
            path.lineTo(x5, y3 + strokeWidth);
        } else {
            path.moveTo(x, y1);
            path.lineTo(x4, y3);
            path.lineTo(x3, y2);
            path.lineTo(x2, y2);
            path.lineTo(x5, y3);
        }
        path.close();
        canvas.drawPath(path, mPaint);
    }

    public void drawPentagon(Canvas canvas, int x, int y, float radius, float width) {
        if (paintStyle == 1) {
            radius -= width;
        }
        float x2 = (float) (x - radius * Math.sin(2.0 * Math.PI / 5.0));
        float x3 = (float) (x + radius * Math.sin(2.0 * Math.PI / 5.0));
        float x4 = (float) (x - radius * Math.sin(Math.PI / 5.0));
        float x5 = (float) (x + radius * Math.sin(Math.PI / 5.0));

        float y1 = y - radius;
        float y2 = (float) (y - radius * Math.cos(2.0 * Math.PI / 5.0));
        float y3 = (float) (y + radius * Math.cos(Math.PI / 5.0));
        // The vertices are visited in order around the circle: top, left, bottom-left,
        // bottom-right, right.
        path.moveTo(x, y1);
        path.lineTo(x2, y2);
        path.lineTo(x4, y3);
        path.lineTo(x5, y3);
        path.lineTo(x3, y2);
        path.close();
        canvas.drawPath(path, mPaint);
    }

    public void drawSexangle(Canvas canvas, int x, int y, float radius, float width) {
        if (paintStyle == 1) {
            radius -= width;
        }
        // The hexagon has vertices at its top and bottom. The side vertices lie sin 60° ≈ 0.866 r
        // left and right of the center and cos 60° = 0.5 r above and below it. For r = 50 around
        // (50, 50) this gives x2 ≈ 6.7, x3 ≈ 93.3, y1 = 25 and y2 = 75.
        float x2 = (float) (x - radius * Math.sin(Math.PI / 3.0));
        float x3 = (float) (x + radius * Math.sin(Math.PI / 3.0));
        float y1 = (float) (y - radius * Math.cos(Math.PI / 3.0));
        float y2 = (float) (y + radius * Math.cos(Math.PI / 3.0));
        path.moveTo(x, y - radius);
        path.lineTo(x2, y1);
        path.lineTo(x2, y2);
        path.lineTo(x, y + radius);
        path.lineTo(x3, y2);
        path.lineTo(x3, y1);
        path.close();
        canvas.drawPath(path, mPaint);
    }

}
