package com.telneza.smartac.common;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telneza.smartac.R;
import com.telneza.smartac.app.MyApplication;

/**
 * Applies the app's normal or bold typeface to the text views under a view's parentContentLL.
 */
public class FontType {
	
	MyApplication app;
	
	public FontType(MyApplication appInstance) {
		app = appInstance;
	}
	
	/**
	 * Recursively Iterates over Views inside the parameter and sets the font according To its style.
	 *
	 * @param view
	 *            main view
	 */
	public void overrideFonts(View view) {
		try {
			// ViewGroups are walked rather than styled, so only leaf views get a typeface.
			if (view instanceof ViewGroup) {
				ViewGroup viewGroup = (ViewGroup) view;
				for (int i = 0; i < viewGroup.getChildCount(); i++) {
					View viewG = viewGroup.getChildAt(i);
					overrideFonts(viewG);
				}
			} else if (view instanceof TextView) {
				((TextView) view).setTypeface(null == ((TextView) view).getTypeface() ? getNewTypeFace(Typeface.NORMAL) : getNewTypeFace(((TextView) view).getTypeface().getStyle()));
			} else if (view instanceof Button) {
				((Button) view).setTypeface(null == ((Button) view).getTypeface() ? getNewTypeFace(Typeface.NORMAL) : getNewTypeFace(((Button) view).getTypeface().getStyle()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param currentTypeface
	 *            font style of the current view.
	 * @return font according to its style.
	 */
	public Typeface getNewTypeFace(int currentTypeface) {
		// Any bold style maps to the bold font. Italic alone and normal both use the normal font,
		// so italics are lost.
		switch (currentTypeface) {

		case Typeface.BOLD:
			return app.getBoldFontType();

		case Typeface.BOLD_ITALIC:
			return app.getBoldFontType();

		default:
			return app.getNormalFontType();

		}
	}
	
	/**
	 * The view must contain an id of R.id.parentContentLL. If none is found, nothing is restyled.
	 */
	public void setFontType(View view) {
		overrideFonts(view.findViewById(R.id.parentContentLL));
	}
}
