package mm.com.sellel.a.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mm.com.sellel.a.R;

/**
 * Shows a track's lyrics. LRC lyrics ("[mm:ss.xx]text" lines) follow the playback time: the line
 * being sung is highlighted and kept in the middle of the view. Plain text lyrics are shown from
 * the top and scrolled by dragging. Long lines wrap to the view's width.
 */
public class LyricView extends View {

    /**
     * One time tag: minutes, seconds and an optional fraction of 1 to 3 digits (tenths, hundredths
     * or milliseconds), e.g. [01:23.45], [1:23], [01:23:450].
     */
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Lyric lines in display order. For LRC they are sorted by time and times holds each line's
     * start; for plain text times is empty.
     */
    private final List<String> lines = new ArrayList<>();
    private final List<Long> times = new ArrayList<>();
    /**
     * lines wrapped to the current width, rebuilt when the width changes.
     */
    private final List<List<String>> rows = new ArrayList<>();
    private int rowsWidth = -1;

    private boolean synced;
    private int currentLine = -1;
    private long currentTime;
    private float textScroll;
    private float lastTouchY;

    public LyricView(Context context) {
        this(context, null);
    }

    public LyricView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ContextCompat.getColor(context, R.color.lightGray));
        highlightPaint.setTextSize(textSize);
        highlightPaint.setTextAlign(Paint.Align.CENTER);
        highlightPaint.setTypeface(Typeface.DEFAULT_BOLD);
        highlightPaint.setColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Replaces the lyrics with the stream's UTF-8 text and closes the stream. With isLrc, lines
     * without a time tag (such as [ar:...] headers) are left out; LRC text without any time tag
     * is shown as plain text.
     */
    public void setLyrics(InputStream inputStream, boolean isLrc) {
        lines.clear();
        times.clear();
        rowsWidth = -1;
        textScroll = 0;

        List<String> raw = readLines(inputStream);
        if (isLrc) {
            parseLrc(raw);
        }
        synced = !times.isEmpty();
        if (!synced) {
            lines.addAll(raw);
        }
        currentLine = findLine(currentTime);
        invalidate();
    }

    /**
     * Moves the highlight to the line sung at this time; before the first line nothing is
     * highlighted. Plain text lyrics ignore the time.
     */
    public void setCurrentTimeMillis(long timeMillis) {
        currentTime = timeMillis;
        int line = findLine(timeMillis);
        if (line != currentLine) {
            currentLine = line;
            invalidate();
        }
    }

    /**
     * The highlighted line, or null when none is (plain text, or before the first line).
     */
    String getHighlightedLine() {
        return currentLine >= 0 ? lines.get(currentLine) : null;
    }

    private static List<String> readLines(InputStream inputStream) {
        List<String> result = new ArrayList<>();
        if (inputStream == null) {
            return result;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A byte-order mark at the start of the file is not text.
                if (result.isEmpty() && line.startsWith("\uFEFF")) {
                    line = line.substring(1);
                }
                result.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A line may carry several tags ("[00:12.00][01:30.00]chorus"); it is then shown at each of
     * those times.
     */
    private void parseLrc(List<String> raw) {
        List<long[]> entries = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        for (String line : raw) {
            Matcher matcher = TIME_TAG.matcher(line);
            int end = 0;
            List<Long> lineTimes = new ArrayList<>();
            while (matcher.find() && matcher.start() == end) {
                lineTimes.add(toMillis(matcher.group(1), matcher.group(2), matcher.group(3)));
                end = matcher.end();
            }
            String text = line.substring(end).trim();
            for (Long time : lineTimes) {
                entries.add(new long[]{time, texts.size()});
                texts.add(text);
            }
        }
        // Stable, so lines with the same time keep their file order.
        Collections.sort(entries, (a, b) -> Long.compare(a[0], b[0]));
        for (long[] entry : entries) {
            times.add(entry[0]);
            lines.add(texts.get((int) entry[1]));
        }
    }

    private static long toMillis(String minutes, String seconds, String fraction) {
        long millis = (Long.parseLong(minutes) * 60 + Long.parseLong(seconds)) * 1000;
        if (fraction != null) {
            // "5" is 500 ms, "45" is 450 ms, "450" is 450 ms.
            millis += Long.parseLong(fraction) * (fraction.length() == 1 ? 100 : fraction.length() == 2 ? 10 : 1);
        }
        return millis;
    }

    /**
     * The last line starting at or before the time, or -1.
     */
    private int findLine(long timeMillis) {
        if (!synced) {
            return -1;
        }
        int line = -1;
        for (int i = 0; i < times.size() && times.get(i) <= timeMillis; i++) {
            line = i;
        }
        return line;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (lines.isEmpty() || width <= 0) {
            return;
        }
        if (rowsWidth != width) {
            wrap(width);
        }

        float rowHeight = getRowHeight();
        float lineGap = rowHeight / 2;
        float x = getPaddingLeft() + width / 2f;

        float top;
        if (synced) {
            // Centre the sung line (the first one before it starts) vertically.
            int focus = Math.max(currentLine, 0);
            float focusTop = 0;
            for (int i = 0; i < focus; i++) {
                focusTop += rows.get(i).size() * rowHeight + lineGap;
            }
            float focusHeight = rows.get(focus).size() * rowHeight;
            top = getHeight() / 2f - focusTop - focusHeight / 2;
        } else {
            top = getPaddingTop() - textScroll;
        }

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < rows.size(); i++) {
            Paint paint = i == currentLine ? highlightPaint : textPaint;
            for (String row : rows.get(i)) {
                if (top + rowHeight > 0 && top < getHeight()) {
                    canvas.drawText(row, x, top - metrics.ascent, paint);
                }
                top += rowHeight;
            }
            top += lineGap;
        }
    }

    /**
     * Plain text lyrics scroll with the finger; synced lyrics are placed by the time alone.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (synced || lines.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                textScroll = Math.max(0, Math.min(textScroll + lastTouchY - event.getY(), getMaxTextScroll()));
                lastTouchY = event.getY();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float getMaxTextScroll() {
        float rowHeight = getRowHeight();
        float total = getPaddingTop() + getPaddingBottom();
        for (List<String> lineRows : rows) {
            total += lineRows.size() * rowHeight + rowHeight / 2;
        }
        return Math.max(0, total - getHeight());
    }

    private float getRowHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return (metrics.descent - metrics.ascent) * 1.2f;
    }

    /**
     * Breaks each line into rows that fit the width, at a space where there is one; an empty line
     * keeps one empty row so paragraph breaks stay visible.
     */
    private void wrap(int width) {
        rows.clear();
        for (String line : lines) {
            List<String> lineRows = new ArrayList<>();
            String rest = line;
            while (!rest.isEmpty()) {
                int count = highlightPaint.breakText(rest, true, width, null);
                if (count <= 0) {
                    count = 1;
                }
                if (count < rest.length()) {
                    int space = rest.lastIndexOf(' ', count);
                    if (space > 0) {
                        count = space;
                    }
                }
                lineRows.add(rest.substring(0, count).trim());
                rest = rest.substring(count).trim();
            }
            if (lineRows.isEmpty()) {
                lineRows.add("");
            }
            rows.add(lineRows);
        }
        rowsWidth = width;
    }
}
