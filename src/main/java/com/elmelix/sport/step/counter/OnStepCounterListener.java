/*
 * Step callbacks: one gets the new step count, one signals clearing.
 */
package com.elmelix.sport.step.counter;

public interface OnStepCounterListener {
    void onChangeStepCounter(int stepCount);

    void onStepCounterClean();
}
