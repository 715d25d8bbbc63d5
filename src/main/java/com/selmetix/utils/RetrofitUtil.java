package com.selmetix.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds multipart request pieces for ApiServer's @PartMap and @Part methods.
 */
public class RetrofitUtil {

    /**
     * Marker of the "add picture" slot in picture lists; it is no file.
     */
    private static final String ADD_PICTURE = "000000";

    /**
     * One plain-text form value.
     */
    public static RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param == null ? "" : param);
    }

    /**
     * One file part per file, all under the same form name (e.g. "img[]").
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String key) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            parts.add(MultipartBody.Part.createFormData(key, file.getName(), requestBody));
        }
        return parts;
    }

    /**
     * Files of the picked picture paths, leaving out the "add picture" marker.
     */
    public static List<File> initImages(List<String> paths) {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            if (!ADD_PICTURE.equals(path)) {
                files.add(new File(path));
            }
        }
        return files;
    }
}
