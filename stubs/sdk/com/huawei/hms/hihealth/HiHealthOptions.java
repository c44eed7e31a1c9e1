// Stand-in for HMS Health's HiHealthOptions: the requested data types are not kept, as the health stand-in grants them all at once.
package com.huawei.hms.hihealth;

import com.huawei.hms.hihealth.data.DataType;

public class HiHealthOptions {
    public static final int ACCESS_READ = 0;
    public static final int ACCESS_WRITE = 1;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder addDataType(DataType dataType, int access) {
            return this;
        }

        public HiHealthOptions build() {
            return new HiHealthOptions();
        }
    }
}
