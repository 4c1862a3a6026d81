/*
 * Generic decoding contract over Object that fails with DecoderException.
 */
package com.zalvoto.lsdd.encry;

public interface Decoder
{
  Object decode(Object source)
    throws DecoderException;
}
