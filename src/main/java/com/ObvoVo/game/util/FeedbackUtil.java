package com.ObvoVo.game.util;

import android.content.Context;
import android.content.Intent;

/**
 * Hands a report to the user's mail app.
 */
public class FeedbackUtil {

	public static void feedback(Context ctx, String title, String body) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, body);
		// The title serves as both the mail subject and the chooser's heading.
		Intent chooser = Intent.createChooser(send, title);
		// Runs on whichever thread crashed, possibly outside any activity's task.
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(chooser);
	}
}
