// Stand-in for HMS Health's DataController: every read fails, as without HMS Core.
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.options.ReadOptions;
import com.huawei.hms.hihealth.result.ReadReply;

public class DataController {
    DataController() {
    }

    public Task<SampleSet> readTodaySummation(DataType dataType) {
        return new Task<>(new ApiException());
    }

    public Task<SampleSet> readDailySummation(DataType dataType, int startDate, int endDate) {
        return new Task<>(new ApiException());
    }

    public Task<ReadReply> read(ReadOptions options) {
        return new Task<>(new ApiException());
    }
}
