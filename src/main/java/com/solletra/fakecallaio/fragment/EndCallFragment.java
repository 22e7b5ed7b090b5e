/*
 * Builds the standard end-call screen: the contact's name or number, a label line, a circular
 * photo and the call time with an end-call text. onCreateView inflates the layout and binds the
 * four view fields through EndCallFragment_ViewBinding. onViewCreated then copies five strings out
 * of the arguments bundle and writes them into those views. Because the framework runs
 * onViewCreated after onCreateView, the fields are already bound when they are used.
 */
package com.solletra.fakecallaio.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solletra.fakecall.aio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EndCallFragment extends Fragment {

    TextView tvContactName;
    TextView tvContactNumber;
    CircleImageView imgContactImage;
    TextView tvDuration;

    private String contactName;
    private String contactNumber;
    private String contactType;
    private String timeCall;
    private String photoUri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_end_call, container, false);
        ButterKnife.bind(this, view);
        // The light status bar flag only exists from API 23 (M). OR-ing it in keeps any flags
        // already on the view and switches the status bar icons to dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contactName = getArguments().getString("CONTACT_NAME_KEY");
        contactNumber = getArguments().getString("CONTACT_NUMBER_KEY");
        contactType = getArguments().getString("CONTACT_TYPE_KEY");
        timeCall = getArguments().getString("TIME_CALL");
        photoUri = getArguments().getString("PHOTO_URI_KEY");

        // A null or empty name makes the number take the name line, and the number line is blanked
        // so the number does not appear twice.
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(contactNumber);
            tvContactNumber.setText("");
        } else {
            tvContactName.setText(contactName);
            // Example: type "Work" and number "555" give "Work 555"; with no type the mobile
            // label stands in, as on the call screens.
            tvContactNumber.setText(TextUtils.isEmpty(contactType) ? getString(R.string.mobile) + " " + contactNumber : contactType + " " + contactNumber);
        }
        // Glide loads the photo URI off the main thread into the circular image, tied to this
        // fragment's lifecycle.
        Glide.with(this)
                .load(photoUri)
                .into(imgContactImage);
        // Example: a TIME_CALL of "01:20" shows "01:20", a space and then the end_call string.
        tvDuration.setText(timeCall + " " + getString(R.string.end_call));
    }

}
