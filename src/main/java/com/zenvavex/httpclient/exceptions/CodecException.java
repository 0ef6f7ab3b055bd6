/*
 * Unchecked exception that carries the exception causing it.
 */
package com.zenvavex.httpclient.exceptions;

public class CodecException extends RuntimeException {

    public CodecException(Throwable e){
        super(e);
    }
}
