package com.lorbeDor.client.network.http;

/**
 * The server's answer to every call: retCode (600 = success), a message, the data, and the total
 * number of records for the paged lists.
 */
public class NetworklResult<T> {
    private int retCode;
    private String message;
    private T data;
    private int total;

    public int getRetCode() {
        return retCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
