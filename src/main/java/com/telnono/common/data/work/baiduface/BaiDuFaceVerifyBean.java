/*
 * Holds an int error_code and a nested result that carries one double, face_liveness.
 */
package com.telnono.common.data.work.baiduface;

public class BaiDuFaceVerifyBean {
    private int error_code;
    /**
     * Null when absent, so check it before calling getResult().getFace_liveness(); error_code
     * reads 0 when missing.
     */
    private ResultBean result;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private double face_liveness;

        public double getFace_liveness() {
            return face_liveness;
        }

        public void setFace_liveness(double face_liveness) {
            this.face_liveness = face_liveness;
        }
    }
}
