package com.garretra.fakecall.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import c.d.a.m;
import c.d.a.t.a_2;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * Request builder whose chained calls keep returning this type.
 */
public class GlideRequestBuilder<TranscodeType> extends c.d.a.l<TranscodeType> implements Cloneable {

    /**
     * Package-private, so GlideRequestManager in this package creates builders through a(Class).
     */
    GlideRequestBuilder(c.d.a.e_2 glide, m requestManager,
                        Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each override narrows the return type so chained calls stay on this builder. Each cast holds
     * only if the parent returns an instance of this class.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> a(
            c.d.a.t.e_2<TranscodeType> p0) {
        // The parent's result is dropped and this builder is returned, so the call must change
        // this builder in place.
        super.a(p0);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b(c.d.a.t.e_2<TranscodeType> p0) {
        return (GlideRequestBuilder<TranscodeType>) super.b(p0);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Uri p0) {
        // Like the other loads here that return this, the model is set on this builder itself
        // rather than on a returned copy.
        super.a(p0);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Integer p0) {
        return (GlideRequestBuilder<TranscodeType>) super.a(p0);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(String p0) {
        super.a(p0);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Object p0) {
        super.a(p0);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Drawable p0) {
        return (GlideRequestBuilder<TranscodeType>) super.a(p0);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(final a_2<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>)super.a(requestOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.p.c.j_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceClass);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> a(
            Option<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(Key signature) {
        return (GlideRequestBuilder<TranscodeType>) super.a(signature);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.a(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(boolean useAnimationPool) {
        return (GlideRequestBuilder<TranscodeType>) super.a(useAnimationPool);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(c.d.a.j_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.a(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.load.n.j_2 diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(diskCacheStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> G() {
        return (GlideRequestBuilder<TranscodeType>) super.G();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b(boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.b(skipMemoryCache);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> E() {
        return (GlideRequestBuilder<TranscodeType>) super.E();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> F() {
        return (GlideRequestBuilder<TranscodeType>) super.F();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.b(resourceId);
    }

    /**
     * The copy is typed as this class, so requests started from a copy keep the narrowed return
     * types.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone(){
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
}
