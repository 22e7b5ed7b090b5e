package com.garretra.fakecall.activity;

/**
 * The launcher: the splash screen of BaseSplashActivity.
 */
public class SplashActivity extends BaseSplashActivity {
}
