/*
 * Turns drags on the mini player strip into media gestures. onTouch moves the strip with the
 * tracked pointer, and on each move getHintId checks the strip against fixed fractions of the
 * parent's size to pick a hint icon, which goes to the FlingListener only when it changes. On
 * release, resetCardViewOnStack fires at most one action (previous, next, pause/resume or click)
 * and returnToRest animates the strip back. A cancel returns it with no action. The rest position
 * and parent size are read once in the constructor, so the view must already be laid out.
 */
package mm.com.sellel.a.ui.widget.navigation;

import android.app.Activity;
import android.graphics.PointF;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import mm.com.sellel.a.R;

public class FlingViewListener implements View.OnTouchListener {
    /**
     * Marks no pointer. It is also reused as the no-hint value for mActiveHintId and getHintId.
     */
    private static final int INVALID_POINTER_ID = -1;

    private int mActivePointerId = INVALID_POINTER_ID;
    private int mActiveHintId = INVALID_POINTER_ID;

    /**
     * aPosX/aPosY track the strip's position in the parent, and aDownTouchX/Y hold the touch point
     * within the strip at press time. All four go back to 0 at rest.
     */
    private float aPosX, aPosY, aDownTouchX, aDownTouchY;
    /**
     * Rest position, strip size and parent size are captured once, so a later relayout is not
     * picked up.
     */
    private final float objectX, objectY;
    private final int objectH, objectW;
    private final float halfWidth;
    private final int parentWidth, parentHeight;
    private final FlingListener mFlingListener;
    private View frame = null;

    public FlingViewListener(View frame, FlingListener flingListener) {
        this.frame = frame;
        this.objectX = frame.getX();
        this.objectY = frame.getY();
        this.objectH = frame.getHeight();
        this.objectW = frame.getWidth();
        this.halfWidth = objectW / 2f;
        this.parentWidth = ((ViewGroup) frame.getParent()).getWidth();
        this.parentHeight = ((ViewGroup) frame.getParent()).getHeight();
        this.mFlingListener = flingListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Masking strips the pointer index bits, so multi-touch actions map onto the base action
        // codes.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = event.getPointerId(0);
                float x = 0, y = 0;
                boolean success = false;
                try {
                    x = event.getX(mActivePointerId);
                    y = event.getY(mActivePointerId);
                    success = true;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                if (success) {
                    aDownTouchX = x;
                    aDownTouchY = y;
                    //to prevent an initial jump of the magnitude of aDownTouchX, aDownTouchY this line is necessary
                    if (aPosX == 0) aPosX = frame.getX();
                    if (aPosY == 0) aPosY = frame.getY();
                }
                // Stops the parent from taking over the gesture, so the strip gets every move
                // until release.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Index of the finger that lifted. If it was the tracked finger, tracking moves to
                // the other of the first two pointers.
                int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId1 = event.getPointerId(pointerIndex);
                if (pointerId1 == mActivePointerId) {
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    mActivePointerId = event.getPointerId(newPointerIndex);
                }
                break;

            case MotionEvent.ACTION_UP:
                mActivePointerId = INVALID_POINTER_ID;
                // The release decides the action from the final position, then resets the strip.
                resetCardViewOnStack();
                view.getParent().requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_CANCEL:
                mActivePointerId = INVALID_POINTER_ID;
                // A cancelled gesture snaps back without firing any action.
                returnToRest();
                view.getParent().requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_MOVE:
                // Find the index of the active pointer and fetch its position
                int pointerIndexMove = event.findPointerIndex(mActivePointerId);
                float xMove = event.getX(pointerIndexMove);
                float yMove = event.getY(pointerIndexMove);

                // Calculate the distance moved
                float dx = xMove - aDownTouchX;
                float dy = yMove - aDownTouchY;

                // Move the frame
                aPosX += dx;
                // Touch coordinates are relative to the strip, which already moved on the previous
                // step, so the offset from the press point is a fresh increment. Example: pressed
                // at x=50 and the finger is now at x=58 in strip space, so aPosX grows by 8.
                aPosY += dy;

                // move the frame to the new position
                frame.setX(aPosX);

                // Keep the frame from moving above the top edge
                if (aPosY >= 0) {
                    frame.setY(aPosY);
                } else {
                    // A move above the top keeps the strip where it is and resyncs aPosY to it, so
                    // the next move starts from there.
                    aPosY = frame.getY();
                }

                // The listener only hears changes: entering a zone shows its hint, and leaving
                // every zone hides it.
                int hintId = getHintId();
                if (mActiveHintId != hintId) {
                    if (hintId != INVALID_POINTER_ID) {
                        mFlingListener.onShowHint(hintId);
                    } else {
                        mFlingListener.onHideHint();
                    }
                    mActiveHintId = hintId;
                }
                break;
        }

        // Always true, so the strip consumes every event it receives.
        return true;
    }

    /**
     * Example with a 1080 px wide parent and a 200 px wide strip: releasing at aPosX 300 puts the
     * centre at 400, under the left border of 432, so onPrev fires if aPosY also exceeds the strip
     * height. The click check uses horizontal distance only: less than 4 px from rest.
     */
    private boolean resetCardViewOnStack() {
        float abslMoveDistance = Math.abs(aPosX - objectX);

        // Sideways checks win over the upward check; a release that fired none of them is a click.
        if (movedBeyondLeftBorder()) {
            mFlingListener.onPrev();
        } else if (movedBeyondRightBorder()) {
            mFlingListener.onNext();
        } else if (movedBeyondTopBorder()) {
            mFlingListener.onPauseResume();
        } else if (abslMoveDistance < 4.0) {
            mFlingListener.onClick();
        }

        returnToRest();
        return false;
    }

    /** Puts the frame back where it rests, with no action fired. */
    private void returnToRest() {
        // Zeroing aPosX/aPosY makes the next ACTION_DOWN reload them from the frame's position.
        aPosX = 0;
        aPosY = 0;
        aDownTouchX = 0;
        aDownTouchY = 0;

        // Animates to the captured rest point with a slight overshoot, and also resets rotation to
        // 0.
        frame.animate()
                .setDuration(200)
                .setInterpolator(new OvershootInterpolator(1.5f))
                .x(objectX)
                .y(objectY)
                .rotation(0);

        // The hint is hidden and the stored hint id reset, so the next drag's first zone entry is
        // reported again.
        mFlingListener.onHideHint();
        mActiveHintId = INVALID_POINTER_ID;
    }

    private boolean movedBeyondLeftBorder() {
        // The strip's centre must pass the left border and its top must lie further down than one
        // strip height; the right-border check uses the same height condition.
        return aPosX + halfWidth < leftBorder() && aPosY > objectH;
    }

    private boolean movedBeyondRightBorder() {
        return aPosX + halfWidth > rightBorder() && aPosY > objectH;
    }

    private boolean movedBeyondTopBorder() {
        // The top edge must rise above topBorder. Example: a 200 px tall parent gives 200 / 2.1 ≈
        // 95.2 px.
        return aPosY < topBorder();
    }

    private int getHintId() {
        if (movedBeyondLeftBorder()) {
            return R.drawable.ic_hint_back;
        } else if (movedBeyondRightBorder()) {
            return R.drawable.ic_hint_next;
        } else if (movedBeyondTopBorder()) {
            // The hint shows what a pause/resume would do: pause while playing, play otherwise.
            // The controller on the activity is read on each move that reaches this zone.
            int state = MediaControllerCompat.getMediaController((Activity) frame.getContext())
                    .getPlaybackState().getState();
            return (state == PlaybackStateCompat.STATE_PLAYING) ?
                    R.drawable.ic_hint_pause : R.drawable.ic_hint_play;
        } else {
            return INVALID_POINTER_ID;
        }
    }

    private float leftBorder() {
        // Borders are fractions of the parent width, compared against the strip's centre. With
        // 1080 px, left is 432 px and right is 2160 / 3.3 ≈ 654.5 px.
        return parentWidth / 2.5f;
    }

    private float rightBorder() {
        return (parentWidth * 2) / 3.3f;
    }

    private float topBorder() {
        return parentHeight / 2.1f;
    }

    public boolean isTouching() {
        // True between a press and its release or cancel.
        return mActivePointerId != INVALID_POINTER_ID;
    }

    public PointF getLastPoint() {
        // Returns a new point built from the tracked position, which reads (0, 0) at rest.
        return new PointF(this.aPosX, this.aPosY);
    }

    /**
     * BottomNavigationBar implements this. Hint ids are drawable resources, and onHideHint is
     * called on every return to rest, even when no hint is showing.
     */
    interface FlingListener {
        void onPauseResume();

        void onNext();

        void onPrev();

        void onClick();

        void onShowHint(int hintId);

        void onHideHint();
    }
}
