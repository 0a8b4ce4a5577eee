/*
 * Reads the duration metadata of a video at a local path or URL through MediaMetadataRetriever and
 * returns it as the raw millisecond string.
 */
package com.brilafen.adult.util.videoutils;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * 读取视频（本地路径或网址）的信息
 */
public class ExtractVideoInfoUtil {

    private final String path;

    public ExtractVideoInfoUtil(String path) {
        this.path = path;
    }

    /**
     * @return 时长，毫秒
     */
    public String getVideoLength() throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The header-map overload of setDataSource accepts network URLs as well as local
            // paths.
            retriever.setDataSource(path, new HashMap<String, String>());
            // extractMetadata returns null when the source has no duration entry.
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            // Runs even when setDataSource throws, so the native retriever is freed on every path.
            retriever.release();
        }
    }
}
