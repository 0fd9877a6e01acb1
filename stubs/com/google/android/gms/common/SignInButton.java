// Stand-in for Google sign-in's SignInButton: a plain button labelled "Sign in";
// setStyle(size, colorScheme) records the size and sets the colours (scheme 1 light, else dark).
package com.google.android.gms.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

public class SignInButton extends Button {
    public int size;
    public int colorScheme;

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Sign in");
        setStyle(0, 0);
    }

    public void setStyle(int size, int colorScheme) {
        // Size is only recorded; the library's button shrinks to its icon for SIZE_ICON_ONLY.
        this.size = size;
        this.colorScheme = colorScheme;
        setBackgroundColor(colorScheme == 1 ? Color.WHITE : 0xFF4285F4);
        setTextColor(colorScheme == 1 ? Color.DKGRAY : Color.WHITE);
    }
}
