// Stand-in for HMS Health's SampleSet: the points a read gives.
package com.huawei.hms.hihealth.data;

import java.util.List;

public interface SampleSet {
    List<SamplePoint> getSamplePoints();
}
