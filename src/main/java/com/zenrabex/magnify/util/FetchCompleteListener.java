/*
 * Stateless singleton attached to the remote config fetch task. When the fetch finishes it hands
 * the task to RemoteTagConfig.onFetchComplete, which activates the fetched values only if the task
 * succeeded.
 */
package com.zenrabex.magnify.util;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class FetchCompleteListener implements OnCompleteListener {
    private final static FetchCompleteListener INSTANCE = new FetchCompleteListener();

    private FetchCompleteListener() {
    }

    public static OnCompleteListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onComplete(final Task task) {
        RemoteTagConfig.onFetchComplete(task);
    }
}
