/*
 * Shows scheduled calls and messages in a RecyclerView, one row per CallInfo. onBindViewHolder
 * computes each entry's due moment and formats it as a time and a date. It colors future entries
 * with the accent color and past ones grey, loads the contact photo with Glide and picks an icon
 * by type. Row taps and long presses go to an OnCallActionListener with the adapter position; that
 * listener is given to the constructor and can be replaced later.
 */
package com.garretra.fakecall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResColor;
import app.ids.ResDrawable;
import app.ids.ResLayout;

import butterknife.ButterKnife;

import com.garretra.fakecall.common.GlideApp;
import com.garretra.fakecall.db.CallInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CalInfoAdapter extends RecyclerView.Adapter<CalInfoAdapter.CallViewHolder> {
    private List<CallInfo> calls;
    private Context context;

    private OnCallActionListener listener;

    public CalInfoAdapter(List<CallInfo> calls, Context context, OnCallActionListener listener) {
        this.calls = calls;
        this.context = context;
        this.listener = listener;
        // Stable ids come from each CallInfo's getId, so ids must be unique within the list.
        setHasStableIds(true);
    }

    public void setOnCallActionListener(OnCallActionListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return calls.get(position).getId();
    }

    @Override
    public CallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(ResLayout.schedule_item, parent, false);
        return new CallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CallViewHolder holder, int position) {
        CallInfo callInfo = calls.get(position);
        holder.tvContactName.setText(callInfo.contactName);
        // Scheduled moment: base time plus the delay in seconds
        long millis = (callInfo.currentTime + TimeUnit.SECONDS.toMillis(callInfo.timeSchedule));
        // Example: a base time of 1,000,000 ms and a timeSchedule of 90 s give millis of
        // 1,090,000.
        Date date = new Date(millis);
        // Both formats use the device's default time zone and locale; HH is a 24-hour clock, so
        // 1:05 pm shows as 13:05.
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
        holder.tvCallTime.setText(sdfTime.format(date));
        SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yy");
        holder.tvCallDate.setText(sdfDate.format(date));

        // Only a moment strictly later than now counts as upcoming; an entry due exactly now or
        // earlier takes the past colors. Both branches set all three colors, since recycled rows
        // keep their old ones.
        if (millis > System.currentTimeMillis()) {
            holder.tvContactName.setTextColor(ContextCompat.getColor(context, ResColor.colorAccent));
            holder.tvCallTime.setTextColor(ContextCompat.getColor(context, ResColor.colorAccent));
            holder.tvCallDate.setTextColor(ContextCompat.getColor(context, ResColor.colorAccent));
        } else {
            holder.tvContactName.setTextColor(Color.WHITE);
            holder.tvCallTime.setTextColor(ContextCompat.getColor(context, ResColor.grey_light));
            holder.tvCallDate.setTextColor(ContextCompat.getColor(context, ResColor.grey_light));
        }

        // The same account drawable serves as placeholder and error image, so a missing or failing
        // photoUri still shows an avatar.
        GlideApp.with(context)
                .load(callInfo.photoUri)
                .placeholder(ResDrawable.ic_account_circle_hite_24dp)
                .error(ResDrawable.ic_account_circle_hite_24dp)
                .into(holder.ivAvatar);


        // Type 1 gets the message icon on green; every other value gets the phone icon on blue.
        if (callInfo.type == 1) {
            holder.ivIcon.setImageResource(ResDrawable.ic_message_white_24dp);
            holder.ivIcon.setBackgroundResource(ResDrawable.bg_circle_green);
        } else {
            holder.ivIcon.setImageResource(ResDrawable.ic_phone_white_24dp_vector);
            holder.ivIcon.setBackgroundResource(ResDrawable.bg_circle_blue);
        }
    }

    @Override
    public int getItemCount() {
        return calls.size();
    }

    public interface OnCallActionListener {
        void onCallClicked(View view, int position);
        void onCallLongClicked(View view, int position);
    }

    public class CallViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{

        TextView tvContactName;

        TextView tvCallTime;

        TextView tvCallDate;

        ImageView ivIcon;

        CircleImageView ivAvatar;

        CallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the row root carries these listeners, so the v check passes for every click it
            // receives. The position may be NO_POSITION (-1) while the row is being removed.
            if (listener != null && v == itemView) {
                listener.onCallClicked(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null && v == itemView) {
                listener.onCallLongClicked(v, getAdapterPosition());
            }
            // Consumed, so lifting the finger after a long press does not also open the editor.
            return true;
        }
    }
}
