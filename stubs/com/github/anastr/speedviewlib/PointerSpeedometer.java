// Stand-in for speedviewlib's gauge (no registry here serves it): a view that shows the speed it
// was last sent.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

public class PointerSpeedometer extends TextView {
    private float speed;

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        speedTo(0);
    }

    public void speedTo(float speed) {
        this.speed = speed;
        setText(String.format(Locale.US, "%.0f", speed));
    }

    public float getSpeed() {
        return speed;
    }
}
