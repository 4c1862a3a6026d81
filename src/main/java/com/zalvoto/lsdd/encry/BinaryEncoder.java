/*
 * Narrows Encoder to byte arrays; implementers must supply both encode overloads.
 */
package com.zalvoto.lsdd.encry;

public interface BinaryEncoder
  extends Encoder
{
  byte[] encode(byte[] source)
    throws EncoderException;
}
