// Replacement for PRDownloader's Error (the library is not served here): handed to onError when a
// download fails, either on a status other than 2xx or on a connection that fails.
package com.downloader;

public class Error {

    Error() {
    }
}
