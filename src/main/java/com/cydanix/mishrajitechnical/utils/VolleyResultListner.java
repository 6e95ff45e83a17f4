package com.cydanix.mishrajitechnical.utils;

/**
 * Receives the outcome of a VolleyApi request as strings.
 */
public interface VolleyResultListner  {

    // you need to have a success and failure methods  , write names as per
    //your choice
    void Success(String response);
    void Error(String error);
}
