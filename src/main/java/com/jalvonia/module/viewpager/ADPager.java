/*
 * Shows a list of drawable resources as a horizontal, smooth-scrolling strip of full-size images
 * with the scroll bar hidden. One horizontal LinearLayout child holds every image, and all images
 * share a single layout-params object. onMeasure keeps that object equal to the pager's measured
 * size, so each page fills the view.
 */
package com.jalvonia.module.viewpager;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ADPager extends HorizontalScrollView {

	private LinearLayout container = null;
	private android.widget.LinearLayout.LayoutParams imgLayoutParams = null;

	public ADPager(Context context) {
		super(context);
		init();
	}

	private void init() {
		Context context = getContext();

		container = new LinearLayout(context);
		ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		container.setLayoutParams(vlp);
		container.setOrientation(LinearLayout.HORIZONTAL);
		// At construction the view has not been laid out, so getWidth and getHeight are 0 here.
		// onMeasure later sets the real size.
		imgLayoutParams = new LinearLayout.LayoutParams(getWidth(), getHeight());

		addView(container);
		this.setSmoothScrollingEnabled(true);
		this.setHorizontalScrollBarEnabled(false);
	}

	public void setImageList(int[] imgs) {
		// For images [A, B, C] the strip becomes C, A, B, C, A. A single image gets no copies, and
		// an empty array adds nothing.
		int len = imgs.length;

		// Wrap the list with copies of the last and first images for looping
		if (len > 1) {
			container.addView(makeImageView(imgs[len - 1]));
		}

		for (int img : imgs) {
			container.addView(makeImageView(img));
		}

		if (len > 1) {
			container.addView(makeImageView(imgs[0]));
		}
	}

	public ImageView makeImageView(int id) {
		Context context = getContext();
		ImageView img = new ImageView(context);

		img.setImageResource(id);
		img.setScaleType(ImageView.ScaleType.CENTER_CROP);
		img.setLayoutParams(imgLayoutParams);
		return img;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Every image references this same params object, so changing it resizes them all. The
		// second super.onMeasure then measures the children again at the new size.
		if (imgLayoutParams.width != getMeasuredWidth() || imgLayoutParams.height != getMeasuredHeight()) {
			imgLayoutParams.width = getMeasuredWidth();
			imgLayoutParams.height = getMeasuredHeight();
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
