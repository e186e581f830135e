/*
 * Decodes each resource bitmap once and keeps it in a static map keyed by resource id; the two
 * method pairs work alike but keep separate caches. getBitmap also fills a caller's array slot
 * lazily from the matching id.
 */
package com.ObvoVo.game.basic;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

public class BitmapRes {

	private static HashMap<Integer, Bitmap> _cache = new HashMap<Integer, Bitmap>();

	public static Bitmap load(Resources res, int resid) {
		Bitmap bitmap = _cache.get(resid);
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(res, resid);
			_cache.put(resid, bitmap);
		}
		return bitmap;
	}

	public static Bitmap getBitmap(Resources res, Bitmap[] bmp, int[] ids,
			int which, boolean roll) {
		if (roll) {
			// With roll, indexes wrap, so which 5 on 3 bitmaps gives slot 2; without it they clamp
			// to the last slot, also 2 here.
			which = which % bmp.length;
		} else {
			if (which >= bmp.length) {
				which = bmp.length - 1;
			}
		}

		Bitmap result = bmp[which];
		// bmp and ids are read as parallel arrays of the same length.
		if (result == null) {
			result = load(res, ids[which]);
			bmp[which] = result;
		}
		return result;
	}

	private static HashMap<Integer, Bitmap> _cache2 = new HashMap<Integer, Bitmap>();

	public static Bitmap load2(Resources res, int resid) {
		Bitmap bitmap = _cache2.get(resid);
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(res, resid);
			_cache2.put(resid, bitmap);
		}
		return bitmap;
	}

	public static Bitmap getBitmap2(Resources res, Bitmap[] bmp, int[] ids,
			int which, boolean roll) {
		if (roll) {
			which = which % bmp.length;
		} else {
			if (which >= bmp.length) {
				which = bmp.length - 1;
			}
		}
		
		Bitmap result = bmp[which];
		if (result == null) {
			result = load2(res, ids[which]);
			bmp[which] = result;
		}
		return result;
	}
}
