package com.tallevo.dxsuper.protocol;

import com.tallevo.dxsuper.protocol.response.Response;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * SDK and the QLGame the return parameter interface
 */
public final class DXGameResponseResult {


    private static final String TAG = DXGameResponseResult.class.getSimpleName();

    /**
     * Data from the server transmission
     */
    @SerializedName("data")
    private JsonElement data;

    /**
     * Service operating state message
     */
    @SerializedName("msg")
    private String message;

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    /**
     * Get the status message calls within the request is returned
     *
     * @return the status message text
     */
    public String getStateMessage() {
        return this.message;
    }

    /**
     * Status code returned by the server; 200 means success
     */
    @SerializedName("code")
    private int success;

    public boolean isSuccess(){
        return success == 200;
    }
    /**
     * To obtain the parsed RESPONSE
     *
     * @param dataClass the class to parse the data into
     * @return the parsed data, or null if the data is not a JSON object
     *
     */
    public <T extends Response> T parseDataObject(Class<T> dataClass)
          throws RuntimeException {
        if (this.data != null && this.data.isJsonObject()) {
            final Gson gson = new Gson();
            return gson.fromJson(this.data, dataClass);
        }
        return null;
    }
}
