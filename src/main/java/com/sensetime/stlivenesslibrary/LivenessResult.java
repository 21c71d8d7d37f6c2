/*
 * Mutable holder pairing a binary payload with an info string; both stay null until their setters
 * run.
 */
package com.sensetime.stlivenesslibrary;

public class LivenessResult {

    private byte[] mBinary;

    private String mInfo;

    public byte[] getBinary() {
        return mBinary;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setBinary(byte[] binary) {
        this.mBinary = binary;
    }

    public void setInfo(String info) {
        this.mInfo = info;
    }


}
