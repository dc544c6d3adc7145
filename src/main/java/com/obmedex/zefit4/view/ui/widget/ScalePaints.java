/*
 * Holds three anti-aliased Paints built once from a Context: a one-dp grey stroke for rings and
 * ticks, centred 12 sp label text, and a three-dp stroke for the mark of the chosen value. The
 * scale views read these fields when they draw.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.obmedex.zefit4.R;

/**
 * The paints of the scales moved by the finger (WeightDialView, HeightRulerView): thin grey lines
 * for the ring and the ticks, 12 sp labels, and the thick mark of the chosen value.
 */
final class ScalePaints {

    final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);

    ScalePaints(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        line.setStyle(Paint.Style.STROKE);
        // One dp in pixels is metrics.density, so the stroke keeps the same physical width on
        // every screen.
        line.setStrokeWidth(metrics.density);
        line.setColor(ContextCompat.getColor(context, R.color.color_text_color_un_select));
        // Centred alignment makes the x passed to drawText the middle of the label, which
        // WeightDialView relies on to centre each number on its angle.
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, metrics));
        text.setColor(ContextCompat.getColor(context, R.color.color_calendar_select_date));
        mark.setStrokeWidth(3 * metrics.density);
        mark.setColor(ContextCompat.getColor(context, R.color.color_bottom_text_select_bg));
    }
}
