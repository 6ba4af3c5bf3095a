/*
 * Draws a small mark that shows a track's TrackStatus. setStatus stores the status, with null
 * treated as NONE, sets the accessibility text and visibility, and calls invalidate so onDraw
 * repaints. onDraw fits a circle inside the padding and draws a gray ring with a primary-colored
 * quarter arc for LOADING, or a filled primary circle with a white check for DOWNLOADED. The three
 * paints are set up once in the constructor.
 */
package mm.com.sellel.a.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import mm.com.sellel.a.R;
import mm.com.sellel.a.common.utils.TrackStatus;

/**
 * The small download mark of a track row: nothing for a track that is not stored, a ring with a
 * quarter arc while it downloads, a filled circle with a check once it is stored on the device.
 */
public class StatusIndicator extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private TrackStatus status = TrackStatus.NONE;

    public StatusIndicator(Context context) {
        this(context, null);
    }

    public StatusIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 2 dp converted to pixels, so a density of 3 gives 6 px.
        float stroke = 2 * getResources().getDisplayMetrics().density;

        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.lightGray));

        // accentPaint gets no style here because onDraw sets STROKE or FILL before each use; it
        // serves both the arc and the filled circle.
        accentPaint.setStrokeWidth(stroke);
        accentPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));

        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStrokeWidth(stroke);
        checkPaint.setStrokeCap(Paint.Cap.ROUND);
        checkPaint.setColor(ContextCompat.getColor(context, R.color.white));

        // Applies the NONE branch, so a new view starts invisible with no content description.
        setStatus(TrackStatus.NONE);
    }

    /**
     * A null status counts as NONE. The row keeps the indicator's space when nothing is shown, so
     * titles stay aligned.
     */
    public void setStatus(TrackStatus status) {
        this.status = status == null ? TrackStatus.NONE : status;
        switch (this.status) {
            case LOADING:
                setContentDescription(getContext().getString(R.string.loading));
                setVisibility(VISIBLE);
                break;
            case DOWNLOADED:
                setContentDescription(getContext().getString(R.string.downloaded));
                setVisibility(VISIBLE);
                break;
            default:
                setContentDescription(null);
                setVisibility(INVISIBLE);
                break;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds are inset by a whole stroke width because a stroke is centered on the oval's
        // edge and would otherwise be clipped. For example, a 48 px view with no padding and a 6
        // px stroke gets bounds from 6 to 42.
        float inset = ringPaint.getStrokeWidth();
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        // When padding and inset leave no area, nothing is drawn.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }
        switch (status) {
            case LOADING:
                canvas.drawOval(bounds, ringPaint);
                accentPaint.setStyle(Paint.Style.STROKE);
                // The arc starts at -90°, which is twelve o'clock, and sweeps 90° clockwise to
                // three o'clock.
                canvas.drawArc(bounds, -90, 90, false, accentPaint);
                break;
            case DOWNLOADED:
                accentPaint.setStyle(Paint.Style.FILL);
                canvas.drawOval(bounds, accentPaint);
                float w = bounds.width();
                float h = bounds.height();
                // The check's points are fractions of the bounds, so it scales with the view. The
                // short stroke runs from (0.28, 0.52) down to (0.44, 0.68), and the long stroke
                // then rises to (0.74, 0.36).
                canvas.drawLine(bounds.left + w * 0.28f, bounds.top + h * 0.52f,
                        bounds.left + w * 0.44f, bounds.top + h * 0.68f, checkPaint);
                canvas.drawLine(bounds.left + w * 0.44f, bounds.top + h * 0.68f,
                        bounds.left + w * 0.74f, bounds.top + h * 0.36f, checkPaint);
                break;
            default:
                break;
        }
    }
}
