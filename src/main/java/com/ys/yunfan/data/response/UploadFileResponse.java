package com.ys.yunfan.data.response;

/**
 * An uploaded file: path is the URL it is served from.
 */
public class UploadFileResponse extends CommonResponse<UploadFileResponse.UploadFileData> {
    public static class UploadFileData {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public String toString() {
            return "UploadFileData{" + "path='" + path + '\'' + '}';
        }
    }
}
