/*
 * Runs the reader's init() on an AsyncTask background thread, so the starting call returns before
 * initialisation ends.
 */
package com.solvavia.rfid_unimodel.rfid;

import android.os.AsyncTask;

import com.rscja.deviceapi.RFIDWithUHF;

public class InitTask extends AsyncTask {
    private RFIDWithUHF mReader;
 
    public InitTask(RFIDWithUHF mReader){
        this.mReader=mReader;
    }
 
    @Override
    protected Object doInBackground(Object[] objects) {
        return mReader.init();
    }
 
}
