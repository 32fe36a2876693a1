/*
 * Keeps one lazily created shared instance whose only job is loading an image URL into an
 * ImageView through Glide, tied to that view's context.
 */
package com.obreto.swreader.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obreto.swreader.R;

/**
 * 图片加载
 */
public class LoadImageUtil {
    private static LoadImageUtil instance;

    private LoadImageUtil() {
    }

    /**
     * Synchronized so concurrent first calls build only one instance.
     */
    public static synchronized LoadImageUtil getInstancee() {
        if (instance == null) {
            instance = new LoadImageUtil();
        }
        return instance;
    }

    // 头像，加载中显示默认头像；不淡入：CircleImageView 只画出淡入的第一帧
    public void displayHeaderImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).placeholder(R.mipmap.head_default).dontAnimate().into(imageView);
    }
}
