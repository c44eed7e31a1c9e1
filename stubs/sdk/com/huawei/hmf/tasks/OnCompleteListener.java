// Stand-in for HMS's OnCompleteListener.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
