/*
 * Shows device screenshots with titles in a RecyclerView and marks the selected one. Selection is
 * kept as a device id rather than a position and is set by setSelectedId or by a card click.
 * onBindViewHolder shows the check mark on the row whose id matches. A card click stores the id
 * before telling an OnDeviceSelectListener the position.
 */
package com.garretra.fakecall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResLayout;
import app.ids.model.DeviceInfo;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class DeviceItemAdapter extends RecyclerView.Adapter<DeviceItemAdapter.DeviceItemViewHolder> {

    private List<DeviceInfo> devices;
    private final Context context;
    private DeviceItemAdapter.OnDeviceSelectListener listener;
    /**
     * -1 means no device is selected, as long as no device uses that id.
     */
    private int selectedId = -1;

    public DeviceItemAdapter(List<DeviceInfo> devices, Context context) {
        this.devices = devices;
        this.context = context;
        setHasStableIds(true);
    }

    public void setSelectedId(int selectedId) {
        // Only stores the id; rows show the new mark when they are next bound.
        this.selectedId = selectedId;
    }

    public void setOnDeviceSelectListener(OnDeviceSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return devices.get(position).id;
    }

    @Override
    public DeviceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ResLayout.item_device_screenshot, parent, false);
        return new DeviceItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeviceItemViewHolder holder, int position) {
        DeviceInfo deviceItem = devices.get(position);
        Glide.with(context)
                .load(deviceItem.screenshot)
                .into(holder.ivScreenshot);
        holder.tvTitle.setText(deviceItem.name);

        // Matching by id keeps the mark on the same device even after setDevices reorders the
        // list.
        if (deviceItem.id == selectedId) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setDevices(null) leaves no rows.
        return devices == null ? 0 : devices.size();
    }

    public void setDevices(List<DeviceInfo> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    public class DeviceItemViewHolder extends RecyclerView.ViewHolder {

        ImageView ivScreenshot;

        TextView tvTitle;

        ImageView ivSelected;

        public DeviceItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onItemClicked() {
            int position = getAdapterPosition();
            // The id is stored before the listener runs, so the listener sees the new selection if
            // it rebinds rows.
            selectedId = devices.get(position).id;

            if (listener != null) {
                listener.onDeviceSelected(position);
            }
        }
    }

    public interface OnDeviceSelectListener{
        void onDeviceSelected(int position);
    }
}
