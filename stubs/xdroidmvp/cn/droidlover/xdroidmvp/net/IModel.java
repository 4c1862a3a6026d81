// Replacement for XDroidMvp's IModel (the library is not served here): what an answer reports
// about itself; XApi.getApiTransformer() turns the reported failures into a NetError.
package cn.droidlover.xdroidmvp.net;

public interface IModel {
    boolean isNull();

    boolean isAuthError();

    boolean isBizError();

    String getErrorMsg();
}
