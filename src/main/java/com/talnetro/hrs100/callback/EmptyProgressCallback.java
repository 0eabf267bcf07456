/*
 * Implements every xUtils progress callback method with an empty body, so a subclass can override
 * only the events it needs and inherit no-op handling for the rest.
 */
package com.talnetro.hrs100.callback;

import org.xutils.common.Callback;

/**
 * 封装请求回调，便于子类选择需要实现的方法
 *
 * @param <T> 数据
 */
public class EmptyProgressCallback<T> implements Callback.ProgressCallback<T> {

    @Override
    public void onWaiting() {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {

    }

    @Override
    public void onSuccess(T result) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }

}
