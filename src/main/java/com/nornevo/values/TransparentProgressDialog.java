/*
 * A modal spinner dialog: the constructor builds a borderless, non-cancelable window holding one
 * image, and each show restarts the image's rotation.
 */
package com.nornevo.values;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Shows the given drawable turning on a transparent background while a request runs.
 */
public class TransparentProgressDialog extends Dialog {

	private ImageView image;

	public TransparentProgressDialog(Context context, int drawable) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Back cannot close it, so it stays until the caller dismisses it, as Casestudy does when
		// its request ends.
		setCancelable(false);
		image = new ImageView(context);
		image.setImageResource(drawable);
		setContentView(image);
	}

	@Override
	public void show() {
		super.show();
		// A fresh rotation about the image's centre, one turn per second, repeated without end.
		RotateAnimation turn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		turn.setInterpolator(new LinearInterpolator());
		turn.setRepeatCount(Animation.INFINITE);
		turn.setDuration(1000);
		image.startAnimation(turn);
	}
}
