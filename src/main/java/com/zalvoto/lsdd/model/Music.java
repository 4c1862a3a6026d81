package com.zalvoto.lsdd.model;

/**
 * @ Description:本地铃声
 *
 * One audio file on the device: its name, artist, length in seconds and file path.
 */

public class Music {

    private String name;
    private String artist;
    /**
     * Length in seconds.
     */
    private int duration;
    /**
     * Absolute path of the audio file, played and set as ring from there.
     */
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
