// A small replacement for com.binaryfork.spanny.Spanny: a SpannableStringBuilder that appends text with spans over it.
package com.binaryfork.spanny;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class Spanny extends SpannableStringBuilder {

    public Spanny(CharSequence text) {
        super(text);
    }

    public Spanny(CharSequence text, Object... spans) {
        super(text);
        setSpans(0, spans);
    }

    /** Appends text and sets each span over the appended part. */
    public Spanny append(CharSequence text, Object... spans) {
        int start = length();
        append(text);
        setSpans(start, spans);
        return this;
    }

    private void setSpans(int start, Object[] spans) {
        for (Object span : spans) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
