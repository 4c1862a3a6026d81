/*
 * Generic encoding contract over Object that fails with EncoderException.
 */
package com.zalvoto.lsdd.encry;

public interface Encoder
{
  Object encode(Object source)
    throws EncoderException;
}
