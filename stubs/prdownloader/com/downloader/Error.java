// Replacement for PRDownloader's Error (the library is not served here): why a download failed.
package com.downloader;

public class Error {

    private final boolean serverError;
    private final boolean connectionError;

    Error(boolean serverError, boolean connectionError) {
        this.serverError = serverError;
        this.connectionError = connectionError;
    }

    /**
     * The server answered with a status other than 2xx.
     */
    public boolean isServerError() {
        return serverError;
    }

    /**
     * The connection could not be made, or it failed while reading or writing.
     */
    public boolean isConnectionError() {
        return connectionError;
    }
}
