// Replacement for XDroidMvp's NetError (the library is not served here): a failed request, with
// its text in getMessage(). The type constants name the kind that XApi reports.
package cn.droidlover.xdroidmvp.net;

public class NetError extends Exception {
    public static final int ParseError = 0;
    public static final int NoConnectError = 1;
    public static final int AuthError = 2;
    public static final int NoDataError = 3;
    public static final int BusinessError = 4;
    public static final int OtherError = 5;

    public NetError(Throwable exception, int type) {
        super(exception);
    }

    public NetError(String detailMessage, int type) {
        super(detailMessage);
    }
}
