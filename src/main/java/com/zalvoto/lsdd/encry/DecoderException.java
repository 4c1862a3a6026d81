package com.zalvoto.lsdd.encry;

/**
 * Thrown by a Decoder when its input can't be decoded.
 */
public class DecoderException extends Exception {

    public DecoderException(String message) {
        super(message);
    }
}
