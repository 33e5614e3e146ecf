/*
 * Shows a full-screen, untitled screen with a centred white message taken from the launching
 * intent. When the intent supplies a positive delay, the screen closes itself after that delay
 * with RESULT_OK and an intent whose one extra is keyed by the stored "pays" string. On creation
 * it also copies the stored "validate" value into "tapes" in the "queue" preferences, which
 * glass.onResume later reads as its countdownMarker. onDestroy cancels the timer so that a screen
 * closed early posts no result afterwards.
 */
package com.Solrovio.wallpaper.image.background.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class bovine extends Activity
{
    SharedPreferences prefs;
    Bundle extras;

    long time;
    String message;
    String resultKey;
    CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();

        // Without extras the delay is zero, so no timer is started and the screen stays until it
        // is closed some other way.
        if (extras == null) {
            time = 0;
            message = "";
        } else {
            time = extras.getLong("horton");
            message = extras.getString("zamir");
        }

        prefs = getSharedPreferences("queue", MODE_PRIVATE);
        resultKey = prefs.getString("pays", "");

        // glass reads the same "validate" value as countdownMarker, so when this screen closes,
        // glass.onResume finds tapes equal to it and stays open instead of finishing.
        prefs.edit().putString("tapes", prefs.getString("validate", "")).apply();

        // Window features have to be requested before setContentView, which Android enforces by
        // throwing an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout layout = new RelativeLayout(this);
        TextView textView = new TextView(this);

        int wrapContent = RelativeLayout.LayoutParams.WRAP_CONTENT;
        int matchParent = RelativeLayout.LayoutParams.MATCH_PARENT;

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(matchParent, matchParent);
        layout.setLayoutParams(layoutParams1);
        textView.setText(message);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(wrapContent, wrapContent);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(textView, layoutParams);

        setContentView(layout);

        // After the given delay, return a result carrying the configured key
        if (time>0) {
            // The interval equals the whole delay, so the timer does no periodic work; for horton
            // = 3000, onFinish runs about three seconds after start.
            countDownTimer = new CountDownTimer(time, time) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    Intent intent = new Intent();
                    // The extra's value is empty, so the caller can only test whether the
                    // configured key is present.
                    intent.putExtra(resultKey, "");
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }.start();
        }

    }

    @Override
    protected void onDestroy()
    {
        // countDownTimer stays null whenever the delay was zero or negative.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
