// Stand-in for HMS Health's AutoRecorderController: recording fails to start, as without HMS Core.
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.options.OnSamplePointListener;

public class AutoRecorderController {
    AutoRecorderController() {
    }

    public Task<Void> startRecord(DataType dataType, OnSamplePointListener listener) {
        return new Task<>(new ApiException());
    }
}
