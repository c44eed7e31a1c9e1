// Stand-in for HMS Health's OnSamplePointListener.
package com.huawei.hms.hihealth.options;

import com.huawei.hms.hihealth.data.SamplePoint;

public interface OnSamplePointListener {
    void onSamplePoint(SamplePoint samplePoint);
}
