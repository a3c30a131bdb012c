/*
 * Runnable posted to the banner container after a bitmap loads; when run it hands the bitmap and
 * its ImageView to the owning renderer's tryAndShow, which sizes the container and shows the
 * image.
 */
package com.xm.ark.adcore.ad.view.banner_render;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapShowTask implements Runnable {
	public final AdvancedBannerRender owner;
	public final Bitmap bitmap;
	public final ImageView targetView;

	@Override
	public final void run() {
		owner.tryAndShow(bitmap, targetView);
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

	public BitmapShowTask(AdvancedBannerRender owner, Bitmap bitmap, ImageView targetView) {
		this.owner = owner;
		this.bitmap = bitmap;
		this.targetView = targetView;
	}
}
