/*
 * Declares a JNA library interface with a nested Structure mirroring a native frame: an image
 * pointer, its byte length and a motion code. Building a frame from a native pointer reads those
 * fields and copies the image bytes into a Java array.
 */
package com.sensetime.stlivenesslibrary;

import com.sun.jna.Library;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public interface LivenessBridge extends Library {
    class CvFinanceFrame extends Structure {

        public Pointer /* byte * */ image;
        public int length;
        public int motion;

        private byte[] imageBytes;

        public CvFinanceFrame() {
            super();
        }

        protected List getFieldOrder() {
            // JNA lays the fields out in this order, so it must match the native struct.
            return Arrays.asList(new String[] { "image", "length", "motion" });
        }

        public CvFinanceFrame(Pointer peer) {
            super(peer);
            read();
            imageBytes = image.getByteArray(0, length);
        }

        public CvFinanceFrame[] arrayCopy(CvFinanceFrame[] other) {
            CvFinanceFrame[] result = new CvFinanceFrame[other.length];
            for (int i = 0; i < other.length; i++) {
                result[i] = other[i].clone();
            }
            return result;
        }

        public CvFinanceFrame clone() {
            CvFinanceFrame copy = new CvFinanceFrame();
            // The copy shares the same byte array and leaves the image pointer unset.
            copy.imageBytes = imageBytes;
            copy.length = length;
            copy.motion = motion;
            return copy;
        }

        public byte[] getImageBytes() {
            return imageBytes;
        }
    }

}
