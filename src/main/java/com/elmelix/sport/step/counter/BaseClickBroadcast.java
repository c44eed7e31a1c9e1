package com.elmelix.sport.step.counter;

import android.content.BroadcastReceiver;

/**
 * Abstract BroadcastReceiver with no members; subclasses must still implement onReceive.
 */
public abstract class BaseClickBroadcast extends BroadcastReceiver {

}
