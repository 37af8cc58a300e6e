/*
 * AutofitTextView that shows "--" when built with blank text. It switches to the eTextSize pixel
 * size whenever the text is only ASCII letters and whitespace. The autofit minimum is set to 12
 * after init.
 */
package com.draradex.commonwidget.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.draradex.commonwidget.R;

import me.grantland.widget.AutofitTextView;

/**
 * 继承AutofitTextView
 * （1）文本为英文时，使用 eTextSize 指定的字号。
 *
 */
public class SubTextView extends AutofitTextView {

	private float eTextSize;

	public SubTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context, attrs);
		this.setMinTextSize(12);
	}

	private void init(Context context, AttributeSet attrs) {
		// 文本为空时显示 --
		String text = this.getText().toString().trim();
		// The text is trimmed first, so whitespace-only text also becomes "--".
		if (text == null || text.equals("")) {
			setText("--");
		}

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.SubTextView);
		try {
			// Read as pixels; 0 means the attribute is absent and turns the size switch off.
			eTextSize = a.getDimensionPixelSize(R.styleable.SubTextView_eTextSize, 0);
			String string = getText().toString();
			if (string != null
					&& string.matches(
							"[a-zA-Z\n\\s]+")
					&& eTextSize != 0) {
				setTextSize(TypedValue.COMPLEX_UNIT_PX, eTextSize);
			}

		} finally {
			a.recycle();
		}
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		// When the super constructor sets text, eTextSize is still 0 and this check is skipped, so
		// init repeats it. Later non-matching text keeps whichever size was last set.
		if (text != null
				&& text.toString().matches(
						"[a-zA-Z\n\\s]+")
				&& eTextSize != 0) {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, eTextSize);
		}
		super.setText(text, type);
	}
}
