package com.lorbeDor.client.main.bean;

/**
 * Download progress: the bytes written so far and the file's full length.
 */
public class download {
    private long mlength;
    private long length;

    public download(long mlength, long length) {
        this.mlength = mlength;
        this.length = length;
    }

    public long getMlength() {
        return mlength;
    }

    public long getLength() {
        return length;
    }
}
