package com.garretra.fakecall.common;

import android.graphics.Bitmap;

import com.bumptech.glide.request.BaseRequestOptions;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    /**
     * Each override only narrows the return type so chained calls keep this class. Each cast holds
     * only if the parent call returns an instance of this class.
     */
    @Override
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float p0) {
        return (GlideRequestOptions) super.sizeMultiplier(p0);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy p0) {
        return (GlideRequestOptions) super.diskCacheStrategy(p0);
    }

    @Override
    public GlideRequestOptions priority(com.bumptech.glide.Priority p0) {
        return (GlideRequestOptions) super.priority(p0);
    }

    @Override
    public GlideRequestOptions error(int p0) {
        return (GlideRequestOptions) super.error(p0);
    }


    @Override
    public GlideRequestOptions useAnimationPool(boolean p0) {
        return (GlideRequestOptions) super.useAnimationPool(p0);
    }

    @Override
    public GlideRequestOptions override(int p0, int p1) {
        return (GlideRequestOptions) super.override(p0, p1);
    }

    @Override
    public GlideRequestOptions signature(Key p0) {
        return (GlideRequestOptions) super.signature(p0);
    }

    @Override
    public <Y> GlideRequestOptions set(Option<Y> p0, Y p1) {
        return (GlideRequestOptions) super.set(p0, p1);
    }

    @Override
    public GlideRequestOptions decode(Class<?> p0) {
        return (GlideRequestOptions) super.decode(p0);
    }

    @Override
    public GlideRequestOptions format(DecodeFormat p0) {
        return (GlideRequestOptions) super.format(p0);
    }

    @Override
    public GlideRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy p0) {
        return (GlideRequestOptions) super.downsample(p0);
    }

    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> p0) {
        return (GlideRequestOptions) super.transform(p0);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> p0) {
        return (GlideRequestOptions) super.apply(p0);
    }

    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    public GlideRequestOptions placeholder(int p0) {
        return (GlideRequestOptions) super.placeholder(p0);
    }


    @Override
    public GlideRequestOptions lock() {
        // Returns this whatever the parent returns, so callers rely on the call changing this
        // object in place.
        super.lock();
        return this;
    }

    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean p0) {
        return (GlideRequestOptions) super.skipMemoryCache(p0);
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    /**
     * The copy is typed as this class, so chains started from a copy keep the narrowed return
     * types.
     */
    @Override
    public GlideRequestOptions clone() {
        return  (GlideRequestOptions) super.clone();
    }
}
