/*
 * A horizontal title bar built in code. The constructor adds a back TextView with a fixed label
 * and then the title TextView, both white. Child 0 is therefore always the back control and child
 * 1 the title, the order the tests depend on.
 */
package co.telnofen.bxsdkdemo.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar: a left back control, shown unless turned off, and the title text.
 */
public class TitleView extends LinearLayout {
    private TextView mLeftView;
    private TextView mTitleView;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeftView = new TextView(context);
        mLeftView.setText("返回");
        // This padding is in raw pixels, not dp.
        mLeftView.setPadding(24, 0, 24, 0);
        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        for (TextView textView : new TextView[]{mLeftView, mTitleView}) {
            textView.setTextColor(Color.WHITE);
            addView(textView);
        }
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setShowLeftDrawable(boolean show) {
        // GONE is used rather than INVISIBLE, so the title moves left into the space the back
        // control frees.
        mLeftView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        mLeftView.setOnClickListener(listener);
    }
}
