// Stand-in for HMS Health's ReadReply (no read succeeds here, so none is ever made).
package com.huawei.hms.hihealth.result;

import com.huawei.hms.hihealth.data.Group;

import java.util.List;

public interface ReadReply {
    List<Group> getGroups();
}
