package com.tallevo.dxsuper.protocol;

/**
 *  HTTP request back callback interface, mainly for sub-class implementation.
 */
public interface DXGameHttpResponseInterface {

 /**
     *  This callback approach, that is, initiate the request, time-consuming operations can be done in the method time-consuming.
     * @param requestId the associated ID, to apply the identification request.
     */
    void onSendRequest(int requestId);

 /**
     *  Success refund, indicating that the server data transmission is successful.
     * @param requestId the associated ID, to apply the identification request.
     * @param string JSON data
     */
    void onResponseSuccess(int requestId, String string);

 /**
     * Request is canceled, this method will be called back HTTP request is canceled and interrupted thread.
     * @param requestId the associated ID, to apply the identification request.
     */
    void onCancel(int requestId);

 /**
     * Request an exception occurs, this method will be called back, such as IOException etc.,
     * @param requestId the associated ID, to apply the identification request.
     * @param error error information.
     */
    void onException(int requestId, Exception error);
}
