/*
 * Declares the CallInfo queries as blocking calls, as LiveData for observers and as Rx Single or
 * Maybe sources.
 */
package com.garretra.fakecall.db;

import androidx.lifecycle.LiveData;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

/**
 * Access to the CallInfo table; CallInfoDaoImpl holds the queries.
 */
public interface CallInfoDao {
    int delete(CallInfo callInfo);

    int deleteAll();

    LiveData<List<CallInfo>> getAllLiveData();

    Long insert(CallInfo callInfo);

    CallInfo getById(long id);

    Single<CallInfo> getByIdSingle(long id);

    /**
     * A Maybe may complete without an item, unlike a Single.
     */
    Maybe<CallInfo> getLatestMaybe();

    Single<List<CallInfo>> getAllSingle();
}
