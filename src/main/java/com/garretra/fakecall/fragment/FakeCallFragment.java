/*
 * Shows a form for setting up a fake incoming call (caller name, number, photo, audio and device
 * style) and passes it to SetTimeActivity as Intent extras when the call button is pressed. The
 * content arrives late through LazyViewStubFragment: onCreate creates loadDisposables,
 * onContentReady sets up the views, ads and prefill, and onDestroy disposes the subscriptions. The
 * form is prefilled from the contact given to newInstance, or otherwise from the latest CallInfo
 * row read from the database on an io thread. Results from the contact picker, image picker, audio
 * chooser and device selector come back through onActivityResult by request code and set photoUri,
 * contactType, contactLabel and audioPath, which openSetTimeActivity reads later. Contacts and
 * storage permissions go through EasyPermissions, which calls the annotated click handler again
 * once the permission is granted.
 */
package com.garretra.fakecall.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ShareCompat;

import app.ids.ResDrawable;
import app.ids.ResLayout;
import app.ids.StringResources;

import app.promo.config.PromoManager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lib_promotion_campaign.custom.CampaignPromoView;
import com.garretra.fakecall.activity.ChooseAudioActivity;
import com.garretra.fakecall.activity.DiscountActivity;
import com.garretra.fakecall.activity.EditActivity;
import com.garretra.fakecall.activity.MainActivity;
import com.garretra.fakecall.activity.MoreSettingsActivity;
import com.garretra.fakecall.activity.SelectDevicesActivity;
import com.garretra.fakecall.activity.SetTimeActivity;
import com.garretra.fakecall.common.DeviceManager;
import com.garretra.fakecall.common.GlideApp;
import com.garretra.fakecall.db.CallInfo;
import com.garretra.fakecall.db.FakeCallDatabase;
import com.garretra.fakecall.util.AdHelper;
import com.garretra.fakecall.util.DensityUtil;
import com.garretra.fakecall.util.PreferenceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements CampaignPromoView.Callback so that taps on promoView arrive in onPromoClicked, which
 * is registered in onContentReady.
 */
public class FakeCallFragment extends LazyViewStubFragment implements CampaignPromoView.Callback {

    CampaignPromoView promoView;

    RelativeLayout rootLayout;

    AppCompatEditText tfName;

    AppCompatEditText tfPhoneNumber;

    TextView tvVoiceDesc;

    Button btnMakeCall;

    ImageButton btnRemoveAvatar;

    Button btnUpgradeToPremium;

    AdView bannerAd;

    FrameLayout nativeAdContainer;

    TextView tvSelectDevice;

    ConstraintLayout optionSelectDevice;

    CircleImageView imgProfile;
    /**
     * Photo sent as PHOTO_URI_KEY. It is set from a picked contact's photo, the image picker or
     * the saved contact, and cleared by onBtnRemoveAvatar. While it is null, no photo extra is
     * sent.
     */
    private Uri photoUri;
    ConstraintLayout vOptionAudio;
    /**
     * Both start empty, so a form filled in by hand sends empty strings for the type and label
     * extras.
     */
    private String contactLabel = "";
    private String contactType = "";
    /**
     * Set by newInstance before any view exists. onContentReady shows it when it is non-null, and
     * otherwise loads the latest saved row, which setContact then stores here.
     */
    public CallInfo contact = null;
    /**
     * Path returned by ChooseAudioActivity as audio_path. It stays null until the user picks an
     * audio file, and is sent as it is.
     */
    private String audioPath;

    /**
     * Created in onCreate and disposed in onDestroy, so a delayed banner load or a database read
     * cannot call back into the fragment after it is destroyed.
     */
    private CompositeDisposable loadDisposables;

    @Override
    protected int getContentLayoutId() {
        return ResLayout.fragment_fake_call;
    }

    @Override
    public void onDestroy() {
        // Dispose before the superclass teardown so that pending main-thread callbacks are cut off
        // first.
        loadDisposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadDisposables = new CompositeDisposable();
    }

    @Override
    protected void onContentReady(View inflatedView) {
        super.onContentReady(inflatedView);
        promoView.setCallback(this);
        tvSelectDevice.setText(DeviceManager.getInstance().getSelectedDevice().name);
        // When the host is not ready, the premium button is hidden. Native ads below also require
        // a ready host.
        if (!isHostReady()) {
            btnUpgradeToPremium.setVisibility(View.GONE);
        }
        // The banner starts hidden and becomes visible only through onAdLoaded, so a failed or
        // skipped load leaves no empty space.
        bannerAd.setVisibility(View.GONE);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (bannerAd != null) {
                    bannerAd.setVisibility(View.VISIBLE);
                }

            }
        });
        loadBannerAd();
        // The add-avatar icon is set first, so a contact without a photo still shows it.
        imgProfile.setImageResource(ResDrawable.ic_add_avatar);
        // A contact passed in is shown at once. Without one, the latest saved call is read
        // asynchronously and shown through setContact.
        if (contact == null) {
            loadContactFromDatabase();
        } else {
            updateContactUi();
        }
        if (isHostReady() && FirebaseRemoteConfig.getInstance().getBoolean("show_native_ads")) {
            AdHelper.showNativeAd(getActivity(), nativeAdContainer);
        }
        // The device option is hidden unless there is a real choice. With one device, size() is 1,
        // so the option is GONE.
        if (DeviceManager.getInstance().getDevices().size() <= 1) {
            optionSelectDevice.setVisibility(View.GONE);
        } else {
            optionSelectDevice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The 1002 here matches the request code passed to requestPermissions. After READ_CONTACTS is
     * granted, EasyPermissions calls this method again and it reaches pickContact.
     */
    @AfterPermissionGranted(1002)
    public void onBtnChooseFromContactClicked() {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.READ_CONTACTS)) {
            pickContact();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(StringResources.permission_read_contacts_explain),
                    1002, Manifest.permission.READ_CONTACTS);
        }
    }

    /**
     * Opens a web page in any app that handles ACTION_VIEW, and shows a toast when none is
     * installed.
     */
    public void onBtnHelpUsTranslateClicked() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://translate.example/collaboration/project?id=100000"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "Activity not found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only empty input is rejected. Any other text passes, and openSetTimeActivity formats it
     * later.
     */
    public void onBtnMakeCallClicked() {
        if (TextUtils.isEmpty(tfPhoneNumber.getText())) {
            Toast.makeText(getActivity(), getString(StringResources.invalid_number), Toast.LENGTH_SHORT).show();
            return;
        }
        openSetTimeActivity();
    }

    public void onBtnMoreSettingsClicked() {
        startActivity(new Intent(getActivity(), MoreSettingsActivity.class));
    }

    /**
     * Resets the avatar to the add icon and clears photoUri, so openSetTimeActivity sends no photo
     * extra.
     */
    public void onBtnRemoveAvatar() {
        GlideApp.with(this)
                .load(ResDrawable.ic_add_avatar)
                .placeholder(ResDrawable.ic_add_avatar)
                .into(imgProfile);
        photoUri = null;
        btnRemoveAvatar.setVisibility(View.GONE);
    }

    /**
     * Logs an analytics event, then shares plain text made of the share message and a store
     * listing address built from the package name. The intent starts only if resolveActivity finds
     * a handler; otherwise nothing happens.
     */
    public void onBtnShareThisAppClicked() {
        try {
            FirebaseAnalytics.getInstance(getActivity())
                    .logEvent("share_this_app_clicked", null);
            ShareCompat.IntentBuilder shareIntentBuilder = ShareCompat.IntentBuilder.from(getActivity());
            shareIntentBuilder.setType("text/plain");
            shareIntentBuilder.setText(getString(StringResources.share_app_message) + "\n https://play.google.com/store/apps/details?id="
                    + PromoManager.getInstance().getAppPackageName());
            Intent shareIntent = shareIntentBuilder.getIntent();
            if (shareIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(shareIntent);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "Couldn't find PlayStore on your device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the store page through the market: scheme, and shows a toast when no installed app
     * handles that scheme.
     */
    public void onClickRateUs() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + PromoManager.getInstance().getAppPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "Couldn't find PlayStore on your device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same pattern as the contacts option, with request code 1003 and READ_EXTERNAL_STORAGE
     * leading to openAudioChooser.
     */
    @AfterPermissionGranted(1003)
    public void onOptionAudioClicked() {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openAudioChooser();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(StringResources.storage_permission_explaination),
                    1003, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * The 5555 result is handled in onActivityResult by refreshing the device label.
     */
    public void onOptionSelectDeviceClicked() {
        Intent intent = new Intent(getActivity(), SelectDevicesActivity.class);
        startActivityForResult(intent, 5555);
    }

    public void onProfileImageClicked() {
        openImagePicker();
    }

    public void openAudioChooser() {
        startActivityForResult(new Intent(getActivity(), ChooseAudioActivity.class), 2003);
    }

    /**
     * The 2001 result is handled in onActivityResult, which loads the picked image and keeps its
     * URI.
     */
    public void openImagePicker() {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, 2001);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "Your device doesn't support this account!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * actionId is not read; every promo tap opens DiscountActivity.
     */
    @Override
    public void onPromoClicked(int actionId) {
        startActivity(new Intent(getActivity(), DiscountActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || !contentInflated) {
            return;
        }

        // A contact pick reads the contact's id and HAS_PHONE_NUMBER, then the first phone row for
        // that id, and fills in the name, number, label, type and photo.
        if (2002 == requestCode) {
            System.out.println("in on ActivityResult");
            Uri contactData = data.getData();
            Cursor cursor = getActivity().managedQuery(contactData, null, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    try {
                        String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        // Contacts without a phone number leave the form unchanged.
                        if (hasPhone.equalsIgnoreCase("1")) {
                            Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                            if (phones == null) {
                                // When the phone query returns no cursor, the id is logged and the
                                // form keeps its earlier values.
                                CrashlyticsCore.getInstance().log("Cursor phones is null by contactId: " + id);
                                return;
                            }
                            phones.moveToFirst();
                            tfName.setText(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
                            tfPhoneNumber.setText(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                            contactLabel = phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.LABEL));
                            int type = phones.getInt(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.TYPE));
                            // getTypeLabel uses the stored label for a custom type, and otherwise
                            // the platform text for the numeric type.
                            contactType = (String) ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(), type, contactLabel);
                            Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(id));
                            photoUri = Uri.withAppendedPath(uri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
                            // The remove button is shown only when the photo actually loads.
                            // Returning false lets Glide still put the loaded image, or the error
                            // icon, into imgProfile.
                            GlideApp.with(this)
                                    .loadUri(photoUri)
                                    .placeholder(ResDrawable.ic_add_avatar)
                                    .error(ResDrawable.ic_add_avatar)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            btnRemoveAvatar.setVisibility(View.GONE);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            btnRemoveAvatar.setVisibility(View.VISIBLE);
                                            return false;
                                        }
                                    })
                                    .into(imgProfile);
                            phones.close();
                        }
                    } catch (Exception ex) {
                        Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                        CrashlyticsCore.getInstance().logException(ex);
                    }
                }
            }
        } else if (2001 == requestCode) {
            if (data == null) {
                return;
            }
            photoUri = data.getData();
            // From KitKat on, only the read and write grant bits of the result flags are kept, and
            // the grant is made persistent so the URI stays readable later. Providers that refuse
            // persistable grants throw SecurityException, which is printed; the image still loads
            // for now.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int takeFlags = data.getFlags();
                takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                try {
                    getActivity().getContentResolver().takePersistableUriPermission(photoUri, takeFlags);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }

            }
            GlideApp.with(this)
                    .loadUri(photoUri)
                    .placeholder(ResDrawable.ic_add_avatar)
                    .error(ResDrawable.ic_add_avatar)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            btnRemoveAvatar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            btnRemoveAvatar.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(imgProfile);

        } else if (3001 == requestCode) {
            getActivity().finish();
        } else if (2003 == requestCode) {
            tvVoiceDesc.setText(data.getStringExtra("audio_name"));
            audioPath = data.getStringExtra("audio_path");
        } else if (5555 == requestCode) {
            tvSelectDevice.setText(DeviceManager.getInstance().getSelectedDevice().name);
        }
    }


    /**
     * Copies the form, the contact details, the saved options and the selected device into extras
     * for SetTimeActivity.
     */
    private void openSetTimeActivity() {
        Intent intent = new Intent(getActivity(), SetTimeActivity.class);
        if (photoUri != null) {
            intent.putExtra("PHOTO_URI_KEY", photoUri.toString());
        }
        intent.putExtra("AUDIO_URI_KEY", audioPath);
        intent.putExtra("CONTACT_NAME_KEY", tfName.getText().toString());
        // From Lollipop on, the number is formatted for the country of the default locale. Below
        // that, the one-argument formatter result in phoneNumber is used; it is computed on every
        // version but only read there.
        String phoneNumber = PhoneNumberUtils.formatNumber(tfPhoneNumber.getText().toString());
        intent.putExtra("CONTACT_NUMBER_KEY", Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                PhoneNumberUtils.formatNumber(tfPhoneNumber.getText().toString(), Locale.getDefault().getCountry())
                : phoneNumber);
        // The formatter gives null for text it cannot read as a number; that text goes on as typed.
        if (intent.getStringExtra("CONTACT_NUMBER_KEY") == null) {
            intent.putExtra("CONTACT_NUMBER_KEY", tfPhoneNumber.getText().toString());
        }
        // These come from the last contact pick or the saved contact, and are empty when the form
        // was filled in by hand.
        intent.putExtra("CONTACT_TYPE_KEY", contactType);
        intent.putExtra("CONTACT_LABEL_KEY", contactLabel);
        // When the preferences were never set, saving as a real call and the proximity sensor
        // default to on, and going home after the call defaults to off.
        intent.putExtra("OPTION_SAVE_AS_REAL_CALL_KEY", PreferenceHelper.getBoolean("OPTION_SAVE_AS_REAL_CALL_KEY", true));
        intent.putExtra("OPTION_USE_PROXIMITY_SENSOR_KEY", PreferenceHelper.getBoolean("OPTION_USE_PROXIMITY_SENSOR_KEY", true));
        intent.putExtra("OPTION_GO_HOME_AFTER_ENDED_CALL", PreferenceHelper.getBoolean("OPTION_GO_HOME_AFTER_ENDED_CALL", false));
        // The device id comes from DeviceManager's current selection, not from the loaded
        // contact's deviceId.
        intent.putExtra("SELECTED DEVICE ID", DeviceManager.getInstance().getSelectedDevice().id);
        startActivity(intent);
    }

    /**
     * The picked contact comes back to onActivityResult under request code 2002. A toast is shown
     * when no contacts app handles ACTION_PICK.
     */
    private void pickContact() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 2002);
        } catch (ActivityNotFoundException ignored) {
            Toast.makeText(getActivity(), "No Activity found to handle this action", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called from both onContentReady and onBecomeVisible, so each of them can schedule a load.
     * The request is built on every call and registers the id from PromoManager as a test device.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(PromoManager.getInstance().getTestDeviceId())
                .build();
        // The banner only loads when remote config turns native ads off. Native ads load under the
        // opposite flag, so each flag value gets one kind of ad. The load waits 1000 ms, and its
        // subscription goes into loadDisposables with the others.
        if (isHostReady() && !FirebaseRemoteConfig.getInstance().getBoolean("show_native_ads")) {
            // Load the banner after a short delay on the main thread
            Disposable adsDisposable = Single.timer(1000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> bannerAd.loadAd(adRequest));
            loadDisposables.add(adsDisposable);
        }

    }

    /**
     * Name and number go through DensityUtil.formatText. The device label comes from the contact's
     * deviceId, and a photo is loaded only when the saved URI is non-empty. Without a contact,
     * only the current device selection is shown.
     */
    private void updateContactUi() {
        if (contact != null) {
            tfName.setText(DensityUtil.formatText(contact.contactName));
            tfPhoneNumber.setText(DensityUtil.formatText(contact.contactNumber));
            contactType = contact.contactType;
            contactLabel = contact.contactLabel;
            tvSelectDevice.setText(DeviceManager.getInstance().getDeviceById(contact.deviceId).name);
            if (!TextUtils.isEmpty(contact.photoUri)) {
                photoUri = Uri.parse(contact.photoUri);
                GlideApp.with(this)
                        .loadUri(photoUri)
                        .placeholder(ResDrawable.ic_add_avatar)
                        .error(ResDrawable.ic_add_avatar)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                btnRemoveAvatar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                btnRemoveAvatar.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(imgProfile);
            } else {
                btnRemoveAvatar.setVisibility(View.GONE);
            }
        } else {
            tvSelectDevice.setText(DeviceManager.getInstance().getSelectedDevice().name);
        }
    }

    /**
     * Errors are ignored, so a failed load leaves the form at its defaults. The subscription is
     * tracked in loadDisposables.
     */
    private void loadContactFromDatabase() {
        // getLatestMaybe is a Maybe: when no row is saved it completes, so neither callback runs
        // and the form keeps its defaults.
        Disposable loadDisposable = FakeCallDatabase.getInstance(requireContext())
                .callInfoDao()
                .getLatestMaybe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (contact) -> setContact(contact),
                        (throwable) -> onContactLoadError(throwable));
        loadDisposables.add(loadDisposable);
    }

    private void onContactLoadError(Throwable throwable) {
        // Load errors are ignored.
    }

    /**
     * The contact is stored in a field, not in the arguments Bundle. If the system recreates the
     * fragment through its no-argument constructor, contact is null and the latest saved row is
     * loaded instead.
     */
    public static FakeCallFragment newInstance(CallInfo contact) {
        FakeCallFragment fakeCallFragment = new FakeCallFragment();
        fakeCallFragment.contact = contact;
        return fakeCallFragment;
    }

    /**
     * Stores the loaded row so that later onContentReady calls show it directly, then fills in the
     * form.
     */
    private void setContact(CallInfo contact) {
        this.contact = contact;
        updateContactUi();
    }

    /**
     * While the promo view is visible, the discount screen opens instead of a purchase. Otherwise
     * the purchase goes to MainActivity or EditActivity, and any other host gets nothing.
     */
    protected void removeAd() {
        if (promoView.getVisibility() == View.VISIBLE) {
            startActivity(new Intent(getActivity(), DiscountActivity.class));
        } else if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.purchaseRemoveAd();
            }
        } else if (getActivity() instanceof EditActivity) {
            EditActivity activity = (EditActivity) getActivity();
            if (activity != null) {
                activity.purchaseRemoveAd();
            }
        }
    }

    /**
     * Left empty; all view setup happens in onContentReady.
     */
    @Override
    protected void onContentInflated(View view, Bundle savedInstanceState) {
    }

    /**
     * tvSelectDevice stays null until the content view is set up, so calls made before that do
     * nothing.
     */
    public void updateDeviceLabel() {
        if (tvSelectDevice != null) {
            tvSelectDevice.setText(DeviceManager.getInstance().getSelectedDevice().name);
        }
    }

    /**
     * Each time the fragment becomes visible, ad loading runs again: the banner when
     * show_native_ads is off, the native ad when it is on and the host is ready.
     */
    @Override
    protected void onBecomeVisible() {
        loadBannerAd();
        if (isHostReady() && FirebaseRemoteConfig.getInstance().getBoolean("show_native_ads")) {
            AdHelper.showNativeAd(getActivity(), nativeAdContainer);
        }
    }

}
