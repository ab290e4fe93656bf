// Stand-in for ironSource's internal file record: a file's name or URL and its folder under the cache.
package com.ironsource.sdk.data;

public class f_2 {

    private final String file;
    private final String path;

    public f_2(String file, String path) {
        this.file = file;
        this.path = path;
    }

    public String getFile() {
        return file;
    }

    public String getPath() {
        return path;
    }
}
