/*
 * Shows one stored fake call for editing. The id arrives in the launching intent, the record is
 * loaded from the database on a background thread, and a FakeCallFragment is added once the record
 * arrives. The progress bar stays visible until then, and a missing id or a failed load finishes
 * the activity. It also forwards permission results to EasyPermissions and offers the same
 * remove-ads purchase entry as the main screen.
 */
package com.garretra.fakecall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import app.ids.ResLayout;
import app.ids.StringResources;
import app.ids.ViewIds;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garretra.fakecall.db.CallInfo;
import com.garretra.fakecall.db.FakeCallDatabase;
import com.garretra.fakecall.fragment.FakeCallFragment;

import pub.devrel.easypermissions.EasyPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EditActivity extends BaseCallActivity {

    /**
     * Holds the load subscription so that onDestroy can cancel it. It is created before the id
     * check, so onDestroy can always dispose it even when the screen closes early.
     */
    private CompositeDisposable disposables;

    /**
     * These views are package-private so that EditActivity_ViewBinding can assign them during
     * ButterKnife.bind.
     */
    Toolbar toolbar;

    FrameLayout fragmentContainer;

    ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResLayout.activity_edit);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(v -> finish());
        disposables = new CompositeDisposable();
        // -1 is the default when the extra is absent, so an intent without "call_info_id" closes
        // the screen at once. A stored id of -1 would be treated the same way.
        long id = getIntent().getLongExtra("call_info_id", -1);
        if (id == -1) {
            finish();
        } else {
            // load the call info off the main thread and show it on the main thread
            Disposable loadDisposable = FakeCallDatabase.getInstance(this).callInfoDao()
                    .getByIdSingle(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callInfo -> showCallFragment(callInfo), error -> onLoadError(error));
            disposables.add(loadDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing keeps a load that is still in flight from calling showCallFragment or
        // onLoadError on a destroyed activity.
        disposables.dispose();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which dispatches it to the permission callbacks
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The purchase event is logged on every call, even when the user already owns the upgrade. A
     * false shouldShowAds is treated as already purchased.
     */
    public void purchaseRemoveAd() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "remove_ad_iap");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "remove_ad");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "remove_ad");
        FirebaseAnalytics.getInstance(this).logEvent("ecommerce_purchase", bundle);
        if (!shouldShowAds()) {
            showToast(getString(StringResources.already_purchased));
        } else {
            startPurchase();
        }
    }

    /**
     * Any error from the Single, including a missing row, shows the same message and closes the
     * screen.
     */
    private void onLoadError(Throwable error) {
        Toast.makeText(this, "Call info has not been found", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void showCallFragment(CallInfo callInfo) {
        progressBar.setVisibility(View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(ViewIds.fragment_container,
                FakeCallFragment.newInstance(callInfo));
        // The result can arrive after onSaveInstanceState, when a plain commit would throw.
        // commitAllowingStateLoss avoids that exception, at the cost that the added fragment may
        // be lost when state is restored.
        transaction.commitAllowingStateLoss();
    }

}
