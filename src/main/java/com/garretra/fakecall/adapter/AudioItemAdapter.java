/*
 * Lists audio items in a RecyclerView with a single-choice radio button per row. selectedPosition,
 * -1 for none, is set by setSelectedPosition or a row click and reset by setItems.
 * onBindViewHolder checks the one row whose position matches, and getSelectedItem reads the item
 * at that position. Row clicks report the position to an OnAudioSelectListener.
 */
package com.garretra.fakecall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResLayout;
import app.ids.model.AudioItem;

import butterknife.ButterKnife;

import com.garretra.fakecall.util.DensityUtil;

import java.util.List;

public class AudioItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AudioItem> items;
    private Context context;
    private AudioItemAdapter.OnAudioSelectListener listener;
    private int selectedPosition = -1;

    public AudioItemAdapter(Context context, List<AudioItem> items) {
        this.context = context;
        this.items = items;
        // Stable ids come from each item's id, so ids must be unique within the list.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(ResLayout.audio_item, parent, false);
        return new AudioItemAdapter.AudioItemViewHolder(view);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public AudioItem getSelectedItem() {
        // Returns null for an empty list or no selection.
        return items.size() == 0 || selectedPosition == -1 ? null : items.get(selectedPosition);
    }

    public void setItems(List<AudioItem> items) {
        // The old position may point at a different item or past the end, so nothing is selected.
        this.items = items;
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioItemAdapter.AudioItemViewHolder viewHolder = (AudioItemAdapter.AudioItemViewHolder) holder;
        AudioItem item = items.get(position);
        viewHolder.tvTitle.setText(item.name);
        // Shows duration and size joined by a bullet, both formatted by DensityUtil.
        viewHolder.tvDesc.setText(DensityUtil.formatDuration(item.duration) + " ● " + DensityUtil.formatSize(item.size));
        // Every bind sets the checked state explicitly, because recycled holders keep the state of
        // the row they showed before.
        if (selectedPosition == position) {
            viewHolder.radioButton.setChecked(true);
        } else {
            viewHolder.radioButton.setChecked(false);
        }
    }


    public void setOnAudioSelectListener(OnAudioSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).id;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnAudioSelectListener{

        void onAudioSelected(int position);

    }

    public class AudioItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tvTitle;

        TextView tvDesc;

        AppCompatRadioButton radioButton;

        public AudioItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // ButterKnife.bind has already set a debouncing listener here; this call replaces it,
            // so radio button clicks reach onClick directly.
            radioButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Without a listener a click changes nothing, not even the stored selection. If the
            // row is being removed, getAdapterPosition returns NO_POSITION (-1), which is then
            // both reported and stored as no selection.
            if (listener != null) {
                selectedPosition = position;

                listener.onAudioSelected(position);
            }
        }
    }
}
