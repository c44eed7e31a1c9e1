// Stand-in for HMS Health's Group (no read succeeds here, so none is ever made).
package com.huawei.hms.hihealth.data;

import java.util.List;

public interface Group {
    List<SampleSet> getSampleSets();
}
