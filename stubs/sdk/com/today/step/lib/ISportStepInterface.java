// Stand-in for TodayStepCounter's ISportStepInterface: the AIDL-style step interface; the app's TodayStepService (same process) returns a Stub.
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISportStepInterface extends IInterface {
    int getCurrentTimeSportStep() throws RemoteException;

    void startSport(int startStep, int sportType) throws RemoteException;

    void stopSport(int step, int sportType, double distance) throws RemoteException;

    abstract class Stub extends Binder implements ISportStepInterface {
        private static final String DESCRIPTOR = "com.today.step.lib.ISportStepInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        // The service is in the app's process, so the binder is the Stub itself.
        public static ISportStepInterface asInterface(IBinder binder) {
            return binder == null ? null : (ISportStepInterface) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
