/*
 * Gives Glide its app-level setup by passing applyOptions and registerComponents straight to one
 * GlideAppModule instance. It reports no excluded modules and supplies a factory that makes every
 * RequestManager a GlideRequestManager. The Context constructor ignores its argument; all context
 * use happens in the two delegated calls.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.garretra.fakecall.common.GlideAppModule;
import com.garretra.fakecall.common.GlideRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in place of the class Glide's annotation processor generates: Glide loads it by
 * name, applies the app's GlideAppModule and hands out GlideRequestManager, which GlideApp expects.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideAppModule appGlideModule = new GlideAppModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False means Glide does not look for modules declared in the manifest, so GlideAppModule
        // is the only module applied.
        return false;
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // A constructor reference used as the factory, so every request manager Glide creates is a
        // GlideRequestManager.
        return GlideRequestManager::new;
    }
}
