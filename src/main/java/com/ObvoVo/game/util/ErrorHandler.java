/*
 * Installs itself once as the process-wide handler for uncaught exceptions; it passes the stack
 * trace text with a bug-report title to FeedbackUtil.feedback, then hands the exception to the
 * handler installed before it.
 */
package com.ObvoVo.game.util;

import android.content.Context;

import com.ObvoVo.game.ReactionRate.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class ErrorHandler implements Thread.UncaughtExceptionHandler {

	private static volatile boolean _isRegistered;
	private Context _context;
	private Thread.UncaughtExceptionHandler _original;
	private String _bugreportTitle;

	public static synchronized void register(Context ctx) {
		if (!_isRegistered) {
			_isRegistered = true;
			Thread.setDefaultUncaughtExceptionHandler(new ErrorHandler(ctx));
		}
	}

	private ErrorHandler(Context ctx) {
		_context = ctx;
		_bugreportTitle = ctx.getString(R.string.title_bug_report);
		// register builds this object before installing it, so this reads the earlier handler.
		_original = Thread.getDefaultUncaughtExceptionHandler();
	}

	public void uncaughtException(Thread thread, Throwable ex) {
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ex.printStackTrace(new PrintStream(baos));
		FeedbackUtil.feedback(_context, _bugreportTitle, baos.toString());
		if (_original != null) {
			_original.uncaughtException(thread, ex);
		}
	}

}
