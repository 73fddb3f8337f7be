package com.tallevo.dxsuper.protocol;

import com.tallevo.dxsuper.protocol.utils.DxLog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public abstract class DXGameHttpResponseJsonInterface
        implements DXGameHttpResponseInterface {

    private static final String TAG = DXGameHttpResponseJsonInterface.class.getSimpleName();

    /**
     * The return of the successful transmission processing, the data is transferred to the JSON callback results, write methods
     * @param requestId the associated ID, to apply the identification request.
     */
    @Override
    public void onResponseSuccess(int requestId, String result) {
        try {
            onResponseSuccess(requestId, new Gson().fromJson(result, DXGameResponseResult.class));
        } catch (JsonSyntaxException e) {
            DxLog.e(TAG,
                    "onResponseSuccess ---> GSON transition exception " + e.getMessage());
            onException(requestId, e);
        }
    }

    /**
     * Successful response for providing callback of resource serialization results
     * @param requestId the associated ID, to apply the identification request.
     */
    abstract void onResponseSuccess(int requestId, DXGameResponseResult result);
}
