// Stand-in for HMS Health's Group: the sample sets of one time bucket of a read.
package com.huawei.hms.hihealth.data;

import java.util.List;

public interface Group {
    List<SampleSet> getSampleSets();
}
