/*
 * Lists the stored CallInfo records and lets the user open one, delete one or delete all. It
 * builds on LazyViewStubFragment: once the content is in place, onContentReady creates the adapter
 * over a shared list, turns on the options menu and starts observing all records as LiveData. Each
 * update replaces the list contents and refreshes the adapter. Deletions change the list at once,
 * run the database delete on the io scheduler and cancel the matching jobs through JobManager.
 */
package com.garretra.fakecall.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.job.JobManager;
import com.garretra.fakecall.activity.EditActivity;
import com.garretra.fakecall.adapter.CalInfoAdapter;
import com.garretra.fakecall.db.FakeCallDatabase;
import com.garretra.fakecall.db.CallInfo;

import app.ids.ResLayout;
import app.ids.ResMenu;
import app.ids.StringResources;
import app.ids.ViewIds;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScheduleFragment extends LazyViewStubFragment
		implements CalInfoAdapter.OnCallActionListener {
	RecyclerView rvSchedule;

	private CalInfoAdapter adapter;

	/**
	 * The adapter receives this same list object, so within one view it is changed in place rather
	 * than reassigned.
	 */
	private List<CallInfo> callInfos;

	/** The query observed by subscribeCalls; a new call of getAllLiveData is another object. */
	private LiveData<List<CallInfo>> calls;

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(ResMenu.schedule_menu, menu);
	}

	@Override
	protected int getContentLayoutId() {
		return ResLayout.fragment_schedule;
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		if (item.getItemId() == ViewIds.action_delete_all_call_info) {
			confirmDeleteAll();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onContentReady(View view) {
		super.onContentReady(view);
		setupRecycler();
		adapter.setOnCallActionListener(this);
		// The delete-all menu item appears only once the content has loaded.
		setHasOptionsMenu(true);
		subscribeCalls();
	}

	@Override
	protected void onContentInflated(View view, @Nullable Bundle savedState) { }

	@Override
	protected void onBecomeVisible() { }

	private void subscribeCalls() {
		calls = FakeCallDatabase.getInstance(getActivity()).callInfoDao().getAllLiveData();
		// The observer is tied to the fragment's lifecycle, which outlives its view, so
		// onDestroyView removes it; without that, each new view would add another observer.
		calls.observe(this, this::updateCallInfos);
	}

	private void setupRecycler() {
		callInfos = new ArrayList<>();
		adapter = new CalInfoAdapter(callInfos, requireContext(), this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
		rvSchedule.setLayoutManager(layoutManager);
		rvSchedule.setAdapter(adapter);
	}

	private void updateCallInfos(List<CallInfo> callInfos) {
		// Clears and refills instead of assigning, because the adapter holds this list object.
		this.callInfos.clear();
		this.callInfos.addAll(callInfos);
		adapter.notifyDataSetChanged();
	}

	private void confirmDeleteAll() {
		AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
		builder.setTitle(StringResources.dialog_delete_all);
		builder.setPositiveButton(getString(StringResources.ok), (dialog, which) -> {
			callInfos.clear();
			// deleteAll runs on an io thread, and the subscription is kept in disposables so
			// onDestroy can stop it.
			Disposable disposable = Single.fromCallable(() -> FakeCallDatabase.getInstance(getActivity()).callInfoDao().deleteAll())
					.subscribeOn(Schedulers.io())
					.subscribe();
			disposables.add(disposable);
			adapter.notifyDataSetChanged();
			// Cancels every job JobManager knows of, so no scheduled call from the deleted records
			// can still fire.
			JobManager.instance().cancelAll();
		});
		builder.setNegativeButton(getString(StringResources.cancel), (dialog, which) -> dialog.dismiss());
		builder.create().show();
	}

	@Override
	public void onDestroyView() {
		// calls is null when this view never finished loading its content, because subscribeCalls
		// runs only from onContentReady.
		if (calls != null) {
			calls.removeObservers(this);
		}
		super.onDestroyView();
	}

	@SuppressLint("StringFormatInvalid")
	@Override
	public void onCallLongClicked(View view, int position) {
		// currentTime is used as milliseconds and timeSchedule as seconds: a record created at
		// 1,000,000 ms with a timeSchedule of 60 rings at 1,060,000 ms. The message is added only
		// while that moment is still ahead.
		CallInfo callInfo = callInfos.get(position);
		AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
		// The call is still pending: mention when it is scheduled
		if (callInfo.currentTime + callInfo.timeSchedule * 1000L > System.currentTimeMillis()) {
			// The shown date is when the call rings: the creation time plus the delay.
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm dd/MM/yy");
			Date date = new Date(callInfo.currentTime + callInfo.timeSchedule * 1000L);
			builder.setMessage(String.format(getString(StringResources.dialog_delete_message), sdf.format(date)));
		}
		// The title is always set; when the call is no longer pending, the dialog has no message.
		builder.setTitle(StringResources.dialog_delete_the_record);
		builder.setPositiveButton(getString(StringResources.ok), (dialog, which) -> {
			// The job is cancelled before the record is deleted, so a pending call does not ring
			// after removal.
			JobManager.instance().cancel(callInfo.jobScheduleId);
			Disposable disposable = Single.fromCallable(() -> FakeCallDatabase.getInstance(getActivity()).callInfoDao().delete(callInfo))
					.subscribeOn(Schedulers.io())
					.subscribe();
			disposables.add(disposable);
			callInfos.remove(position);
			adapter.notifyDataSetChanged();

		});
		builder.setNegativeButton(getString(StringResources.cancel), (dialog, which) -> dialog.dismiss());
		builder.create().show();
	}

	@Override
	public void onCallClicked(View view, int position) {
		CallInfo callInfo = callInfos.get(position);
		if (callInfo != null) {
			Intent intent = new Intent(requireContext(), EditActivity.class);
			// Only the record id is passed to EditActivity, under the key "call_info_id".
			intent.putExtra("call_info_id", callInfo.getId());
			startActivity(intent);
		}
	}
}
