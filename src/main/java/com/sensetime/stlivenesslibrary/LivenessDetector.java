/*
 * Drives a native liveness-detection engine through JNA. The constructor copies model assets to
 * external storage, createHandleOrNot opens a native handle on them, start resets progress and
 * begins a session, and detectNV21 is then fed camera frames, stepping through the motion list as
 * each motion passes. The native handle, motion list, motion index and gap countdown are shared
 * across these calls, and mHandle stays null until createHandleOrNot sets it.
 */
package com.sensetime.stlivenesslibrary;

import android.content.Context;
import android.util.Log;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;
import com.sun.jna.ptr.PointerByReference;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LivenessDetector {

    /**
     * getValue gives the action code detectNV21 passes to the native input call for the current
     * step.
     */
    public enum Motion {
        BLINK(0), MOUTH(1), YAW(2), NOD(3);

        private int mValue;

        Motion(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    public enum DetectStatus {
        PASSED(0), DETECTING(-1), INTERNAL_ERROR(-2), TRACKING_MISSED(-3);

        private int mValue;

        DetectStatus(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    public enum WrapperStaticInfo {
        DEVICE(0), OS(1), SDK_VERSION(2), SYS_VERSION(3), ROOT(4), IDFA(5), CONTROL_SEQ(
                6), CUSTOMER(7);

        private int mValue;

        WrapperStaticInfo(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    public enum WrapperSequentialInfo {
        ACCLERATION(0), ROTATION_RATE(1), GRAVITY(2), MAGNETIC_FIELD(3);

        private int mValue;

        WrapperSequentialInfo(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    private static final String TRACK_MODEL_NAME = "track.model";
    private static final String LIVENESS_MODEL_NAME = "liveness.model";
    static final private String TAG = LivenessDetector.class.getSimpleName();

    // 两个动作之间的间隔帧数
    private static final int GAP_FRAME_SIZE = 0;

    private Context mContext;

    // native端识别句柄
    private Pointer mHandle = null;



    // 活体检测动作序列，用户传参，默认顺序:BLINK -> MOUTH -> NOD -> YAW
    private Motion[] mMotionList = {Motion.BLINK, Motion.MOUTH, Motion.NOD,
            Motion.YAW};

    // 活体检测时当前动作 index
    private int mMotionIndex = 0;

    // 动作之间剩余的间隔帧数
    private int mGapFrameCount = 0;

    public LivenessDetector(Context context) {
        mContext = context;

        // Locks on the runtime class so concurrent constructions do not copy the same model files
        // at once.
        synchronized (getClass()) {
            // 复制 track model
            copyModelIfNeed(TRACK_MODEL_NAME);
            // 复制 liveness model
            copyModelIfNeed(LIVENESS_MODEL_NAME);
        }
    }

    // 复制模型到存储卡中，使用模型路径时，需要绝对路径
    private void copyModelIfNeed(String modelName) {
        String modelPath = getModelPath(modelName);
        // A null path means there is no external files directory, and then nothing is copied.
        if (modelPath != null) {
            File model = new File(modelPath);
            // An existing file is kept untouched; on any IOException the file is deleted so the
            // next construction tries again.
            if (!model.exists()) {
                try {
                    if (model.exists()) {
                        model.delete();
                    }
                    model.createNewFile();
                    InputStream is = mContext.getApplicationContext()
                            .getAssets().open(modelName);
                    OutputStream os = new FileOutputStream(model);
                    byte[] buffer = new byte[4096];
                    int length;
                    while ((length = is.read(buffer)) > 0) {
                        os.write(buffer, 0, length);
                    }
                    is.close();
                    os.close();
                } catch (IOException e) {
                    model.delete();
                    Log.e(TAG, e.getLocalizedMessage(), e);
                }
            }
        }
    }

    private String getLivenessModelVersion() {
        return "M_Liveness_CNN_2.0.model";
    }

    public static String getSDKVersion() {
        return "2.0.0";
    }

    private String getTrackModelVersion() {
        return "align_track_2.1_spider_1.0.model.encrypt";
    }

    /**
     * Forwards one typed info string to the native handle; any nonzero result code is thrown as an
     * Exception carrying that code.
     */
    public void addSequentialInfo(int type, String info) throws Exception {
        int ret = LivenessLibrary.INSTANCE
                .cv_finance_wrapper_add_sequential_info(mHandle, type, info);
        if (ret != 0)
            throw new Exception(
                    "Calling cv_finance_wrapper_add_sequential_info() method failed! ResultCode = "
                            + ret);
    }


    /**
     * Either path is null when no external files directory exists and is passed on as is; the
     * result is true only when the native call returned a handle.
     */
    public boolean createHandleOrNot() {
        // 创建 wrapper 模块句柄
        String trackModelPath = getModelPath(TRACK_MODEL_NAME);
        String livenessModelPath = getModelPath(LIVENESS_MODEL_NAME);
        mHandle = LivenessLibrary.INSTANCE
                .cv_finance_create_wrapper_handle(trackModelPath,
                        livenessModelPath);

        return mHandle != null;
    }

    /**
     * Feeds one NV21 frame for the current motion and reports DETECTING, PASSED, TRACKING_MISSED
     * or INTERNAL_ERROR; a PASSED frame advances to the next motion in the list.
     */
    public DetectStatus detectNV21(byte[] data, int width, int height, int faceOrientation, double livenessScore) {
        DetectStatus status = DetectStatus.DETECTING;
        PointerByReference pImageResult = new PointerByReference();
        IntByReference pLength = new IntByReference();
        IntByReference pPassed = new IntByReference();
        int action = -1;
        // While gap frames remain, action stays -1 and the counter drops by one; with a gap of 2
        // the next two frames send -1 and the third sends the motion.
        if (mGapFrameCount <= 0) {
            // Past the end of the list the last motion repeats: with four motions, index 4 reuses
            // index 3.
            action = mMotionIndex < mMotionList.length ? mMotionList[mMotionIndex].getValue() : mMotionList[mMotionList.length - 1].getValue();
        } else {
            mGapFrameCount--;
        }

        // Orientation in degrees becomes a quarter-turn count, e.g. 270 becomes 3.
        int ret = LivenessLibrary.INSTANCE
                .cv_finance_wrapper_input(mHandle, data, 3, width, height, width, faceOrientation / 90,
                        action, pImageResult, pLength, pPassed, livenessScore);
        // The frame image returned through pImageResult is released right after each input call.
        LivenessLibrary.INSTANCE
                .cv_finance_wrapper_release_frame(pImageResult
                        .getValue());
        switch (ret) {
            case 0:
                // A passed flag of 1 makes the same frame go in again with action -1 before the
                // index moves on and the gap counter resets.
                if (pPassed.getValue() == 1) {
                    // 动作完成，以动作 -1 重新输入当前帧
                    LivenessLibrary.INSTANCE
                            .cv_finance_wrapper_input(mHandle,
                                    data, 3, width, height, width, faceOrientation / 90, -1,
                                    pImageResult, pLength, pPassed, livenessScore);
                    LivenessLibrary.INSTANCE
                            .cv_finance_wrapper_release_frame(pImageResult
                                    .getValue());
                    status = DetectStatus.PASSED;
                    mMotionIndex++;
                    // 重置动作间隔帧数
                    mGapFrameCount = GAP_FRAME_SIZE;
                }
                break;
            // Code -8 maps to TRACKING_MISSED and any other nonzero code to INTERNAL_ERROR; code 0
            // without a pass keeps DETECTING.
            case -8:
                status = DetectStatus.TRACKING_MISSED;
                break;
            default:
                status = DetectStatus.INTERNAL_ERROR;
                break;
        }
        return status;
    }

    public void endWrapper() {
        LivenessLibrary.INSTANCE
                .cv_finance_wrapper_end(mHandle);
    }

    /**
     * Destroys the native handle when the detector is garbage collected, so when it is released
     * depends on the collector.
     */
    protected void finalize() throws Throwable {
        super.finalize();

        // 销毁 wrapper handle 句柄
        LivenessLibrary.INSTANCE
                .cv_finance_destroy_wrapper_handle(mHandle);
    }

    /**
     * get images after detect
     */
    public LivenessBridge.CvFinanceFrame[] getImageResult() throws Exception {
        // The native call fills a pointer and a count; frames are built from them and the native
        // images released before the result code is checked.
        PointerByReference pImageResult = new PointerByReference();
        IntByReference pLength = new IntByReference();
        int ret = LivenessLibrary.INSTANCE
                .cv_finance_wrapper_get_images(mHandle,
                        pImageResult, pLength);
        LivenessBridge.CvFinanceFrame[] frames;
        frames = (LivenessBridge.CvFinanceFrame[]) new LivenessBridge.CvFinanceFrame(
                pImageResult.getValue())
                .toArray(pLength.getValue());
        LivenessLibrary.INSTANCE
                .cv_finance_wrapper_release_images(
                        pImageResult.getValue(), pLength.getValue());
        if (ret != 0)
            throw new Exception(
                    "Calling cv_finance_wrapper_get_result() method failed! ResultCode = "
                            + ret);
        return frames;
    }

    public byte[] getLivenessResult() throws Exception {
        PointerByReference pBinaryResult = new PointerByReference();
        IntByReference pLength = new IntByReference();
        int ret = LivenessLibrary.INSTANCE
                .cv_finance_wrapper_get_result(mHandle,
                        pBinaryResult, pLength);
        if (ret != 0)
            throw new Exception(
                    "Calling cv_finance_wrapper_get_result() method failed! ResultCode = "
                            + ret);
        // getByteArray copies pLength bytes from the native result into a new Java array.
        return pBinaryResult.getValue().getByteArray(0, pLength.getValue());
    }

    /**
     * Builds the external files directory plus the model name, e.g. .../files/liveness.model, or
     * returns null when getExternalFilesDir(null) gives null.
     */
    protected String getModelPath(String modelName) {
        String path = null;
        File cacheDir = mContext.getApplicationContext().getExternalFilesDir(null);
        if (cacheDir != null) {
            path = cacheDir.getAbsolutePath() + File.separator + modelName;
        }
        return path;
    }

    /**
     * Takes effect on the next frame and leaves the current index unchanged; an empty array makes
     * detectNV21 throw ArrayIndexOutOfBoundsException once no gap frames remain.
     */
    public void setMotionList(Motion[] motionList) {
        this.mMotionList = motionList;
    }

    /**
     * Nonzero native result codes are thrown as an Exception with the code in its message.
     */
    public void setStaticInfo(int type, String info) throws Exception {
        int ret = LivenessLibrary.INSTANCE.cv_finance_wrapper_set_static_info(
                mHandle, type, info);
        if (ret != 0)
            throw new Exception(
                    "Calling cv_finance_wrapper_set_static_info() method failed! ResultCode = "
                            + ret);
    }

    public void start(int askImage) {
        // Only the motion index is reset; the gap counter keeps its value, and askImage goes to
        // the native begin call unchanged.
        mMotionIndex = 0;
        LivenessLibrary.INSTANCE.cv_finance_wrapper_begin(mHandle, askImage);
    }
}
