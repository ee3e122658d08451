package com.lannera.body.seven.minute.workout.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.lannera.body.seven.minute.workout.R;

/**
 * The type Circular seek bar.
 */
public class CircularSeekBar extends View {

    /**
     * The constant DEFAULT_PROGRESS_COLOR.
     */
    protected static final int DEFAULT_PROGRESS_COLOR = Color.argb(235, 74, 138, 255);
    /**
     * The constant DEFAULT_POINTER_COLOR.
     */
    protected static final int DEFAULT_POINTER_COLOR = Color.argb(235, 74, 138, 255);
    /**
     * The constant DEFAULT_POINTER_HALO_COLOR.
     */
    protected static final int DEFAULT_POINTER_HALO_COLOR = Color.argb(135, 74, 138, 255);
    /**
     * The constant DEFAULT_POINTER_HALO_COLOR_ON_TOUCH.
     */
    protected static final int DEFAULT_POINTER_HALO_COLOR_ON_TOUCH = Color.argb(135, 74, 138, 255);
    /**
     * The density.
     */
    protected final float density = getResources().getDisplayMetrics().density;
    /**
     * The minimum size.
     */
    protected final float minimumSize = 48.0f;
    /**
     * The Arc bounds.
     */
    protected RectF arcBounds = new RectF();
    /**
     * The max width.
     */
    protected float maxWidth;

    /**
     * The max height.
     */
    protected float maxHeight;
    /**
     * The Allow overflow.
     */
    protected boolean allowOverflow;
    /**
     * The pointer radius.
     */
    protected float pointerRadius;
    /**
     * The pointer halo width.
     */
    protected float pointerHaloWidth;
    /**
     * The ring width.
     */
    protected float ringWidth;

    ///////////////////////////////////////////////////////////////////////////
    // Member Variables
    ///////////////////////////////////////////////////////////////////////////

    /**
     * The Max.
     */
    protected int max;
    /**
     * The Progress.
     */
    protected int progress;
    /**
     * The Stroke width.
     */
    protected float strokeWidth;
    /**
     * The Fill paint.
     */
    protected Paint fillPaint;
    /**
     * The Pointer paint.
     */
    protected Paint pointerPaint;
    /**
     * The Pointer halo paint.
     */
    protected Paint pointerHaloPaint;
    /**
     * The Pointer ring paint.
     */
    protected Paint pointerRingPaint;
    /**
     * The Background paint.
     */
    protected Paint backgroundPaint;
    /**
     * The Progress paint.
     */
    protected Paint progressPaint;
    /**
     * The Progress blur paint.
     */
    protected Paint progressBlurPaint;
    /**
     * The Keep square.
     */
    protected boolean keepSquare;
    /**
     * The Radius x.
     */
    protected float radiusX;
    /**
     * The Radius y.
     */
    protected float radiusY;
    /**
     * The Background arc path.
     */
    protected Path backgroundArcPath;
    /**
     * The Progress arc path.
     */
    protected Path progressArcPath;
    /**
     * The Start angle.
     */
    protected float startAngle;
    /**
     * The End angle.
     */
    protected float endAngle;
    /**
     * The Touch angle.
     */
    protected float touchAngle;
    /**
     * The Progress angle.
     */
    protected float progressAngle;
    /**
     * The Arc sweep.
     */
    protected float arcSweep;
    /**
     * The Circle color.
     */
    protected int circleColor;
    /**
     * The Circle fill color.
     */
    protected int circleFillColor;
    /**
     * The Circle progress color.
     */
    protected int circleProgressColor;
    /**
     * The Pointer color.
     */
    protected int pointerColor;
    /**
     * The Pointer halo color.
     */
    protected int pointerHaloColor;
    /**
     * The Pointer halo color on touch.
     */
    protected int pointerHaloColorOnTouch;
    /**
     * The Pointer alpha.
     */
    protected int pointerAlpha;
    /**
     * The Pointer alpha on touch.
     */
    protected int pointerAlphaOnTouch;

    ///////////////////////////////////////////////////////////////////////////
    // Internal variables
    ///////////////////////////////////////////////////////////////////////////

    /**
     * The Lock enabled.
     */
    protected boolean lockEnabled;
    /**
     * The Touch locked.
     */
    protected boolean touchLocked;
    /**
     * The Was touched.
     */
    protected boolean wasTouched;
    /**
     * The Moved.
     */
    protected boolean moved;
    /**
     * The Clamp to size.
     */
    protected boolean clampToSize;
    /**
     * The Pointer position.
     */
    protected float[] pointerPosition;
    /**
     * The Is touch enabled.
     */
    protected boolean touchEnabled;
    /**
     * The Listener.
     */
    protected OnCircularSeekBarChangeListener seekBarListener;

    /**
     * Instantiates a new Circular seek bar.
     *
     * @param context the context
     */
    public CircularSeekBar(Context context) {
        // Sets the defaults first. initAttributes then overwrites most of them from the attributes
        // and builds the paints, so it must come last.
        super(context);
        pointerColor = DEFAULT_POINTER_COLOR;
        pointerHaloColor = DEFAULT_POINTER_HALO_COLOR;
        pointerHaloColorOnTouch = DEFAULT_POINTER_HALO_COLOR_ON_TOUCH;
        circleColor = -12303292;
        circleFillColor = Color.TRANSPARENT;
        circleProgressColor = DEFAULT_PROGRESS_COLOR;
        // Default values
        pointerAlpha = 135;
        pointerAlphaOnTouch = 100;
        lockEnabled = true;
        touchLocked = true;
        wasTouched = false;
        moved = false;
        pointerPosition = new float[2];
        touchEnabled = true;
        initAttributes(null, 0);
    }

    /**
     * Instantiates a new Circular seek bar.
     *
     * @param context the context
     * @param atset   the atset
     */
    public CircularSeekBar(Context context, AttributeSet atset) {
        super(context, atset);
        pointerColor = DEFAULT_POINTER_COLOR;
        pointerHaloColor = DEFAULT_POINTER_HALO_COLOR;
        pointerHaloColorOnTouch = DEFAULT_POINTER_HALO_COLOR_ON_TOUCH;
        circleColor = -12303292;
        circleFillColor = Color.TRANSPARENT;
        circleProgressColor = DEFAULT_PROGRESS_COLOR;
        // Default values
        pointerAlpha = 135;
        pointerAlphaOnTouch = 100;
        lockEnabled = true;
        touchLocked = true;
        wasTouched = false;
        moved = false;
        pointerPosition = new float[2];
        touchEnabled = true;
        initAttributes(atset, 0);
    }

    /**
     * Instantiates a new Circular seek bar.
     *
     * @param context  the context
     * @param atset    the atset
     * @param defStyle the def style
     */
    public CircularSeekBar(Context context, AttributeSet atset, int defStyle) {
        super(context, atset, defStyle);
        pointerColor = DEFAULT_POINTER_COLOR;
        pointerHaloColor = DEFAULT_POINTER_HALO_COLOR;
        pointerHaloColorOnTouch = DEFAULT_POINTER_HALO_COLOR_ON_TOUCH;
        circleColor = -12303292;
        circleFillColor = Color.TRANSPARENT;
        circleProgressColor = DEFAULT_PROGRESS_COLOR;
        // Default values
        pointerAlpha = 135;
        pointerAlphaOnTouch = 100;
        lockEnabled = true;
        touchLocked = true;
        wasTouched = false;
        moved = false;
        pointerPosition = new float[2];
        touchEnabled = true;
        initAttributes(atset, defStyle);
    }

    /**
     * Init paints.
     */
    protected void initPaints() {
        // Reads the size and color fields, so it must run after readAttributes or after any change
        // to them.
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setDither(true);
        backgroundPaint.setColor(circleColor);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeJoin(Paint.Join.ROUND);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(circleFillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setDither(true);
        progressPaint.setColor(circleProgressColor);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeJoin(Paint.Join.ROUND);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        progressBlurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Copies the progress paint and blurs it by 5dp. It is drawn under the sharp progress
        // stroke as a glow.
        progressBlurPaint.set(progressPaint);
        progressBlurPaint.setMaskFilter(new BlurMaskFilter(5 * density, BlurMaskFilter.Blur.NORMAL));

        pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointerPaint.setAntiAlias(true);
        pointerPaint.setDither(true);
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setColor(pointerColor);
        pointerPaint.setStrokeWidth(pointerRadius);

        pointerHaloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The halo is the pointer paint widened by pointerHaloWidth. setAlpha after setColor
        // replaces the alpha from the color.
        pointerHaloPaint.set(pointerPaint);
        pointerHaloPaint.setColor(pointerHaloColor);
        pointerHaloPaint.setAlpha(pointerAlpha);
        pointerHaloPaint.setStrokeWidth(pointerRadius + pointerHaloWidth);

        pointerRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointerRingPaint.set(pointerPaint);
        pointerRingPaint.setStrokeWidth(ringWidth);
        pointerRingPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Read attributes.
     *
     * @param attr the attr
     */
    protected void readAttributes(TypedArray attr) {
        // Size defaults are in dp times density, e.g. 7dp at density 3.0 gives 21px.
        maxWidth = attr.getDimension(R.styleable.CircularSeekBar_circle_x_radius, 30 * density);
        maxHeight = attr.getDimension(R.styleable.CircularSeekBar_circle_y_radius, 30 * density);
        pointerRadius = attr.getDimension(R.styleable.CircularSeekBar_pointer_radius, 7 * density);
        pointerHaloWidth = attr.getDimension(R.styleable.CircularSeekBar_pointer_halo_width, 6 * density);
        ringWidth = attr.getDimension(R.styleable.CircularSeekBar_pointer_halo_border_width, 2 * density);
        strokeWidth = attr.getDimension(R.styleable.CircularSeekBar_circle_stroke_width, 5 * density);

        pointerColor = attr.getColor(R.styleable.CircularSeekBar_pointer_color, DEFAULT_POINTER_COLOR);
        pointerHaloColor = attr.getColor(R.styleable.CircularSeekBar_pointer_halo_color, DEFAULT_POINTER_HALO_COLOR);
        pointerHaloColorOnTouch = attr.getColor(R.styleable.CircularSeekBar_pointer_halo_color_ontouch, DEFAULT_POINTER_HALO_COLOR_ON_TOUCH);
        circleColor = attr.getColor(R.styleable.CircularSeekBar_circle_color, Color.DKGRAY);
        circleProgressColor = attr.getColor(R.styleable.CircularSeekBar_circle_progress_color, DEFAULT_PROGRESS_COLOR);
        circleFillColor = attr.getColor(R.styleable.CircularSeekBar_circle_fill, Color.TRANSPARENT);
        // The resting pointer alpha is taken from the halo color, not from a separate attribute.
        pointerAlpha = Color.alpha(pointerHaloColor);
        pointerAlphaOnTouch = attr.getInt(R.styleable.CircularSeekBar_pointer_alpha_ontouch, 100);
        // An out-of-range alpha on touch falls back to 100.
        if ((pointerAlphaOnTouch > 255) || (pointerAlphaOnTouch < 0)) {
            pointerAlphaOnTouch = 100;
        }

        max = attr.getInt(R.styleable.CircularSeekBar_max, 100);
        progress = attr.getInt(R.styleable.CircularSeekBar_progress, 0);

        clampToSize = attr.getBoolean(R.styleable.CircularSeekBar_use_custom_radii, false);
        keepSquare = attr.getBoolean(R.styleable.CircularSeekBar_maintain_equal_circle, true);

        // Touch controls
        allowOverflow = attr.getBoolean(R.styleable.CircularSeekBar_move_outside_circle, false);
        lockEnabled = attr.getBoolean(R.styleable.CircularSeekBar_lock_enabled, true);

        // Normalize the angles into [0, 360)
        startAngle = (attr.getFloat(R.styleable.CircularSeekBar_start_angle, 270) % 360.0f + 360.0f) % 360.0f;
        // Example: -90 becomes (-90 % 360 + 360) % 360 = 270.
        endAngle = (attr.getFloat(R.styleable.CircularSeekBar_end_angle, 270) % 360.0f + 360.0f) % 360.0f;

        // Equal angles would give a zero sweep. Moving the end back 0.1 makes the sweep 359.9,
        // e.g. start 0 and end -0.1 give (360 - 0.1) % 360.
        if (startAngle == endAngle) {
            endAngle -= 0.1f;
        }
    }

    /**
     * Init attributes.
     *
     * @param atset    the atset
     * @param defStyle the def style
     */
    protected void initAttributes(AttributeSet atset, int defStyle) {
        // The returned array must be recycled once read.
        final TypedArray attr = getContext().obtainStyledAttributes(atset,
                R.styleable.CircularSeekBar, defStyle, 0);

        readAttributes(attr);

        attr.recycle();

        initPaints();
    }

    /**
     * Update sweep angle.
     */
    protected void updateSweepAngle() {
        // Clockwise sweep from start to end. Example: start 90 and end 270 give (360 + 180) % 360
        // = 180.
        arcSweep = (360 - (startAngle - endAngle)) % 360.0f;

        // A zero or negative result means a full circle.
        if (arcSweep <= 0) {
            arcSweep = 360;
        }
    }

    /**
     * Update progress angle.
     */
    protected void updateProgressAngle() {
        // Clockwise distance from start to the touch angle, kept in [0, 360).
        progressAngle = touchAngle - startAngle;

        // Wrap negative angles around
        if (progressAngle < 0) {
            // Example: start 270 and touch 45 give -225, which becomes 135.
            progressAngle = 360 + progressAngle;
        }
    }

    /**
     * Update touch angle from progress.
     */
    protected void updateTouchAngleFromProgress() {
        // Recalculate the touch angle of the pointer from the current progress
        touchAngle = ((float) progress / (float) max) * arcSweep + startAngle;
        // Example: progress 25 of max 100 on a 180-degree sweep from 270 gives 45 + 270 = 315. max
        // must be positive.
        touchAngle %= 360.0f;
    }

    /**
     * Update pointer position.
     */
    protected void updatePointerPosition() {
        // The pointer sits at the end of the progress arc.
        PathMeasure pm = new PathMeasure(progressArcPath, false);
        // Get the position of the pointer depending on the progress circle
        if (!pm.getPosTan(pm.getLength(), pointerPosition, null)) {
            // Fall back to the start of the background arc
            pm = new PathMeasure(backgroundArcPath, false);
            // getPosTan fails on an empty progress path, such as at progress 0. The pointer then
            // sits at the start of the background arc.
            pm.getPosTan(0, pointerPosition, null);
        }
    }

    /**
     * Update arc paths.
     */
    protected void updateArcPaths() {
        // Inner background arc
        backgroundArcPath = new Path();
        // Arcs are built around the origin; onDraw moves the origin to the view's center.
        backgroundArcPath.addArc(arcBounds, startAngle, arcSweep);

        // Progress arc
        progressArcPath = new Path();
        progressArcPath.addArc(arcBounds, startAngle, progressAngle);
    }

    /**
     * Update arc bounds.
     */
    protected void updateArcBounds() {
        // The bounds are centered on 0/0 with the radii from onMeasure.
        arcBounds.set(-radiusX, -radiusY, radiusX, radiusY);
    }

    /**
     * Get circle color int.
     *
     * @return the int
     */
    public int getCircleColor() {
        return circleColor;
    }

    /**
     * Get circle fill color int.
     *
     * @return the int
     */
    public int getCircleFillColor() {
        return circleFillColor;
    }

    /**
     * Get circle progress color int.
     *
     * @return the int
     */
    public int getCircleProgressColor() {
        return circleProgressColor;
    }

    /**
     * Gets is touch enabled.
     *
     * @return the is touch enabled
     */
    public boolean getIsTouchEnabled() {
        return touchEnabled;
    }

    /**
     * Gets max.
     *
     * @return the max
     */
    public synchronized int getMax() {
        return this.max;
    }

    /**
     * Gets pointer alpha.
     *
     * @return the pointer alpha
     */
    public int getPointerAlpha() {
        return pointerAlpha;
    }

    /**
     * Gets pointer alpha on touch.
     *
     * @return the pointer alpha on touch
     */
    public int getPointerAlphaOnTouch() {
        return pointerAlphaOnTouch;
    }

    /**
     * Get pointer color int.
     *
     * @return the int
     */
    public int getPointerColor() {
        return pointerColor;
    }

    /**
     * Get pointer halo color int.
     *
     * @return the int
     */
    public int getPointerHaloColor() {
        return pointerHaloColor;
    }

    /**
     * Get progress int.
     *
     * @return the int
     */
    public int getProgress() {
        // Derived from the angles rather than returning the field. Example: max 100, progressAngle
        // 45 and sweep 180 give 25.
        return (Math.round(((float) max) * progressAngle / arcSweep));
    }

    //////////////////////////////////////////////////////////////////////////////
    // UI update methods
    //////////////////////////////////////////////////////////////////////////////

    /**
     * Update geometry.
     */
    protected void updateGeometry() {
        // Order matters. Sweep is needed for the touch angle, which is needed for the progress
        // angle. Bounds are needed for the paths, which are needed for the pointer.
        updateSweepAngle();
        updateTouchAngleFromProgress();
        updateProgressAngle();
        updateArcBounds();
        updateArcPaths();
        updatePointerPosition();
    }

    //////////////////////////////////////////////////////////////////////////////
    // Overridden View methods
    //////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onDraw(Canvas canvas) {
        // The paths must exist before drawing; onMeasure builds them through updateGeometry.
        super.onDraw(canvas);

        // Draw view centered on a 0/0 coordinate system
        canvas.translate(getWidth() / 2, getHeight() / 2);

        // Fill, under the arcs so it does not cover their inner half
        canvas.drawPath(backgroundArcPath, fillPaint);

        // Background path
        canvas.drawPath(backgroundArcPath, backgroundPaint);

        // Progress path
        canvas.drawPath(progressArcPath, progressBlurPaint);
        // The blur pass is drawn first so the sharp stroke lies on top. The pointer is drawn last
        // so it covers the arcs.
        canvas.drawPath(progressArcPath, progressPaint);

        // Pointer, on its halo
        canvas.drawCircle(pointerPosition[0], pointerPosition[1], pointerRadius + pointerHaloWidth, pointerHaloPaint);
        canvas.drawCircle(pointerPosition[0], pointerPosition[1], pointerRadius, pointerPaint);

    }

    /**
     * The radii are computed from the full measured width and height, before any squaring.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        final int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        if (keepSquare) {
            int min = Math.min(width, height);
            setMeasuredDimension(min, min);
        } else {
            setMeasuredDimension(width, height);
        }
        // Keep enough space for the progress circle
        radiusY = (height / 2.0f) - strokeWidth - pointerRadius - (ringWidth * 1.5f);
        // Leaves room for the stroke, pointer and 1.5 ring widths. Example: width 200, stroke 15,
        // pointer 21 and ring 6 give 100 - 15 - 21 - 9 = 55.
        radiusX = (width / 2.0f) - strokeWidth - pointerRadius - (ringWidth * 1.5f);

        // Override the radii if we want to limit the measurements
        if (clampToSize) {
            // Only with clampToSize, the radius is limited by maxHeight or maxWidth.
            if ((maxHeight - strokeWidth - pointerRadius - ringWidth) < radiusY) {
                radiusY = maxHeight - strokeWidth - pointerRadius - (ringWidth * 1.5f);
            }
            if ((maxWidth - strokeWidth - pointerRadius - ringWidth) < radiusX) {
                radiusX = maxWidth - strokeWidth - pointerRadius - (ringWidth * 1.5f);
            }
        }

        // Similar to the x/y values above.
        // This time we require a perfect square location
        if (keepSquare) {
            radiusY = Math.min(radiusY, radiusX);
            radiusX = radiusY;
        }
        // Rebuilds the paths here so the first onDraw has them.
        updateGeometry();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle produced by onSaveInstanceState. Keys must match between the two
        // methods.
        Bundle bundle = (Bundle) state;
        Parcelable superState = bundle.getParcelable("PARENT");
        super.onRestoreInstanceState(superState);
        max = bundle.getInt("MAX");
        progress = bundle.getInt("PROGRESS");
        circleColor = bundle.getInt("mCircleColor");
        circleProgressColor = bundle.getInt("mCircleProgressColor");
        pointerColor = bundle.getInt("mPointerColor");
        pointerHaloColor = bundle.getInt("mPointerHaloColor");
        pointerHaloColorOnTouch = bundle.getInt("mPointerHaloColorOnTouch");
        pointerAlpha = bundle.getInt("mPointerAlpha");
        pointerAlphaOnTouch = bundle.getInt("mPointerAlphaOnTouch");
        lockEnabled = bundle.getBoolean("lockEnabled");
        touchEnabled = bundle.getBoolean("isTouchEnabled");

        // Paints are rebuilt for the restored colors. Angles are recomputed from the restored
        // progress and max.
        initPaints();
        updateGeometry();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Angles and sizes are not saved; they come from the attributes again when the view is
        // constructed.
        Parcelable superState = super.onSaveInstanceState();

        Bundle state = new Bundle();
        state.putParcelable("PARENT", superState);
        state.putInt("MAX", max);
        state.putInt("PROGRESS", progress);
        state.putInt("mCircleColor", circleColor);
        state.putInt("mCircleProgressColor", circleProgressColor);
        state.putInt("mPointerColor", pointerColor);
        state.putInt("mPointerHaloColor", pointerHaloColor);
        state.putInt("mPointerHaloColorOnTouch", pointerHaloColorOnTouch);
        state.putInt("mPointerAlpha", pointerAlpha);
        state.putInt("mPointerAlphaOnTouch", pointerAlphaOnTouch);
        state.putBoolean("lockEnabled", lockEnabled);
        state.putBoolean("isTouchEnabled", touchEnabled);
        return state;
    }

    /**
     * Sets circle color.
     *
     * @param circleColor the circle color
     */
    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;

        // Update
        this.backgroundPaint.setColor(this.circleColor);
        this.invalidate();
    }

    /**
     * Sets circle fill color.
     *
     * @param circleFillColor the circle fill color
     */
    public void setCircleFillColor(int circleFillColor) {
        this.circleFillColor = circleFillColor;

        // Update
        this.fillPaint.setColor(this.circleFillColor);
        this.invalidate();
    }

    /**
     * Sets circle progress color.
     *
     * @param circleProgressColor the circle progress color
     */
    public void setCircleProgressColor(int circleProgressColor) {
        this.circleProgressColor = circleProgressColor;

        // Update
        this.progressPaint.setColor(this.circleProgressColor);
        this.invalidate();
    }

    /**
     * Sets is touch enabled.
     *
     * @param isTouchEnabled the is touch enabled
     */
    public void setIsTouchEnabled(boolean isTouchEnabled) {
        this.touchEnabled = isTouchEnabled;
    }

    /**
     * Sets lock enabled.
     *
     * @param isLockEnabled the is lock enabled
     */
    public void setLockEnabled(boolean isLockEnabled) {
        this.lockEnabled = isLockEnabled;
    }

    /**
     * Sets max.
     *
     * @param max the max
     */
    public void setMax(int max) {
        // A non-positive max is ignored.
        if (max > 0) {
            // A progress that no longer fits is reset to 0, not clamped, and reported as not from
            // the user. Example: progress 50 with setMax(50) becomes 0.
            if (max <= this.progress) {
                this.progress = 0;
                if (seekBarListener != null) {
                    seekBarListener.onProgressChanged(this, this.progress, false);
                }
            }

            this.max = max;
            updateGeometry();
            invalidate();
        }
    }

    /**
     * Sets on seek bar change listener.
     *
     * @param listener the listener
     */
    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        seekBarListener = listener;
    }

    /**
     * Sets pointer alpha.
     *
     * @param alpha the alpha
     */
    public void setPointerAlpha(int alpha) {
        // An out-of-range alpha is ignored. A valid one applies only to the halo paint.
        if (alpha >= 0 && alpha <= 255) {
            pointerAlpha = alpha;
            pointerHaloPaint.setAlpha(pointerAlpha);
            invalidate();
        }
    }

    /**
     * Sets pointer alpha on touch.
     *
     * @param alpha the alpha
     */
    public void setPointerAlphaOnTouch(int alpha) {
        // Only stored; nothing is redrawn.
        if (alpha >= 0 && alpha <= 255) {
            pointerAlphaOnTouch = alpha;
        }
    }

    /**
     * Sets pointer color.
     *
     * @param pointerColor the pointer color
     */
    public void setPointerColor(int pointerColor) {
        this.pointerColor = pointerColor;

        // Update
        this.pointerPaint.setColor(this.pointerColor);
        this.invalidate();
    }

    /**
     * Sets pointer halo color.
     *
     * @param pointerHaloColor the pointer halo color
     */
    public void setPointerHaloColor(int pointerHaloColor) {
        // setColor also replaces the halo paint's alpha with the alpha of this color.
        this.pointerHaloColor = pointerHaloColor;

        // Update
        this.pointerHaloPaint.setColor(this.pointerHaloColor);
        this.invalidate();
    }

    /**
     * Sets progress.
     *
     * @param progress the progress
     */
    public void setProgress(int progress) {
        // Setting the same value is a no-op and does not notify the listener. The listener runs
        // before the geometry is updated.
        if (this.progress != progress) {
            this.progress = progress;
            if (seekBarListener != null) {
                seekBarListener.onProgressChanged(this, this.progress, false);
            }
            updateGeometry();
            invalidate();
        }
    }

    /**
     * Sets progress based on angle.
     *
     * @param angle the angle
     */
    // Set the touch angle, then recalculate the progress angle and the progress
    protected void setProgressBasedOnAngle(float angle) {
        // Does not notify the listener or redraw; the caller must do both. Example: angle 315 with
        // start 270, sweep 180 and max 100 gives 25.
        touchAngle = angle;
        updateProgressAngle();
        progress = Math.round(max * progressAngle / arcSweep);
    }
}
